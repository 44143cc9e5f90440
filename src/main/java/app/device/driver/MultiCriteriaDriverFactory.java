/*
 * Lets the device handler code create a MultiCriteriaDriver for one manager and device pair, which
 * are held by the superclass. Each call to create returns a new driver.
 */
package app.device.driver;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class MultiCriteriaDriverFactory extends DeviceHandler.HandlerFactory {

    public MultiCriteriaDriverFactory(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }

    public static MultiCriteriaDriverFactory newInstance(@NonNull DeviceManager manager, @NonNull SNDevice device) {
        return new MultiCriteriaDriverFactory(manager, device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // A new driver per call, so the decoder state and the currentNumber counter are not shared
        // between handlers.
        return new MultiCriteriaDriver(manager, device);
    }

}
