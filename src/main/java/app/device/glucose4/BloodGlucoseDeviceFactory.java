/*
 * Gives the device handler framework a factory that holds a manager and device and builds a
 * glucose driver from them on demand.
 */
package app.device.glucose4;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class BloodGlucoseDeviceFactory extends DeviceHandler.HandlerFactory {

    public BloodGlucoseDeviceFactory(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }

    public static BloodGlucoseDeviceFactory create(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        return new BloodGlucoseDeviceFactory(manager, device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // Each call returns a new driver, so parser state and history counters are never shared
        // between instances.
        return new BloodGlucoseDevice(manager, device);
    }
}
