/*
 * Maps a paired device to the handler factory that can drive it, keyed only by the device's data
 * protocol code. Each case passes the same DeviceManager and SNDevice to a protocol-specific
 * creator, and some creators serve more than one code. A code with no case ends in a
 * DeviceException rather than a null factory.
 */
package app.device;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;
import app.device.bloodpressure.BloodPressureDeviceCreator;
import app.device.bloodtest.BloodTestDeviceFactory;
import app.device.driver.MultiCriteriaDriverFactory;
import app.device.glucose.GlucoseDevice;
import app.device.glucose2.GlucoseDeviceCreator;
import app.device.glucose4.BloodGlucoseDeviceFactory;
import app.device.handler.HandlerFactory;
import app.device.multi.MultiIndicatorDeviceCreator;
import app.device.oximeter.OximeterDeviceFactory;
import app.device.parser.ParserFactory;
import app.device.protocol.ProtocolDeviceFactory;
import app.device.temperature.TemperatureDevice;
import app.driver.glucose.GlucoseDriverFactory;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.entity.SNDevice;

import device.exception.DeviceException;

public class DeviceFactory {
    /**
     * Returns a factory, not a live handler; the handler is built from it later. Because the
     * switch is on a String, a null protocol code throws NullPointerException before any case is
     * tried.
     */
    public static DeviceHandler.HandlerFactory createDevice(DeviceManager manager,
                                                             @NonNull SNDevice device) throws DeviceException {
        //按数据协议码选择设备
        switch (device.getDataProtocolCode()) {
            case "ea_ka_ble": {
                return MultiIndicatorDeviceCreator.create(manager, device);
            }
            case "Cardio_Chek_ble": {
                return GlucoseDeviceCreator.create(manager, device);
            }
            case "one_test_BPG_ble": {
                return BloodPressureDeviceCreator.create(manager, device);
            }
            case "wl_one_general_ble": {
                return GlucoseDriverFactory.create(manager, device);
            }
            case "ug_11_ble": {
                return MultiCriteriaDriverFactory.newInstance(manager, device);
            }
            case "gold_aq_ble": {
                return app.device.glucose3.GlucoseDeviceCreator.create(manager, device);
            }
            case "slx_120_ble": {
                return BloodTestDeviceFactory.create(manager, device);
            }
            case "safe_aq_air_ble": {
                return GlucoseDevice.create(manager, device);
            }
            case "AET_exergen_ble": {
                return TemperatureDevice.create(manager, device);
            }
            // Uses the same glucose3 creator as gold_aq_ble, so both codes get the same kind of
            // handler.
            case "true_metrix_air_ble": {
                return app.device.glucose3.GlucoseDeviceCreator.create(manager, device);
            }
            // jin_wen_air_ble has no body of its own and falls through to the gold_aq_air_ble
            // case.
            case "jin_wen_air_ble":
            case "gold_aq_air_ble": {
                return BloodGlucoseDeviceFactory.create(manager, device);
            }
            // pch_100_ble falls through, so both pch codes build their factory through
            // HandlerFactory.
            case "pch_100_ble":
            case "pch_50_ble": {
                return HandlerFactory.newInstance(manager, device);
            }
            case "CMS50D_oximeter_ble": {
                return OximeterDeviceFactory.create(manager, device);
            }
            case "sino_standard_ble_01": {
                return ProtocolDeviceFactory.newInstance(manager, device);
            }
            case "sino_body_scale_ble": {
                return ParserFactory.create(manager, device);
            }
        }
        // Reached only when no case returned. The message appends the device name directly after
        // the fixed text.
        throw new DeviceException("can't make such SNDevice" + device.getName());
    }
}
