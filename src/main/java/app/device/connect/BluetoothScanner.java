package app.device.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortano.multicriteriasdk.utils.LogUtils;

import f.a.h_2;
import f.a.k_2;
import f.a.n;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.UUID;

/**
 * 设备相关操作的封装
 */
public final class BluetoothScanner {

    public static final String TAG = "f";
    public BluetoothAdapter adapter;
    public Context context;

    public BluetoothScanner(Context context) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.context = context;
    }

    public boolean cancelDiscovery() {
        // Assumes adapter is non-null. Only isAdapterEnabled checks for a device without
        // Bluetooth.
        return adapter.cancelDiscovery();
    }

    public boolean isAdapterEnabled() {
        return (adapter != null && adapter.isEnabled());
    }

    public boolean isDiscovering() {
        return adapter.isDiscovering();
    }

    public boolean startDiscovery() {
        return adapter.startDiscovery();
    }

    public f.a.f_2<BluetoothDevice> discoverDevices() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        h_2<BluetoothDevice> source = emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only ACTION_FOUND is filtered, so this check passes for every broadcast
                    // received.
                    if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        ((f.a.t.e.b.b_2.a_2) emitter).a(device);
                    }
                }

            };
            context.registerReceiver(
                    receiver, filter);
            SimpleDateFormat format = LogUtils.dateFormat;

            // 取消订阅时注销广播接收器
            f.a.t.a.b_2.d((f.a.t.e.b.b_2.a_2) emitter, new f.a.o.a_2() {
                @Override
                public void onDispose() {
                    try {
                        BluetoothScanner.this.context.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        boolean debug = LogUtils.isDebug;
                    }

                    SimpleDateFormat exitFormat = LogUtils.dateFormat;
                }
            });
        };
        return new f.a.t.e.b.b_2<>(source);
    }

    /**
     * 配对设备连接
     *
     * @param device Bluetooth device
     * @param uuid   服务UUID
     * @return 连接得到的 BluetoothSocket
     */
    public k_2<BluetoothSocket> connectSocket(final BluetoothDevice device, final UUID uuid) {
        n<BluetoothSocket> source = emitter -> {
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(uuid);
                // Blocking call; it runs on whatever thread subscribes, which in ConnectTask is
                // the task thread itself.
                socket.connect();
                // 未取消订阅时向订阅者发送 socket
                f.a.t.e.c.a_2.a_3 singleEmitter = (f.a.t.e.c.a_2.a_3) emitter;
                Object current = singleEmitter.get();
                f.a.t.a.b_2 disposed = f.a.t.a.b_2.DISPOSED;
                // Emits the socket at most once, and only if the subscriber has not already
                // disposed. A socket connected after disposal isn't delivered to anyone and is
                // left open.
                if (current != disposed) {
                    f.a.p.b_2 previous = (f.a.p.b_2) singleEmitter.getAndSet(disposed);
                    if (previous != disposed) {
                        try {
                            singleEmitter.a.onSuccess(socket);
                        } finally {
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // On failure the partly created socket is closed. Any error while closing is
                // attached to the original exception, which goes to the subscriber.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException x) {
                        e.addSuppressed(x);
                    }
                }
                ((f.a.t.e.c.a_2.a_3) emitter).a(e);
            }
        };
        return new f.a.t.e.c.a_2<>(source);
    }
}
