/*
 * Decodes a raw notification frame and broadcasts the measurement it carries. onBytes reads the
 * machine code and reports a type error on a mismatch, but keeps parsing anyway. For a result
 * frame it copies a 9-byte block and passes it to reportResult. reportResult builds the test time,
 * the HbA1c value and the temperature text from that block, then broadcasts them with the hex of
 * the whole frame. onConnected and onData do nothing.
 */
package app.device.handler;

import app.device.connect.BluetoothChannel;
import app.device.connect.DeviceProtocol;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import android.content.Context;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.utils.LogUtils;

import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import app.base.common.tools.TimeUtils;
import device.AppContext;

import java.util.Arrays;

public class BaseResultHandler extends DeviceProtocol {


    public BaseResultHandler(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void onConnected(BluetoothChannel channel) {

    }

    @Override
    public void onData(Object data) {

    }

    @Override
    public void onBytes(byte[] value) {
        // Hex characters 6 to 9 are bytes 3 and 4 of the frame, at two characters per byte; a
        // frame shorter than 5 bytes throws here.
        String machineCode = HexUtils.bytesToHexUpper(value).substring(6, 10);
        // 机型识别
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("device_id", device.getName(), device.getBleNamePrefix(), device.getMac());
            // A mismatch only broadcasts the error state; the frame is still parsed below.
            DeviceBroadcastReceiver.sendDetectionState(context, device,
                    new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        String allRawData = HexUtils.bytesToHexUpper(value);
        //设备结果
        byte type = value[5];
        // Only type 0x08 frames are results; every other type is dropped without a broadcast.
        if ((byte) 0x08 == type) {
            String effectiveHexResult = HexUtils.bytesToHexUpper(Arrays.copyOfRange(value, 6, 8));
            String unitStr = HexUtils.bytesToHexUpper(Arrays.copyOfRange(value, 19, 20));
            byte[] newFrame = new byte[9];
            // newFrame holds value[10..18], so value needs at least 19 bytes or this copy throws;
            // the unit copy above pads with zero when byte 19 is missing.
            System.arraycopy(value, 10, newFrame, 0, 9);
            reportResult(allRawData, newFrame, effectiveHexResult, unitStr);

        }
    }

    public final void reportResult(String allRawData, byte[] newFrame, String effectiveHexResult, String effectiveUnit) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        baseDetectionData.setCode("");
        baseDetectionData.setMsg("");
        DeviceDetectionData<IndicatorResultsInfo> data = new DeviceDetectionData<>();
        IndicatorResultsInfo result = new IndicatorResultsInfo();
        // newFrame bytes 0 to 4 are year offset from 2000, month, day, hour and minute, read
        // unsigned; seconds are always 0. Example: 0x18 gives year 2024.
        data.setTestTime(TimeUtils.formatDate(2000 + (newFrame[0] & 0xFF), newFrame[1] & 0xFF, newFrame[2] & 0xFF, newFrame[3] & 0xFF, newFrame[4] & 0xFF, 0));
        byte[] infos = new byte[2];
        System.arraycopy(newFrame, 5, infos, 0, 2);
        String unitStr = new Unit(effectiveUnit).getDesc();
        // Bytes 5 and 6, read unsigned, are combined by SNReceiveParser.toFloatValue into the
        // value; effectiveUnit is turned into the unit text through Unit.
        result.setHbA1c(buildResult(String.valueOf(SNReceiveParser.toFloatValue(infos[0] & 0xFF, infos[1] & 0xFF)), unitStr));
        data.setResult(result);
        // Bytes 7 and 8 are stored as hex text, not converted to a number.
        data.setTemperature("" + HexUtils.bytesToHexUpper(Arrays.copyOfRange(newFrame, 7, 9)));
        data.setType("");
        baseDetectionData.setData(GsonUtils.toJson(data));
        //通过广播发送原始数据和测量结果
        DeviceBroadcastReceiver.sendRawData(AppContext.context, device, allRawData, baseDetectionData);
    }

}
