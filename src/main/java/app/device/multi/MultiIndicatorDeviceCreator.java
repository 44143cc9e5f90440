/*
 * Factory that stores the device manager and device and returns a new MultiIndicatorDevice driver
 * for them on each create() call; the static create just wraps the constructor.
 */
package app.device.multi;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class MultiIndicatorDeviceCreator extends DeviceHandler.HandlerFactory {
    public MultiIndicatorDeviceCreator(@NonNull DeviceManager mgr, @NonNull SNDevice d) {
        super(mgr, d);
    }

    public static MultiIndicatorDeviceCreator create(@NonNull DeviceManager mgr, @NonNull SNDevice d) {
        return new MultiIndicatorDeviceCreator(mgr, d);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        return new MultiIndicatorDevice(manager, device);
    }
}
