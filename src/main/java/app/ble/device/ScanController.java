package app.ble.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import app.device.scan.BleScanner;
import app.device.connect.DeviceTaskManager;
import app.device.session.TaskManager;
import com.dortano.multicriteriasdk.utils.LogUtils;
import sdk.measure.base.AppContext;
import sdk.measure.base.ScanCallback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ScanController {
    public final HashMap<String, String> devices = new HashMap<>();
    public ScanCallback externalListener;
    public boolean canStartTimer = true;
    public f.a.f_2<Long> timer;
    public ScanCallback internalListener;
    public f.a.p.b_2 timerDisposable;
    public boolean stopped;

    @SuppressLint("LongLogTag")
    public final void onScanTick(long ticks) {
        if (stopped) return;
        boolean hardwareIdle = DeviceTaskManager.getInstance().allIdle();
        boolean busyOffCycle = false;
        boolean idle = hardwareIdle && TaskManager.getInstance().allIdle();
        boolean scannedEmpty = DeviceManager.getInstance().isScannedEmpty();
        if (scannedEmpty && idle) return;
        boolean useLocalCache = DeviceManager.getInstance().useLocalCache;
        // While busy, only every third (cached) or second tick counts as an on-cycle tick
        if ((scannedEmpty || ticks % (useLocalCache ? 3 : 2) != 0L) && !idle) {
            busyOffCycle = true;
        }

        StringBuilder msg = new StringBuilder();
        for (String key : this.devices.keySet()) {
            msg.append(" {").append(key).append("").append(this.devices.get(key)).append("}, ");
        }
        msg.toString();
        boolean logEnabled = LogUtils.logEnabled;

        this.devices.clear();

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
                        if (device == null || TextUtils.isEmpty(device.getAddress())) {
                            return;
                        }
                        ScanController.this.devices.put(device.getAddress(), device.getName());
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
        if (this.canStartTimer) {
            if (this.timer != null && this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
                return;
            }

            this.timerDisposable = (this.timer = f.a.f_2.a(1, 10000L, TimeUnit.MILLISECONDS, f.a.u.a_2.c).b(f.a.u.a_2.a)).c(
                    this::onScanTick,
                    new f.a.s.b_2<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws InterruptedException {
                            canStartTimer = true;
                            Thread.sleep(2000);
                            startTimer();
                        }
                    },
                    new f.a.s.a_2() {
                        @Override
                        public void run() {
                            canStartTimer = true;
                        }
                    },
                    f.a.t.b.a_2.c
            );

            this.canStartTimer = false;
        }
    }

    public static ScanController getInstance() {
        if (ScanController.ScanControllerHolder.getInstance() == null) {
            ScanController.ScanControllerHolder.setInstance(new ScanController());
        }
        return ScanController.ScanControllerHolder.getInstance();
    }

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

    @CallSuper
    public void setStopped(boolean value) {
        this.stopped = value;
    }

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
