/*
 * Builds OximeterDevice drivers: the static create wraps the constructor, and the instance create
 * hands the manager and device kept by the HandlerFactory base to a new driver each time it is
 * called.
 */
package app.device.oximeter;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * <Pre>
 *   血氧仪接口创建者
 * </Pre>
 */
public class OximeterDeviceFactory extends DeviceHandler.HandlerFactory {

    public OximeterDeviceFactory(@NonNull DeviceManager handler, @NonNull SNDevice device) {
        super(handler, device);
    }


    public static OximeterDeviceFactory create(@NonNull DeviceManager handler, @NonNull SNDevice device) {
        return new OximeterDeviceFactory(handler, device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        return new OximeterDevice(manager, device);
    }
}
