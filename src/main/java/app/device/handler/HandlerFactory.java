/*
 * Picks the driver for a device from its data protocol code. The one value tested for gives an
 * UploadHandler, which handles device info, results and paged file transfer. Any other value gives
 * a ResultHandler, which only parses result frames.
 */
package app.device.handler;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * desc：设备驱动工厂
 */
public class HandlerFactory extends DeviceHandler.HandlerFactory {
    public HandlerFactory(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }

    public static HandlerFactory newInstance(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        return new HandlerFactory(manager, device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // Putting the literal first means a null protocol code does not throw; it falls through to
        // ResultHandler.
        if ("".equals(device.getDataProtocolCode())) {
            return new UploadHandler(manager, device);
        } else {
            return new ResultHandler(manager, device);
        }


    }
}
