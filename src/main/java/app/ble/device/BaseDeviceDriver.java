/*
 * All GATT work goes through one FIFO queue. enqueue starts an operation only when none is in
 * flight, and the write callbacks call nextOperation to start the next one, because Android's
 * BluetoothGatt handles one outstanding request at a time. Service discovery queues one CCCD write
 * per notifying characteristic, then a last step that reports state 2 and calls onConnected, so
 * onConnected runs only after every notification is on. A disconnect clears the queue, closes the
 * GATT and reports state 0.
 */
package app.ble.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.ResutInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import app.device.util.HexUtils;
import device.AppContext;

/**
 * Base of the BLE device drivers. startWithDevice connects with BluetoothGatt, turns on the
 * notifications of the characteristics the driver lists (or, with isAutoNotify, of every one that
 * can notify), reports the connection to the manager's listener and calls onConnected. Each
 * notification goes to request(); drivers of "SN" frames feed it to an SNReceiveParser, which
 * calls parseDetection() per complete frame. Commands are written one at a time with writeBytes.
 * The DeviceHandler commands do nothing unless a driver overrides them.
 */
public abstract class BaseDeviceDriver implements DeviceHandler<DeviceDetectionData> {
    /** Client Characteristic Configuration descriptor, which switches notifications on. */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Supplies the Context for connectGatt and the listener that receives states, data and steps.
     */
    public final DeviceManager manager;
    /**
     * The device last passed to startWithDevice; notifyState and the listener calls use it, so it
     * must be set before any callback arrives.
     */
    public SNDevice device;
    /**
     * Non-null from connectGatt until release or a disconnect callback; startWithDevice does
     * nothing while it is set.
     */
    public BluetoothGatt gatt;
    /** GATT operations wait for the previous one's callback. */
    public final Queue<GattOperation> operations = new LinkedList<>();
    /**
     * True while a started operation is waiting for its callback; read and written only while
     * holding the operations lock.
     */
    public boolean operating;

    /**
     * start returns true when it issued a GATT request whose callback will call nextOperation;
     * returning false makes nextOperation move straight on to the next entry.
     */
    public interface GattOperation {
        /** Starts the operation; false when no callback will follow. */
        boolean start();
    }

    public BaseDeviceDriver(DeviceManager manager) {
        this.manager = manager;
    }

    // ---- what the drivers provide ----

    public UUID[] getServiceUuids() {
        // null means none; listedUuids skips null lists.
        return null;
    }

    public UUID[] getCharacteristicUuids() {
        return null;
    }

    @Override
    public UUID[] getWriteUuids() {
        return null;
    }

    @Override
    public UUID[] getReadUuids() {
        return null;
    }

    @Override
    public UUID[] getNotifyUuids() {
        return null;
    }

    /** Notify every notifying characteristic of the listed services, not just the listed ones. */
    public boolean isAutoNotify() {
        // When false, a characteristic gets notifications only if its own UUID is also listed.
        return false;
    }

    /** Bond with the device before connecting. */
    public boolean requiresBonding() {
        // When true and the device is not bonded, startWithDevice only starts bonding; a later
        // startWithDevice or begin connects once the bond exists.
        return false;
    }

    /** A notification of the device. */
    @Override
    public DeviceDetectionData request(UUID uuid, byte[] bytes) {
        // Whatever this returns goes to the listener's onData together with the raw bytes, so a
        // null result still reports the notification.
        return null;
    }

    /** A complete "SN" frame from SNReceiveParser: packet = [LEN, body...], raw = the whole frame. */
    public DeviceDetectionData parseDetection(byte[] packet, byte[] raw) {
        return null;
    }

    /** Called once the notifications are on, e.g. to set the device's clock. */
    public void onConnected() {
    }

    // ---- connection ----

    /** Drops pending GATT operations. */
    public void prepare() {
        // Resetting operating under the lock lets the next enqueue start at once, instead of
        // waiting for a callback that will not come.
        synchronized (operations) {
            operations.clear();
            operating = false;
        }
    }

