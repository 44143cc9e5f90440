/*
 * A scan reports each device found, then that device's advertised bytes, and finally completion.
 */
package app.device.scan;

import android.bluetooth.BluetoothDevice;

/**
 * Receives the devices a BleScanner scan finds, their advertised bytes, and the end of the scan.
 */
public interface ScanCallback {
    void getScanResult(BluetoothDevice device);

    void getData(BluetoothDevice device, byte[] data);

    void complete();
}
