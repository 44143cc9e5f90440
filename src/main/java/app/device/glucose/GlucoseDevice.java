/*
 * Pairs a DeviceManager with an SNDevice and, on create(), yields a GlucoseParser bound to them;
 * DeviceFactory selects it for the safe_aq_air_ble protocol code.
 */
package app.device.glucose;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * des:
 * 血糖设备
 */
public class GlucoseDevice extends DeviceHandler.HandlerFactory {
    public GlucoseDevice(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }

    public static GlucoseDevice create(@NonNull DeviceManager device, @NonNull SNDevice snDevice) {
        return new GlucoseDevice(device, snDevice);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // Each call builds a new parser, so no decoding state is shared between handlers.
        return new GlucoseParser(manager, device);
    }
}
