/*
 * Supplies the device handler framework with a new GlucoseDeviceDriver for one manager and device
 * pair.
 */
package app.driver.glucose;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class GlucoseDriverFactory extends DeviceHandler.HandlerFactory {
    public GlucoseDriverFactory(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }

    /**
     * Static shortcut for the constructor.
     */
    public static GlucoseDriverFactory create(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        return new GlucoseDriverFactory(manager, device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // Each call builds a new driver that shares this factory's manager and device.
        return new GlucoseDeviceDriver(manager, device);
    }



}
