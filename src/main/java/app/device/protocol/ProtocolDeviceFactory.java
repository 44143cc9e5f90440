/*
 * Builds a new ProtocolDevice driver on each create call, using the manager and SNDevice held by
 * the HandlerFactory base; newInstance is a static shortcut for the constructor.
 */
package app.device.protocol;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * 创建 ProtocolDevice 的工厂
 * result: DeviceDetectionData
 */
public class ProtocolDeviceFactory extends DeviceHandler.HandlerFactory {
    public ProtocolDeviceFactory(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }
    public static ProtocolDeviceFactory newInstance(@NonNull DeviceManager mgr, @NonNull SNDevice device) {
        return new ProtocolDeviceFactory(mgr, device);
    }

    /**
     * Each call returns a separate driver with its own parser.
     */
    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        return new ProtocolDevice(this.manager, this.device);
    }
}
