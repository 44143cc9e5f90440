/*
 * Thin wrapper over the default Bluetooth adapter that exposes discovery results and RFCOMM
 * connections as RxJava sources. Both sources are cold: each subscription to discoverDevices
 * registers its own broadcast receiver, and each subscription to connectSocket opens a new socket.
 * discoverDevices only listens, so discovery has to be started separately with startDiscovery.
 */
package app.device.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortano.multicriteriasdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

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
        // getDefaultAdapter returns null on hardware without Bluetooth; isAdapterEnabled is the
        // only method here that checks for that.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.context = context;
    }

    public boolean cancelDiscovery() {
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

    public Observable<BluetoothDevice> discoverDevices() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // Emits the device from every ACTION_FOUND broadcast, with no de-duplication, and never
        // completes or fails by itself; it ends only when disposed.
        ObservableOnSubscribe<BluetoothDevice> source = emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        emitter.onNext(device);
                    }
                }

            };
            context.registerReceiver(
                    receiver, filter);
            SimpleDateFormat format = LogUtils.dateFormat;

            // 取消订阅时注销广播接收器
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                public void onDispose() {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is no
                    // longer registered; it is printed and ignored so disposal still finishes.
                    // MainThreadDisposable runs this on the main thread even when disposal starts
                    // on another thread.
                    try {
                        BluetoothScanner.this.context.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        boolean debug = LogUtils.logEnabled;
                    }

                    SimpleDateFormat exitFormat = LogUtils.dateFormat;
                }
            });
        };
        return Observable.create(source);
    }

    /**
     * 配对设备连接
     *
     * @param device Bluetooth device
     * @param uuid   服务UUID
     * @return 连接得到的 BluetoothSocket
     */
    public Single<BluetoothSocket> connectSocket(final BluetoothDevice device, final UUID uuid) {
        // Runs on the subscribing thread and blocks inside connect() until the link is up or
        // fails; no scheduler is applied here, so the caller's thread does the waiting.
        SingleOnSubscribe<BluetoothSocket> source = emitter -> {
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(uuid);
                socket.connect();
                // 未取消订阅时向订阅者发送 socket
                // Emits the socket at most once, and only if the subscriber has not already
                // disposed. A socket connected after disposal isn't delivered to anyone and is
                // left open.
                emitter.onSuccess(socket);
            } catch (IOException e) {
                // socket is null when createRfcommSocketToServiceRecord itself threw; otherwise
                // the half-opened socket is closed, and a failure while closing is attached to the
                // original error as suppressed instead of replacing it.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException x) {
                        e.addSuppressed(x);
                    }
                }
                emitter.onError(e);
            }
        };
        return Single.create(source);
    }
}
