/*
 * Runs a BLE scan on a 10 s timer and records the MAC and name of each device found in the latest
 * scan. Each tick decides whether and how to scan from DeviceTaskManager's allIdle result and from
 * whether DeviceManager still has unconnected devices. Scan callbacks go to internalListener first
 * and then to the listener set through setListener. startTimer begins the cycle, stopScan ends it
 * and allows a restart, and setStopped makes ticks return early while the timer keeps running.
 */
package app.ble.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import app.device.scan.BleScanner;
import app.device.scan.ScanCallback;
import app.device.connect.DeviceTaskManager;
import com.dortano.multicriteriasdk.utils.LogUtils;
import device.AppContext;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ScanController {
    /**
     * MAC to name for devices seen since the last tick started. It is cleared as each new scan
     * starts, so hasDevice reflects only the current scan.
     */
    public final HashMap<String, String> devices = new HashMap<>();
    public ScanCallback externalListener;
    public boolean canStartTimer = true;
    public Observable<Long> timer;
    public ScanCallback internalListener;
    public Disposable timerDisposable;
    /**
     * While true, ticks return at once; set through setStopped.
     */
    public boolean stopped;

    @SuppressLint("LongLogTag")
    public final void onScanTick(long ticks) {
        if (stopped) return;
        boolean hardwareIdle = DeviceTaskManager.getInstance().allIdle();
        boolean busyOffCycle = false;
        boolean idle = hardwareIdle && DeviceTaskManager.getInstance().allIdle();
        boolean scannedEmpty = DeviceManager.getInstance().isScannedEmpty();
        // When DeviceManager has no unconnected devices and all tasks are idle, there is nothing
        // to scan for and the tick is skipped.
        if (scannedEmpty && idle) return;
        boolean useLocalCache = DeviceManager.getInstance().useLocalCache;
        // While busy, only every third (cached) or second tick counts as an on-cycle tick
        if ((scannedEmpty || ticks % (useLocalCache ? 3 : 2) != 0L) && !idle) {
            // Example with the cache on, tasks busy and devices still unconnected: ticks 0 and 3
            // pass true to startScan, while ticks 1, 2 and 4 pass false. When idle, every scanning
            // tick passes true.
            busyOffCycle = true;
        }

        StringBuilder msg = new StringBuilder();
        for (String key : this.devices.keySet()) {
            msg.append(" {").append(key).append("").append(this.devices.get(key)).append("}, ");
        }
        msg.toString();
        boolean logEnabled = LogUtils.logEnabled;

        // Cleared before the new scan so entries from earlier scans do not linger.
        this.devices.clear();

        // The second argument is false only on busy off-cycle ticks.
        BleScanner.getInstance().startScan(
                AppContext.context,
                !busyOffCycle,
                "",
                50,
                "",
                new ScanCallback() {
                    @Override
                    public void complete() {
                        if (internalListener != null) {
                            internalListener.complete();
                        }
                        if (externalListener != null) {
                            externalListener.complete();
                        }
                    }

                    @Override
                    public void getData(BluetoothDevice device, byte[] bytes) {

                        if (internalListener != null) {
                            internalListener.getData(device, bytes);
                        }
                        if (externalListener != null) {
                            externalListener.getData(device, bytes);
                        }
                    }

                    @Override
                    public void getScanResult(BluetoothDevice device) {
                        // Results without an address are dropped before they are recorded or
                        // forwarded.
                        if (device == null || TextUtils.isEmpty(device.getAddress())) {
                            return;
                        }
                        ScanController.this.devices.put(device.getAddress(), device.getName());
                        // The internal listener always hears a result before the external one.
                        if (ScanController.this.internalListener != null) {
                            ScanController.this.internalListener.getScanResult(device);
                        }
                        if (ScanController.this.externalListener != null) {
                            ScanController.this.externalListener.getScanResult(device);
                        }
                    }
                }
        );
    }

    @SuppressLint("LongLogTag")
    public void startTimer() {
        // Two guards apply: canStartTimer and an already live subscription.
        if (this.canStartTimer) {
            if (this.timer != null && this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
                return;
            }

            // First tick after 1 ms, then one every 10 s. The tick count passed to onScanTick
            // restarts at 0 with each new subscription, which shifts the busy on-cycle ticks.
            this.timerDisposable = (this.timer = Observable.interval(1, 10000L, TimeUnit.MILLISECONDS, Schedulers.newThread()).observeOn(Schedulers.computation())).subscribe(
                    this::onScanTick,
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws InterruptedException {
                            // The guard is reopened before the 2 s wait so the recursive
                            // startTimer is not blocked.
                            canStartTimer = true;
                            Thread.sleep(2000);
                            startTimer();
                        }
                    },
                    new Action() {
                        @Override
                        public void run() {
                            canStartTimer = true;
                        }
                    }
            );

            this.canStartTimer = false;
        }
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards, unless setInstance
     * replaces it.
     */
    public static ScanController getInstance() {
        if (ScanController.ScanControllerHolder.getInstance() == null) {
            ScanController.ScanControllerHolder.setInstance(new ScanController());
        }
        return ScanController.ScanControllerHolder.getInstance();
    }

    /**
     * Ends the timer and any running scan but leaves stopped as it is; startTimer can be called
     * again afterwards.
     */
    public void stopScan() {
        if (BleScanner.getInstance().isScanning()) {
            BleScanner.getInstance().stopScan();
        }
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            this.timerDisposable.dispose();
        }
        this.canStartTimer = true;
        this.timerDisposable = null;
        this.timer = null;
    }

    public void setListener(ScanCallback cb) {
        this.externalListener = cb;
    }

    /**
     * Overrides must call this, because onScanTick reads stopped.
     */
    @CallSuper
    public void setStopped(boolean value) {
        this.stopped = value;
    }

    /**
     * Only reflects devices seen since the current scan started.
     */
    public boolean hasDevice(String key) {
        return this.devices.containsKey(key);
    }

    public static class ScanControllerHolder {
        public static ScanController instance;

        public static ScanController getInstance() {
            return ScanController.ScanControllerHolder.instance;
        }

        public static ScanController setInstance(ScanController bleHelper) {
            ScanController.ScanControllerHolder.instance = bleHelper;
            return bleHelper;
        }
    }
}
