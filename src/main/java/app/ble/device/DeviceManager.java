/*
 * Coordinates connections to a set of known BLE devices, each keyed by MAC and served by its own
 * DeviceHandler. init must run first, because it builds the adapter, listener list and maps that
 * every other method relies on. addDevices registers devices and handlers and starts a periodic
 * timer. Each tick marks GATT-connected devices as connected and starts one unconnected device,
 * taken either from devices the scanner has reported (local cache) or round-robin over all
 * devices. The forwarding listener passes each callback to every registered DeviceListener, and
 * per-device calls do nothing when no handler is registered for the MAC.
 */
package app.ble.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device.scan.BleScanner;
import app.device.scan.ScanCallback;
import app.device.DeviceFactory;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.clj.fastble.BleManager;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DeviceManager implements ScanCallback {
    public static final String TAG = "";
    /**
     * Every listener that notifyStep, notifyData and notifyState call. initListeners creates it,
     * init adds the broadcasting default listener, and reset empties it.
     */
    public List<DeviceListener> listeners;
    public Context context;
    /**
     * Snapshot rebuilt on each tick that gets past the pause and Bluetooth checks: known devices
     * minus those the system reports as GATT-connected. It stays null until the first such tick,
     * and stopTimer clears it.
     */
    public Map<String, SNDevice> scannedDevices;
    /**
     * Forwarding listener built by initListeners and returned by getListener; it hands each
     * callback on to every entry in listeners.
     */
    public DeviceListener listener = null;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Guard for startTimer. It is false while a subscription made there is active, and completion,
     * error or stopTimer set it back to true.
     */
    public boolean canStartTimer = true;
    public Observable<Long> timer;
    public Disposable timerDisposable;
    /**
     * One handler per device MAC, filled by createHandler, trimmed by unregisterHandler and
     * emptied by reset.
     */
    public HashMap<String, DeviceHandler> handlers;
    /**
     * Known devices by MAC. Insertion order matters: without the local cache, processNextDevice
     * starts the first entry and then moves it to the end.
     */
    public LinkedHashMap<String, SNDevice> devices;
    /**
     * While true, ticks return at once but the timer keeps running.
     */
    public boolean paused = false;
    /**
     * Known, unconnected devices the scanner has reported, filled by getScanResult. In local-cache
     * mode a tick takes its next device from here and removes it.
     */
    public final Map<String, SNDevice> pendingDevices = new HashMap<>();
    /**
     * Chooses where the next device to start comes from: pendingDevices when true, the whole
     * unconnected snapshot when false. When false, getScanResult also ignores scan results.
     */
    public boolean useLocalCache = true;
    /**
     * Timer period, read only when startTimer subscribes, so a new value takes effect after the
     * timer is restarted.
     */
    public long scanIntervalMs = 3000; // ms

    /**
     * 扫描间隔
     */
    public void setScanInterval(long ms) {
        // Values of 3000 ms or less are ignored, so the period never drops below the default. For
        // example, 2000 leaves it at 3000 and 5000 is stored.
        if (ms > 3000) {
            this.scanIntervalMs = ms;
        }
        boolean logEnabled = LogUtils.logEnabled;
    }

    public final void startTimer() {
        boolean logEnabled = LogUtils.logEnabled;
        // A devices map that is still null, as it is before init, counts as empty.
        int size = this.devices == null ? 0 : this.devices.size();
        // Subscribes only when at least one device is known and the guard is open. The inner check
        // also skips when a live subscription already exists.
        if ((size != 0) && canStartTimer) {
            if (this.timer == null || this.timerDisposable == null || this.timerDisposable.isDisposed()) {
                // First tick after 1 ms, then one every scanIntervalMs. The interval runs on a new
                // thread and each tick is handled on the computation scheduler.
                this.timerDisposable = (this.timer = Observable.interval(1, this.scanIntervalMs, TimeUnit.MILLISECONDS, Schedulers.newThread()).observeOn(Schedulers.computation())).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        onTimerTick(aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws InterruptedException {
                        // On error this thread waits 2 s, reopens the guard and calls startTimer
                        // again. That call resubscribes only while devices is non-empty.
                        Thread.sleep(2000L);
                        canStartTimer = true;
                        startTimer();
                        throwable.toString();
                        boolean logEnabled = LogUtils.logEnabled;
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        canStartTimer = true;
                        boolean logEnabled = LogUtils.logEnabled;
                    }
                });
                // Stays closed until completion, an error or stopTimer reopens it.
                canStartTimer = false;
            }
        }
    }

    /**
     * Tears down every device, handler, listener and recorded state. It returns early when no
     * device is known, leaving all of them untouched.
     */
    public void reset() {
        if (this.devices.size() == 0) {
            return;
        }
        boolean logEnabled = LogUtils.logEnabled;
        // Must run while handlers are still registered, because releaseDevice finds each handler
        // by MAC.
        this.disconnectAll();
        this.handlers.clear();
        // This also removes the default broadcasting listener, so later notifications reach no one
        // until a listener is added again.
        this.listeners.clear();
        // Without recorded states, a device that is still or again connected gets a fresh state-2
        // notification on a later tick.
        AppContext.connectStates.clear();
        this.devices.clear();
        stopTimer();
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void complete() {
        boolean logEnabled = LogUtils.logEnabled;
        this.pendingDevices.size();
    }

    /**
     * Calls the handler's begin; any exception it throws is printed and swallowed.
     */
    public void connect(SNDevice sn) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        try {
            handler.begin();
        } catch (Exception e) {
            e.printStackTrace();
            boolean logEnabled3 = LogUtils.logEnabled;
            e.toString();
        }
    }

    /**
     * call from timer
     */
    public final void startDevice(SNDevice sn) {
        // Reached through processNextDevice, so at most one device is started per tick.
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            sn.toSimpleString();
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        if (BleScanner.getInstance().isScanning()) {
            sn.toSimpleString();
            boolean logEnabled2 = LogUtils.logEnabled;
            BleScanner.getInstance().stopScan();
        }
        handler.startWithDevice(sn);
    }

    @Override
    public void getScanResult(BluetoothDevice device) {
        // Scan results are used only in local-cache mode, and only after a tick has built the
        // snapshot of unconnected devices.
        if (this.scannedDevices == null || !this.useLocalCache) {
            return;
        }
        Set<String> keys = this.scannedDevices.keySet();
        // Iterating a Collections.synchronizedMap requires holding its lock, and onTimerTick
        // replaces the snapshot from the timer thread.
        synchronized (this.scannedDevices) {
            for (String key : keys) {
                SNDevice sn = this.scannedDevices.get(key);
                // A scanned address matches a known device only by exact, case-sensitive string
                // comparison with its MAC.
                if (!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equals(sn.getMac())) {
                    device.toString();
                    sn.getName();
                    boolean logEnabled = LogUtils.logEnabled;
                    // The first entry for a MAC is kept; repeated sightings do not replace it.
                    if (this.pendingDevices.get(sn.getMac()) == null) {
                        sn.getMac();
                        boolean logEnabled2 = LogUtils.logEnabled;
                        this.pendingDevices.put(sn.getMac(), sn);
                    }
                }
            }
        }
    }

    @Override
    public void getData(BluetoothDevice device, byte[] rawData) {
        // Stub for BLE data
    }

    /**
     * 释放掉资源
     */
    public final void releaseDevice(final SNDevice device) {
        // Used by disconnectAll. The handler stays registered after release, so the device can be
        // started again.
        DeviceHandler handler = this.getHandler(device);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        handler.release();
    }

    /**
     * Exceptions from the handler are printed and swallowed, unlike start, which lets them reach
     * the caller.
     */
    public void startMeasure(SNDevice sn) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        try {
            handler.startMeasure();
        } catch (Exception e) {
            e.printStackTrace();
            boolean logEnabled3 = LogUtils.logEnabled;
            e.toString();
        }
    }

    /**
     * Maps to the handler's stop; exceptions are printed and swallowed.
     */
    public void stopMeasure(SNDevice sn) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        try {
            handler.stop();
        } catch (Exception e) {
            e.printStackTrace();
            boolean logEnabled3 = LogUtils.logEnabled;
            e.toString();
        }
    }

    public final void enableBluetooth() {
        boolean logEnabled = LogUtils.logEnabled;
        // enable() is requested only when an adapter exists and is currently off.
        if (!isBluetoothEnabled()) {
            if (this.bluetoothAdapter != null) {
                this.bluetoothAdapter.enable();
            }
        }
    }

    /**
     * Order matters here. The adapter must be set before enableBluetooth checks it, and
     * initListeners must create the list before addDefaultListener adds to it. initMaps runs last,
     * so handlers and devices stay null until init has finished.
     */
    public void init(Application context) {
        this.context = context;
        this.bluetoothAdapter = getBluetoothAdapter(this.context);
        initListeners();
        BleManager.getInstance().init(context);
        BleManager.getInstance().enableLog(false);
        this.enableBluetooth();
        addDefaultListener();
        initMaps();
    }

    /**
     * removeDevices calls this before unregistering the handler. Exceptions from the handler reach
     * the caller.
     */
    public final void finish(SNDevice sn) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.finish();
    }

    public void sendCommand(SNDevice sn, String command) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.sendCommand(command);
    }

    /**
     * Makes the same handler call as startMeasure but without a try block, so exceptions
     * propagate.
     */
    public void start(SNDevice sn) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.startMeasure();
    }

    /**
     * The string goes to the handler's sendText, while this class's sendText goes to the handler's
     * sendData.
     */
    public void sendData(SNDevice sn, String bytes) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.sendText(bytes);
    }

    public void setTimestamp(SNDevice sn, long ts) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        try {
            handler.setTimestamp(ts);
        } catch (Exception e) {
            e.printStackTrace();
            boolean logEnabled3 = LogUtils.logEnabled;
            e.toString();
        }
    }

    /**
     * Devices are matched by MAC and unknown ones are skipped.
     */
    public void removeDevices(@NonNull List<SNDevice> deviceList) {
        for (SNDevice snn : deviceList) {
            snn.toSimpleString();
            boolean logEnabled = LogUtils.logEnabled;
            SNDevice sn = this.devices.get(snn.getMac());
            if (sn != null) {
                sn.toSimpleString();
                boolean logEnabled2 = LogUtils.logEnabled;
                // finish must come before unregisterHandler, because finish looks the handler up
                // by MAC.
                this.finish(sn);
                this.devices.remove(snn.getMac());
                this.unregisterHandler(sn);
            }
        }
        // With no devices left the timer stops, which also clears the snapshot.
        if (this.devices.size() == 0) {
            this.stopTimer();
        }
    }

    public void transferFile(SNDevice sn, File file) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        try {
            handler.transferFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            boolean logEnabled3 = LogUtils.logEnabled;
            e.toString();
        }
    }

    /**
     * A BleDataException from the handler is printed and swallowed, and any other exception
     * propagates.
     */
    public void sendObject(SNDevice sn, Object obj) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        try {
            handler.sendObject(obj);
        } catch (BleDataException e) {
            e.printStackTrace();
            boolean logEnabled3 = LogUtils.logEnabled;
            e.toString();
        }
    }

    /**
     * The text goes to the handler's sendData.
     */
    public void sendText(SNDevice sn, String text) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.sendData(text);
    }

    public void sendTextWithLength(SNDevice sn, String data, int length) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.sendTextWithLength(data, length);
    }

    @Deprecated
    public void setFlag(SNDevice sn, boolean active) {
        DeviceHandler handler = this.getHandler(sn);
        if (handler == null) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        sn.toSimpleString();
        boolean logEnabled2 = LogUtils.logEnabled;
        handler.setFlag(active);
    }

    /**
     * Handles one timer tick. It records newly connected devices and starts at most one
     * unconnected device.
     */
    public final void onTimerTick(Long aLong) {
        if (this.paused) return;

        // With Bluetooth off, all BLE links are dropped and every handler is released. No device
        // is started until Bluetooth is on again.
        if (!this.isBluetoothEnabled()) {
            try {
                BleManager.getInstance().disconnectAllDevice();
            } catch (Exception ignored) {
            }
            this.disconnectAll();
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }
        // The clone keeps the LinkedHashMap type and order of devices, so the snapshot iterates in
        // the same order. The synchronized wrapper lets getScanResult iterate it under the map's
        // lock.
        this.scannedDevices = Collections.synchronizedMap((HashMap<String, SNDevice>) this.devices.clone());
        if (this.scannedDevices.size() == 0) {
            boolean logEnabled = LogUtils.logEnabled;
            return;
        }

        BluetoothManager mBluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager == null) return;

        // Devices the system currently reports with an open GATT connection.
        List<BluetoothDevice> connectedDevices = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        connectedDevices.size();
        boolean logEnabled = LogUtils.logEnabled;

        Map<String, BoothDeviceConnectState> connStates = AppContext.connectStates;
        for (BluetoothDevice bluetoothDevice : connectedDevices) {
            SNDevice sn = this.scannedDevices.get(bluetoothDevice.getAddress());
            // Removed before the checks below, so a connected device never stays in the snapshot,
            // even when its state is already recorded.
            this.scannedDevices.remove(bluetoothDevice.getAddress());

            // State 2 is given to devices the system already reports as connected
            BoothDeviceConnectState currentState = connStates.get(bluetoothDevice.getAddress());
            if (currentState != null && currentState.state == 2) {
                continue;
            }
            if (sn == null) continue;

            // Each connection is announced only once: after the put below, later ticks skip this
            // device while its recorded state stays 2.
            notifyState(sn, new BoothDeviceConnectState(2));

            BoothDeviceConnectState state = new BoothDeviceConnectState(2);
            AppContext.connectStates.put(bluetoothDevice.getAddress(), state);
        }

        if (this.scannedDevices.size() == 0) {
            return;
        }

        Map<String, SNDevice> sourceMap = null;
        boolean logEnabled2 = LogUtils.logEnabled;
        // With the cache on and nothing scanned yet, the tick starts no device even if some are
        // unconnected.
        if (this.useLocalCache) {
            if (this.pendingDevices.size() > 0) {
                this.scannedDevices.size();
                this.pendingDevices.size();
                boolean logEnabled3 = LogUtils.logEnabled;
                sourceMap = this.pendingDevices;
            }
        } else if (this.scannedDevices.size() > 0) {
            this.scannedDevices.size();
            boolean logEnabled3 = LogUtils.logEnabled;
            sourceMap = this.scannedDevices;
        }
        if (sourceMap == null) return;

        this.processNextDevice(sourceMap);
    }

    /**
     * Starts the first entry of sourceMap. Example without the cache: A, B and C are all
     * unconnected, so the tick starts A and devices becomes B, C, A; the next tick then starts B.
     */
    public final void processNextDevice(Map<String, SNDevice> sourceMap) {
        if (sourceMap.size() > 0) {
            // In local-cache mode sourceMap is a HashMap, so which pending device comes first does
            // not follow insertion order.
            String macAddr = sourceMap.keySet().toArray(new String[0])[0];
            SNDevice sn = sourceMap.get(macAddr);
            if (sn != null) {
                sn.getName();
                boolean logEnabled = LogUtils.logEnabled;
                this.startDevice(sn);
            }

            // Drop the pending entry, or move the device to the end of the list
            if (this.useLocalCache) {
                // The entry is removed whether or not the device connects. It returns only when a
                // later scan reports it again while it is still unconnected.
                this.pendingDevices.remove(macAddr);
            } else {
                this.devices.remove(macAddr);
                this.devices.put(macAddr, sn);
            }
        }
    }

    /**
     * Reads the adapter from the system BluetoothManager. The adapter is null on hardware without
     * Bluetooth, and isBluetoothEnabled and enableBluetooth handle that case.
     */
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return mBluetoothManager.getAdapter();
    }

    public void addDefaultListener() {
        // Ignores steps and data, and broadcasts each connection state change through
        // DeviceBroadcastReceiver using the stored context.
        DeviceListener listener = new DeviceListener() {
            @Override
            public void onStep(SNDevice sn, BleStep step) {
            }

            @Override
            public void onData(SNDevice device, BleData data, Object obj) {
            }

            @Override
            public void onDeviceStateChange(SNDevice sn, BoothDeviceConnectState state) {
                DeviceBroadcastReceiver.sendConnectState(DeviceManager.this.context, sn, state);
            }
        };
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Listeners are called in list order on the caller's thread.
     */
    public final void notifyStep(SNDevice sn, BleStep step) {
        for (DeviceListener listener : this.listeners) {
            listener.onStep(sn, step);
        }
    }

    public final void registerHandler(SNDevice device, DeviceHandler handler) {
        // Replaces any handler already registered for the same MAC.
        this.handlers.put(device.getMac(), handler);
    }

    /**
     * onTimerTick calls this on the computation scheduler, so in that path listeners run off the
     * main thread.
     */
    public final void notifyState(SNDevice sn, BoothDeviceConnectState state) {
        for (DeviceListener listener : this.listeners) {
            listener.onDeviceStateChange(sn, state);
        }
    }

    public final void notifyData(SNDevice sn, BleData deviceData, Object obj) {
        for (DeviceListener listener : this.listeners) {
            listener.onData(sn, deviceData, obj);
        }
    }

    /**
     * A device already known by MAC is replaced in the map but keeps its position and its existing
     * handler, because createHandler skips MACs that already have one.
     */
    public void addDevices(List<SNDevice> snList) {
        if (snList == null || snList.size() == 0) return;
        for (SNDevice sn : snList) {
            this.devices.put(sn.getMac(), sn);
            this.createHandler(sn);
        }
        // Subscribes only if no timer is already running.
        this.startTimer();
    }

    public void setUseLocalCache(boolean enabled) {
        this.useLocalCache = enabled;
    }

    /**
     * Handlers come from DeviceFactory. A null result or any exception leaves the device without a
     * handler, so every per-device call for it does nothing.
     */
    public final void createHandler(SNDevice sn) {
        try {
            if (this.getHandler(sn) == null) {
                DeviceHandler handler = DeviceFactory.createDevice(this, sn).create();
                if (handler != null) {
                    this.registerHandler(sn, handler);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public DeviceListener getListener() { return this.listener; }

    /**
     * Requires init to have run, because handlers is null until initMaps.
     */
    public final DeviceHandler getHandler(SNDevice sn) { return this.handlers.get(sn.getMac()); }

    public Context getContextValue() { return this.context; }

    public void initMaps() {
        this.handlers = new HashMap<>();
        this.devices = new LinkedHashMap<>();
    }

    public final void initListeners() {
        this.listeners = new ArrayList<>();
        this.listener = new DeviceListener() {
            @Override
            public void onStep(SNDevice sn, BleStep step) {
                DeviceManager.this.notifyStep(sn, step);
            }

            @Override
            public void onData(SNDevice deviceId, BleData data, Object obj) {
                DeviceManager.this.notifyData(deviceId, data, obj);
            }

            @Override
            public void onDeviceStateChange(SNDevice sn, BoothDeviceConnectState state) {
                DeviceManager.this.notifyState(sn, state);
            }
        };
    }

    public final void unregisterHandler(SNDevice sn) {
        this.handlers.remove(sn.getMac());
    }

    /**
     * True before the first snapshot, after stopTimer clears it, and when no known device is left
     * unconnected. ScanController reads it to decide whether to scan.
     */
    public boolean isScannedEmpty() {
        return this.scannedDevices == null || this.scannedDevices.size() == 0;
    }

    public final boolean isBluetoothEnabled() {
        return this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled();
    }

    public void stopTimer() {
        // Without a subscription this returns at once and the snapshot is left as it is.
        if (this.timerDisposable == null) return;
        if (this.scannedDevices != null) {
            this.scannedDevices.clear();
        }
        // The guard is reopened so the next startTimer can subscribe again.
        this.canStartTimer = true;
        this.timerDisposable.dispose();
        this.timerDisposable = null;
        this.timer = null;
    }

    /**
     * Releases the handler of every known device.
     */
    public void disconnectAll() {
        // Only the handlers are released; devices and handlers stay in their maps.
        for (String key : this.devices.keySet()) {
            this.releaseDevice(this.devices.get(key));
        }
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards, unless
     * setInstance replaces it.
     */
    public static DeviceManager getInstance() {
        if (DeviceManager.DeviceManagerHolder.getInstance() == null) {
            DeviceManager.DeviceManagerHolder.setInstance(new DeviceManager());
        }
        return DeviceManager.DeviceManagerHolder.getInstance();
    }

    public static class DeviceManagerHolder {
        public static DeviceManager instance;

        public static DeviceManager getInstance() { return DeviceManager.DeviceManagerHolder.instance; }

        public static DeviceManager setInstance(DeviceManager bleHelper) {
            DeviceManager.DeviceManagerHolder.instance = bleHelper;
            return bleHelper;
        }
    }
}
