/*
 * Holds a DeviceManager and SNDevice and, on create(), returns a new TemperatureParser for them;
 * DeviceFactory selects it for the AET_exergen_ble protocol code.
 */
package app.device.temperature;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * des:
 * 耳温枪
 */
public class TemperatureDevice extends DeviceHandler.HandlerFactory {
    public TemperatureDevice(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }

    public static TemperatureDevice create(@NonNull DeviceManager device, @NonNull SNDevice snDevice) {
        return new TemperatureDevice(device, snDevice);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // A fresh parser per call, so nothing carries over between handlers.
        return new TemperatureParser(manager, device);
    }
}
