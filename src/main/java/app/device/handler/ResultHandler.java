/*
 * Driver for devices that only report results. request feeds each notification byte to
 * frameParser, which is built around this driver, and returns the first completed data.
 * parseDetection checks the machine code and, for type 0x08 frames, slices the result block and
 * broadcasts it through reportResult. The offsets are two bytes lower than in
 * BaseResultHandler.onBytes: machine code at bytes 1 to 2, type at byte 3 and the block at byte 8.
 * The UUID getters and sendObject supply the Bluetooth endpoints.
 */
package app.device.handler;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import androidx.annotation.NonNull;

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
import java.util.UUID;

/**
 * 测量结果解析
 */

public class ResultHandler extends BaseDeviceDriver {
    public ResultHandler(DeviceManager manager, @NonNull SNDevice device) {
        // The device argument is not used here; the methods read the inherited device field.
        super(manager);
    }

    //解析数据
    @Override
    public DeviceDetectionData request(UUID uuid, byte[] value) {
        // A null notification yields null without touching the parser.
        if (value == null) return null;
        for (byte b : value) {
            DeviceDetectionData temp = frameParser.parseByte(b, false);
            // Returns on the first completed result, so any bytes after it in the same
            // notification are not fed to the parser.
            if (temp != null) return temp;
        }
        return null;
    }


    /**
     * Created once per driver with this driver passed in, so any state it keeps between
     * notifications stays with this instance.
     */
    public SNReceiveParser frameParser = new SNReceiveParser(this);

    //解析协议
    @Override
    public DeviceDetectionData parseDetection(final byte[] frame, final byte[] rawData) {
        // Hex characters 2 to 5 are frame bytes 1 and 2.
        String machineCode = HexUtils.bytesToHexUpper(frame).substring(2, 6);
        // 机型识别
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("device_id", device.getName(), device.getBleNamePrefix(), device.getMac());
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                    new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }

        //设备结果
        byte type = frame[3];
        // The copy below needs a frame of at least 17 bytes; a shorter type 0x08 frame throws, and
        // nothing in this method catches it.
        if ((byte) 0x08 == type) {
            String effectiveHexResult = HexUtils.bytesToHexUpper(Arrays.copyOfRange(frame, 4, 6));
            String unitStr = HexUtils.bytesToHexUpper(Arrays.copyOfRange(frame, 17, 18));
            byte[] newFrame = new byte[9];
            System.arraycopy(frame, 8, newFrame, 0, 9);
            reportResult(newFrame, effectiveHexResult, unitStr, rawData);

        }
        // Always returns null, because results leave this driver only through the broadcast in
        // reportResult.
        return null;
    }

    public final void reportResult(byte[] newFrame, String effectiveHexResult, String effectiveUnit, byte[] rawData) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        baseDetectionData.setCode("");
        baseDetectionData.setMsg("");
        DeviceDetectionData<IndicatorResultsInfo> data = new DeviceDetectionData<>();
        IndicatorResultsInfo result = new IndicatorResultsInfo();
        // Same layout as in BaseResultHandler: bytes 0 to 4 are year offset from 2000, month, day,
        // hour and minute, and seconds are always 0.
        data.setTestTime(TimeUtils.formatDate(2000 + (newFrame[0] & 0xFF), newFrame[1] & 0xFF, newFrame[2] & 0xFF, newFrame[3] & 0xFF, newFrame[4] & 0xFF, 0));
        byte[] infos = new byte[2];
        System.arraycopy(newFrame, 5, infos, 0, 2);
        String unitStr = new Unit(effectiveUnit).getDesc();
        result.setHbA1c(buildResult(String.valueOf(SNReceiveParser.toFloatValue(infos[0] & 0xFF, infos[1] & 0xFF)), unitStr));
        data.setTemperature("" + HexUtils.bytesToHexUpper(Arrays.copyOfRange(newFrame, 7, 9)));
        data.setResult(result);
        data.setType("");
        baseDetectionData.setData(GsonUtils.toJson(data));
        //通过广播发送原始数据和测量结果
        DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(rawData), baseDetectionData);
    }


    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
                UUID.fromString(""),
        };
    }

    @Override
    public UUID[] getCharacteristicUuids() {

        // No separate characteristic UUIDs are supplied.
        return null;
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
                UUID.fromString(""),
        };
    }

    @Override
    public void sendObject(Object command) {
        // command must be non-null hex text; its toString is converted to bytes and written.
        writeBytes(UUID.fromString(""), HexUtils.hexToBytes(command.toString()));
    }
}
