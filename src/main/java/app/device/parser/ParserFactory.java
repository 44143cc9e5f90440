/*
 * Creates the driver for a connected device: create() returns a WeightScaleParser when the product
 * code equals one fixed string and a TimeAndWeightParser otherwise, passing both the same manager
 * and device.
 */
package app.device.parser;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class ParserFactory extends DeviceHandler.HandlerFactory {

    public ParserFactory(DeviceManager manager, @NonNull SNDevice device) {
        super(manager, device);
    }
    public static ParserFactory create(@NonNull DeviceManager manager,@NonNull SNDevice device){
        return new ParserFactory(manager,device);
    }

    @Override
    public DeviceHandler<DeviceDetectionData> create() {
        // This is an exact, case-sensitive String.equals test, so codes that differ only in case
        // fall to the second driver.
        if(device.getProductCode().equals("")){
            return new WeightScaleParser( manager,device);
        }
        return new TimeAndWeightParser(manager,device);
    }
}
