/*
 * Keeps one Bluetooth serial connection to one SNDevice alive from a worker thread, polling every
 * two seconds until stopped. Each pass waits until ScanController knows the device's MAC, stops a
 * running BLE scan, makes sure the device is bonded, then opens an RFCOMM socket through
 * BluetoothScanner, wraps it in a BluetoothChannel and hands it to the DeviceProtocol, whose
 * onBytes receives the incoming data. The other public methods forward calls from
 * DeviceTaskManager to that protocol. The connected, running and paused flags and the channel are
 * shared between the loop thread, RxJava callbacks and outside callers.
 */
package app.device.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.device.scan.BleScanner;
import app.ble.device.ScanController;
import app.device.util.BluetoothPairUtils;
import app.device.util.HexUtils;
import device.receive.DeviceBroadcastReceiver;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class ConnectTask implements Runnable {
    public static final String TAG = ConnectTask.class.getSimpleName();
    public final SNDevice device;
    public final BluetoothScanner scanner;
    public final CompositeDisposable disposables;
    public final Context context;
    /**
     * Default service UUID, equal to DeviceProtocol.SPP_UUID; the constructor replaces it with the
     * protocol's getUuid when a protocol is given.
     */
    public UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public BluetoothChannel channel;
    /**
     * Null when DeviceProtocolFactory has no implementation for the device's code.
     */
    public final DeviceProtocol protocol;
    /**
     * Set true just before a connect attempt and cleared by onRetry and onFinish; a pass skips
     * reconnecting only when this and channel.connected are both true.
     */
    public Boolean connected = false;
    public Boolean running = true;

    public boolean paused = false;
    /**
     * Incremented at the start of every pass, so the first pass sees 2; bonding is requested when
     * attempts % 4 == 1, i.e. at values 5, 9, 13 and so on.
     */
    public int attempts = 1;

    public ConnectTask(SNDevice device, DeviceProtocol deviceProtocol, Context context) {
        this.disposables = new CompositeDisposable();
        this.device = device;
        this.context = context;
        this.protocol = deviceProtocol;
        if (this.protocol != null) {
            this.uuid = this.protocol.getUuid();
        }
        this.scanner = new BluetoothScanner(context);
    }

    public void startProtocol() {
        this.protocol.onStart();
    }

    public void onTimeout(long countDown) {
        protocol.onTimeout(countDown);
    }

    public void onData(Object o) {
        protocol.onData(o);
    }

    public void onMessage(String message) {
        protocol.onMessage(message);
    }

    @Deprecated
    public void onFlag(boolean isStopped) {
        protocol.onFlag(isStopped);
    }

    /**
     * Closes the current channel and disposes pending connect subscriptions; the loop keeps
     * running unless running is also cleared.
     */
    public void disconnect() {
        if (this.channel != null) {
            this.channel.close();
        }
        disposables.clear();
    }

    public void onError(String msg) {
        protocol.onError(msg);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    // 重试
    public void onRetry() {
        protocol.onRetry();
        this.connected = false;
    }

    public void onFinish() {
        this.connected = false;
        DeviceBroadcastReceiver.sendConnectState(context, device, new BoothDeviceConnectState(0));
    }

    /**
     * Forwards to the protocol's onFinish, not to this task's onFinish, so no state broadcast is
     * sent and the connection is left as it is.
     */
    public void onStop() {
        protocol.onFinish();
    }

    /**
     * The loop sees running == false after its current sleep, or at the running checks around the
     * connect, and then exits.
     */
    public void stopTask() {
        disconnect();
        running = false;
        paused = false;
    }

    public boolean isChannelOpen() {
        return (connected && channel != null && channel.connected);
    }

    /**
     * Used by DeviceTaskManager.allIdle: true while the task still needs a connection, meaning it
     * is running, not paused and has no open channel.
     */
    public boolean shouldRun() {
        return running && !paused && !isChannelOpen();
    }

    @Override
    public void run() {
        try {
            while (running) {
                attempts++;

                // The sleep comes first, so even the first attempt waits two seconds beyond the
                // executor's start delay; an interrupt here ends the task through the catch below.
                Thread.sleep(2000);
                if (paused) {
                    disconnect();
                    continue;
                }

                if (!connected || channel == null || !channel.connected) {

                    if (!ScanController.getInstance().hasDevice(device.getMac())) continue;

                    // 若扫描正在运行，则停止
                    if (BleScanner.getInstance().isScanning()) {
                        BleScanner.getInstance().stopScan();
                    }

                    BluetoothDevice btDevice = scanner.adapter.getRemoteDevice(device.getMac());

                    //自动配对，未配对时不发起连接
                    if (!isBonded()) {
                        // Bonding is requested only for a device not bonded and not already
                        // bonding, and only on every fourth pass, leaving time for pairing;
                        // connecting starts on a later pass once the device is in the bonded list.
                        if (btDevice.getBondState() == BluetoothDevice.BOND_NONE && attempts % 4 == 1) {
                            try {
                                //add pin and 0000
                                String TAG_hex_str = "0000";
                                if (!TextUtils.isEmpty(TAG_hex_str)) {
                                    BluetoothPairUtils.setPin(btDevice.getClass(), btDevice, TAG_hex_str);
                                }
                                BluetoothPairUtils.createBond(btDevice.getClass(), btDevice);
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }
                        continue;
                    }

                    // 更新连接状态
                    connected = true;
                    // Disposes earlier connect subscriptions before adding a new one.
                    // connectSocket has no scheduler, so the subscribe below blocks this thread
                    // until the socket connects or fails, and one of the two callbacks has run
                    // before the next pass.
                    disposables.clear();

                    // stopTask may have run on another thread during the sleep or the bonding
                    // steps.
                    if (!running) return;

                    // 连接流程
                    if (scanner.isAdapterEnabled()) {
                        device.getName();
                        device.getMac();
                        boolean debug = LogUtils.logEnabled;
                        disposables.add(scanner.connectSocket(btDevice, uuid).subscribe(new Consumer<BluetoothSocket>() {

                            @Override
                            public void accept(BluetoothSocket btSocket) throws Exception {
                                // The channel is stored before the running check so that
                                // stopTask's disconnect also closes this new socket.
                                channel = new BluetoothChannel(btSocket);

                                if (!running) {
                                    stopTask();
                                    return;
                                }

                                device.getName();
                                device.getMac();
                                boolean debug = LogUtils.logEnabled;

                                // 通道建立后的初始化处理
                                if (channel != null) {
                                    protocol.onConnected(channel);
                                }

                                // When isReady reports true the callback stops here: no retry
                                // reset, no state broadcast and no data subscription. The default
                                // isReady is false.
                                if (protocol.isReady()) return;

                                protocol.reset();

                                //发送广播 --- 连接状态改变
                                DeviceBroadcastReceiver.sendConnectState(context, device, new BoothDeviceConnectState(2));

                                // 订阅数据流，收到数据后交给协议处理，结束或出错时发送断开状态
                                Flowable<byte[]> dataFlow = channel.getDataFlow();
                                Scheduler scheduler = Schedulers.io();
                                // Moves the blocking read loop and the onBytes calls onto the io
                                // scheduler, so this callback and the task thread are not held by
                                // reads.
                                Flowable<byte[]> subscribeFlow = dataFlow.observeOn(scheduler).subscribeOn(scheduler);
                                Consumer<byte[]> onNext = new Consumer<byte[]>() {
                                    @Override
                                    public void accept(byte[] bytes) {
                                        device.getName();
                                        device.getMac();
                                        HexUtils.bytesToHexUpper(bytes);
                                        boolean debug = LogUtils.logEnabled;
                                        protocol.onBytes(bytes);
                                    }
                                };
                                Consumer<Throwable> onFailure = new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        device.getName();
                                        device.getMac();
                                        throwable.toString();
                                        boolean debug = LogUtils.logEnabled;
                                        onFinish();
                                    }
                                };
                                Action onComplete = new Action() {
                                    @Override
                                    public void run() {
                                        onFinish();
                                    }
                                };
                                // Not added to disposables; it ends when the channel fails or is
                                // closed, which the read loop reports as an error that onFinish
                                // handles.
                                subscribeFlow.subscribe(onNext, onFailure, onComplete);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                device.getName();
                                device.getMac();
                                throwable.toString();
                                boolean debug = LogUtils.logEnabled;
                                // A failed connect counts as a retry and clears connected, so the
                                // next pass tries again.
                                onRetry();
                            }
                        }));
                    } else {
                        onRetry();
                    }
                }
            }

        } catch (InterruptedException e) {
            // An interrupt, for example from the executor's shutdownNow, ends the loop for good.
            e.printStackTrace();
            running = false;
        }
    }

    /**
     * Compares the device's MAC with each bonded address by exact string equality, so letter case
     * must match.
     */
    public boolean isBonded() {
        Set<BluetoothDevice> beDvList = scanner.adapter.getBondedDevices();
        if (beDvList.size() > 0) {
            for (BluetoothDevice ddv : beDvList) {
                if (device.getMac().equals(ddv.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }
}
