/*
 * Receives per-device callbacks: progress steps, data as BleData plus an extra object, and
 * connection state changes.
 */
package app.ble.device;

import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;

public interface DeviceListener {
    void onStep(SNDevice userIdentifier, BleStep step);

    void onData(SNDevice sn, BleData bleData, Object object);

    void onDeviceStateChange(SNDevice sn, BoothDeviceConnectState state);
}
