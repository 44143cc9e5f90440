/*
 * Stand-in for FastBle's BleDevice (com.clj.fastble, not served): a device seen by a scan.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * No rssi or timestamp is kept, unlike FastBle's BleDevice.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
