/*
 * Factory that keeps the device manager and device given at construction and builds a new
 * GlucoseDevice driver on each create() call; the static create is a shorthand for the
 * constructor.
 */
package app.device.glucose2;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class GlucoseDeviceCreator extends DeviceHandler.HandlerFactory {
    public GlucoseDeviceCreator(DeviceManager mgr, @NonNull SNDevice d) {
        super(mgr, d);
    }

    public static GlucoseDeviceCreator create(@NonNull DeviceManager mgr, @NonNull SNDevice d) {
        return new GlucoseDeviceCreator(mgr, d);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        return new GlucoseDevice(manager, device);
    }
}
