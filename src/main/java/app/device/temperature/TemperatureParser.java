/*
 * Turns notifications from an ear thermometer into temperature readings. request checks a fixed
 * text header, cuts out the reading and broadcasts it through DeviceBroadcastReceiver. The driver
 * sends nothing back to the device.
 */
package app.device.temperature;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import android.text.TextUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import app.base.common.tools.TimeUtils;
import device.receive.DeviceBroadcastReceiver;

import java.util.UUID;

/**
 * des:
 * 耳温枪数据解析
 */
public class TemperatureParser extends BaseDeviceDriver {

    @Override
    public DeviceDetectionData request(UUID characteristics, byte[] resultData) {
        // Each notification is treated as one complete frame, with no buffering.
        String result = HexUtils.toHexString(resultData);
        if (!TextUtils.isEmpty(result)) {
            // Accepts only data of at least 7 bytes whose text starts with "DT" and has '4' and
            // '1' as its third and fourth characters; anything else is dropped without notice.
            // Characters 4–5 give the integer part and character 6 the tenths, so the text
            // "DT41368" yields "36.8".
            if (resultData.length >= 7 && result.startsWith("DT")//符合协议
                    && result.charAt(3) == '1' && result.charAt(2) == '4') {
                //第5、6位为整数部分，第7位为小数部分
                String t = result.substring(4, 6) + "." + result.charAt(6);
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                IndicatorResultsInfo results = new IndicatorResultsInfo();
                results.setT(buildResult(t, null));
                deviceDetectionData.setTestTime(TimeUtils.now());
                deviceDetectionData.setResult(results);
                deviceDetectionData.setType("temperature");
                baseDetectionData.setCode("04");
                baseDetectionData.setMsg("当前测试值");
                baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(resultData), baseDetectionData);
            }
        }
        // Always null, since the reading leaves by broadcast.
        return null;
    }

    /**
     * Empty: any command passed here is ignored, and nothing is written to the device.
     */
    @Override
    public void sendObject(Object command) {

    }

    @Override
    public UUID[] getReadUuids() {
        return null;
    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID[]{
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
                UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"),
        };
    }

    public TemperatureParser(DeviceManager manager, SNDevice device) {
        super(manager);
    }
}