    @Override
    public void startWithDevice(SNDevice sn) {
        // The device is stored before the checks, so begin can retry with it even when connecting
        // stops early.
        this.device = sn;
        if (gatt != null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter or an empty MAC, the driver stays unconnected and nothing is
        // reported.
        if (adapter == null || TextUtils.isEmpty(sn.getMac())) {
            return;
        }
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(sn.getMac());
        if (requiresBonding() && bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
            // createBond starts pairing asynchronously, and the method returns without connecting.
            bluetoothDevice.createBond();
            return;
        }
        // Operations left from an earlier connection are dropped before the new GATT exists.
        prepare();
        // autoConnect false asks for a direct connection; the results arrive on gattCallback.
        gatt = bluetoothDevice.connectGatt(manager.getContextValue(), false, gattCallback);
    }

    @Override
    public void begin() {
        // Reconnects to the last device; does nothing before startWithDevice has been called.
        if (device != null) {
            startWithDevice(device);
        }
    }

    @Override
    public void release() {
        // The queue is cleared first, so no pending operation runs against a closed GATT.
        prepare();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            // Clearing gatt lets a later startWithDevice connect again.
            gatt = null;
        }
    }

    @Override
    public void finish() {
        release();
    }

    public void notifyState(int state) {
        BoothDeviceConnectState connectState = new BoothDeviceConnectState(state);
        // The state is recorded per MAC in AppContext.connectStates before the listener hears it;
        // device must be non-null here.
        AppContext.connectStates.put(device.getMac(), connectState);
        manager.getListener().onDeviceStateChange(device, connectState);
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Notifications are set up only after discovery finishes, in onServicesDiscovered.
                bluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // gatt is cleared only if it still refers to this connection, so a newer
                // connection is left alone.
                prepare();
                bluetoothGatt.close();
                if (gatt == bluetoothGatt) {
                    gatt = null;
                }
                notifyState(0);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            // status is not checked; when no listed service matches, the set is empty and only the
            // final step runs.
            for (final BluetoothGattCharacteristic characteristic : notifyCharacteristics(bluetoothGatt)) {
                enqueue(new GattOperation() {
                    @Override
                    public boolean start() {
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD_UUID);
                        // Returning false skips this characteristic and lets the queue go on,
                        // since no descriptor-write callback will follow.
                        if (!gatt.setCharacteristicNotification(characteristic, true) || descriptor == null) {
                            return false;
                        }
                        // Characteristics that can indicate get the indication value and the rest
                        // get the notification value; the write completes in onDescriptorWrite.
                        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
                        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                                : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        return gatt.writeDescriptor(descriptor);
                    }
                });
            }
            // Queued last, so it runs only after every CCCD write above has finished; returning
            // false lets the next queued write start at once.
            enqueue(new GattOperation() {
                @Override
                public boolean start() {
                    notifyState(2);
                    onConnected();
                    return false;
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor, int status) {
            // status is ignored: a failed write still advances the queue, as does a failed
            // characteristic write below.
            nextOperation();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, int status) {
            nextOperation();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
            // This overload reads the value from the characteristic; Android 13 and later call the
            // three-argument one instead.
            onNotification(characteristic.getUuid(), characteristic.getValue());
        }

        /** From Android 13 the value comes as its own argument. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            onNotification(characteristic.getUuid(), value);
        }
    };

    public final void onNotification(UUID uuid, byte[] value) {
        // Runs on the GATT callback thread; the parsed result and the raw bytes reach the listener
        // together.
        DeviceDetectionData result = request(uuid, value);
        manager.getListener().onData(device, new BleData(uuid, value), result);
    }

    /** The UUIDs the driver lists; a blank UUID makes its list throw and counts as none. */
    public final Set<UUID> listedUuids() {
        Set<UUID> uuids = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            try {
                // Each of the five lists is fetched in its own try, so one list that throws on a
                // blank UUID does not stop the others from counting.
                UUID[] list = i == 0 ? getServiceUuids() : i == 1 ? getCharacteristicUuids() : i == 2 ? getWriteUuids()
                        : i == 3 ? getReadUuids() : getNotifyUuids();
                if (list != null) {
                    uuids.addAll(Arrays.asList(list));
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        return uuids;
    }

    public final Set<BluetoothGattCharacteristic> notifyCharacteristics(BluetoothGatt bluetoothGatt) {
        Set<UUID> uuids = listedUuids();
        Set<BluetoothGattCharacteristic> result = new HashSet<>();
        for (BluetoothGattService service : bluetoothGatt.getServices()) {
            // Services are matched against the same combined set, so a service's UUID must appear
            // in one of the five lists.
            if (!uuids.contains(service.getUuid())) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                boolean notifies = (characteristic.getProperties()
                        & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
                // A characteristic must support notify or indicate either way; isAutoNotify only
                // removes the need for its UUID to be listed.
                if (notifies && (isAutoNotify() || uuids.contains(characteristic.getUuid()))) {
                    result.add(characteristic);
                }
            }
        }
        return result;
    }

    public final void enqueue(GattOperation operation) {
        synchronized (operations) {
            operations.add(operation);
            // While an operation is waiting for its callback, the new one just waits in the queue;
            // otherwise it starts right away.
            if (operating) {
                return;
            }
        }
        // nextOperation runs outside the lock, so GATT calls are never made while holding it.
        nextOperation();
    }

    public final void nextOperation() {
        while (true) {
            GattOperation operation;
            synchronized (operations) {
                operation = operations.poll();
                // operating is true only while an operation is in flight; an empty queue clears
                // it.
                operating = operation != null;
            }
            // Loops past operations that return false, so a run of failed or immediate steps never
            // stalls the queue.
            if (operation == null || operation.start()) {
                return;
            }
        }
    }

    // ---- writing ----

    /** Writes the bytes to the characteristic of that UUID, after the operations before it. */
    public void writeBytes(final UUID characteristicUuid, final byte[] data) {
        enqueue(new GattOperation() {
            @Override
            public boolean start() {
                // The characteristic is looked up when the operation runs, not when it is queued,
                // so a write that finds no GATT or no characteristic is skipped.
                BluetoothGattCharacteristic characteristic = findCharacteristic(characteristicUuid);
                if (characteristic == null) {
                    return false;
                }
                characteristic.setValue(data);
                // A true result means onCharacteristicWrite will resume the queue.
                return gatt.writeCharacteristic(characteristic);
            }
        });
    }

    /** Writes the data in packets of at most packetSize bytes and reports the step. */
    public void sendRequest(UUID characteristicUuid, byte[] data, int packetSize, BleStep step) {
        // Example: 45 bytes with packetSize 20 queue three writes of 20, 20 and 5 bytes;
        // packetSize must be positive.
        for (int start = 0; start < data.length; start += packetSize) {
            writeBytes(characteristicUuid, Arrays.copyOfRange(data, start, Math.min(data.length, start + packetSize)));
        }
        // onStep is reported as soon as the packets are queued, not when they have been written.
        step.rawData = data;
        manager.getListener().onStep(device, step);
    }

    public final BluetoothGattCharacteristic findCharacteristic(UUID uuid) {
        // Searches every discovered service and returns the first characteristic with that UUID.
        if (gatt == null) {
            return null;
        }
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    /**
     * An app-to-device "SN" frame as hex: 534E, length (machine code, command and parameters plus
     * the checksum byte), machine code, command, parameters, and the low byte of the sum from the
     * length to the last parameter byte.
     */
    public String buildCommand(String machineCode, String command, String params) {
        String body = machineCode + command + params;
        // The length counts the body bytes plus one checksum byte. Example: body "0102" is two
        // bytes, so the length value is 3.
        String length = HexUtils.toHexByte(HexUtils.hexToBytes(body).length + 1);
        byte[] summed = HexUtils.hexToBytes(length + body);
        // & 0xFF keeps only the low byte of the checksum; upper-casing turns lowercase input hex
        // into the same case as the 534E prefix.
        return ("534E" + length + body + HexUtils.toHexByte(HexUtils.checksum(summed, 0, summed.length) & 0xFF)).toUpperCase();
    }

    /** A value and its unit; null only for an empty value without a unit. */
    public ResutInfo buildResult(String value, String unit) {
        // An empty value with a unit still gives a result, for example value "" with unit "kg".
        if (TextUtils.isEmpty(value) && unit == null) {
            return null;
        }
        ResutInfo resutInfo = new ResutInfo();
        resutInfo.setValue(value);
        // A null unit leaves the unit of the ResutInfo unset.
        if (unit != null) {
            resutInfo.setUnit(unit);
        }
        return resutInfo;
    }

    // ---- commands (DeviceHandler); drivers override what their device knows ----

    @Override
    public void pause() {
    }

    /**
     * These commands, like pause above, do nothing here, so calling one on a driver that does not
     * override it has no effect and raises no error.
     */
    @Override
    public void startMeasure() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void transferFile(File file) {
    }

    @Override
    public void sendData(String data) {
    }

    @Override
    public void sendObject(Object data) throws BleDataException {
    }

    @Override
    public void sendText(String json) {
    }

    @Override
    public void sendTextWithLength(String data, int length) {
    }

    @Override
    public void setTimestamp(long timestamp) {
    }

    @Override
    public void sendCommand(String command) {
    }

    @Override
    @Deprecated
    public void setFlag(boolean active) {
    }
}
