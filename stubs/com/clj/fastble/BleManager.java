/*
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by any registry): the LE scan the
 * app calls, over android.bluetooth. Results are reported once per device on the main thread; the
 * scan ends after the configured time or on cancelScan, with onScanFinished.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean log = true;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> results = new ArrayList<>();
    private final Runnable timeout = this::cancelScan;

    /**
     * The rssi passed in is dropped, so a BleDevice here holds only the device and its scan
     * record, while FastBle's BleDevice also keeps the rssi.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) ->
            mainHandler.post(() -> onDeviceFound(device, scanRecord));

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (context == null && app != null) {
            context = app;
        }
    }

    private BluetoothAdapter bluetoothAdapter() {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void enableLog(boolean enable) {
        log = enable;
    }

    public void initScan(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** Starts an LE scan; a missing or disabled adapter, or a scan already running, fails the start. */
    public synchronized void scan(BleScanCallback callback) {
        BluetoothAdapter bluetoothAdapter = bluetoothAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || scanState != BleScanState.STATE_IDLE) {
            callback.onScanStarted(false);
            return;
        }
        results.clear();
        scanCallback = callback;
        boolean started = bluetoothAdapter.startLeScan(leScanCallback);
        scanState = started ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
        if (log) {
            Log.d("FastBle", "scan started: " + started);
        }
        callback.onScanStarted(started);
        if (started && scanRuleConfig.getScanTimeOut() > 0) {
            mainHandler.postDelayed(timeout, scanRuleConfig.getScanTimeOut());
        }
    }

    /** Stops the scan and reports the devices found. */
    public void cancelScan() {
        BleScanCallback callback;
        List<BleDevice> found;
        synchronized (this) {
            if (scanState != BleScanState.STATE_SCANNING) {
                return;
            }
            mainHandler.removeCallbacks(timeout);
            bluetoothAdapter().stopLeScan(leScanCallback);
            scanState = BleScanState.STATE_IDLE;
            callback = scanCallback;
            found = new ArrayList<>(results);
            scanCallback = null;
        }
        mainHandler.post(() -> callback.onScanFinished(found));
    }

    /** Connections are made by the app's drivers with BluetoothGatt, not here: nothing to close. */
    public void disconnectAllDevice() {
    }

    private void onDeviceFound(BluetoothDevice device, byte[] scanRecord) {
        BleScanCallback callback;
        BleDevice bleDevice;
        synchronized (this) {
            if (scanState != BleScanState.STATE_SCANNING || device == null) {
                return;
            }
            for (BleDevice known : results) {
                if (known.getDevice().getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            bleDevice = new BleDevice(device, scanRecord);
            results.add(bleDevice);
            callback = scanCallback;
        }
        callback.onScanning(bleDevice);
    }
}
