/*
 * Decodes oximeter notification frames into SpO2 and pulse readings and broadcasts them as JSON
 * with the raw frame hex; nothing is returned to the caller. A frame must be at least 5 bytes and
 * start with 0xEB 0x01, and each reading is stamped with the current time, since the frame carries
 * none.
 */
package app.device.oximeter;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.UUID;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;

/**
 * <Pre>
 *   血氧仪接口
 * </Pre>
 */
public class OximeterDevice extends BaseDeviceDriver {

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return null;
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("")};
    }


    public OximeterDevice(DeviceManager handler, @NonNull SNDevice device) {
        super(handler);
    }

    @Override
    public void sendObject(Object data) {
        byte[] d = HexUtils.hexToBytes(data.toString());
        writeBytes(UUID.fromString(""), d);
    }

    /**
     * The characteristic id is not consulted; any notification matching the header is decoded.
     */
    @Override
    public DeviceDetectionData request(UUID characteristicId, byte[] bytes) {
        if (bytes != null && bytes.length >= 5 && bytes[0] == (byte) 0xEB && bytes[1] == (byte) 0x01) {
            BaseDetectionData baseDetectionData = new BaseDetectionData();

            baseDetectionData.setCode("04");
            baseDetectionData.setMsg("");
            DeviceDetectionData detectionData = new DeviceDetectionData();
            String detectionTime = TimeUtils.now();
            detectionData.setTestTime(detectionTime);
            IndicatorResultsInfo indicatorResultsInfo = new IndicatorResultsInfo();
            // Pulse takes bit 1 of byte 2 as its eighth bit above the low 7 bits of byte 3, e.g.
            // 0x02 and 0x0A give 0x80 | 0x0A = 138.
            int p = ((bytes[2] & 0x02) << 6) | (bytes[3] & 0x7f);
            int s = bytes[4] & 0x7f;
            // SpO2 of 0 or 127 is not reported, and pulse is added only with a reported SpO2 and
            // only when it lies in 1 to 254.
            if (s > 0 && s < 127) {
                indicatorResultsInfo.setSPO2(buildResult(String.valueOf(s), null));
                if (p > 0 && p < 255) {
                    indicatorResultsInfo.setP(buildResult(String.valueOf(p), null));
                }
                detectionData.setResult(indicatorResultsInfo);
                detectionData.setType("");

                baseDetectionData.setData(GsonUtils.toJson(detectionData));
                DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(bytes), baseDetectionData);
            }
        }
        return null;
    }
}
