/*
 * Builds BloodTestDevice drivers: the static create wraps the constructor, and the instance create
 * hands the manager and device kept by the HandlerFactory base to a new driver on each call.
 */
package app.device.bloodtest;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * <Pre>
 *   血糖血脂接口构造者
 * </Pre>
 */
public class BloodTestDeviceFactory extends DeviceHandler.HandlerFactory {

    public BloodTestDeviceFactory(@NonNull DeviceManager handler, @NonNull SNDevice device) {
        super(handler, device);
    }


    public static BloodTestDeviceFactory create(@NonNull DeviceManager handler, @NonNull SNDevice device) {
        return new BloodTestDeviceFactory(handler, device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        return new BloodTestDevice(manager, device);
    }
}
