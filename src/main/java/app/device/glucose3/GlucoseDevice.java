/*
 * Drives a glucose meter whose frames are put together byte by byte by an SNReceiveParser that is
 * handed this driver. parseDetection dispatches a frame on its command byte at index 3. Live
 * results and history records are decoded into a meter-side timestamp, a value and a unit flag;
 * fillGlucose turns these into a glucose result, which is serialized to JSON and broadcast through
 * DeviceBroadcastReceiver. Other command bytes broadcast state changes, send a follow-up command
 * or store the serial number. Outgoing traffic is hex text built by buildCommand with the device's
 * machine code and written by sendObject; the current time is sent as soon as a connection opens.
 */
package app.device.glucose3;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import app.device.util.StringUtils;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import java.util.UUID;

public class GlucoseDevice extends BaseDeviceDriver {
    /**
     * Fed one byte at a time and returning a result only when a frame is done, it keeps its state
     * across calls to request.
     */
    public SNReceiveParser dataParser = new SNReceiveParser(this);

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return null;
    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    public GlucoseDevice(DeviceManager deviceManager, @NonNull SNDevice device) {
        super(deviceManager);
    }

    @Override
    public void onConnected() {
        // Sets the meter clock to the local system time right after connecting.
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public void sendObject(Object data) {
        // data.toString() must be hex text; it is decoded and written directly with writeBytes.
        writeBytes(UUID.fromString(""), HexUtils.hexToBytes(data.toString()));
    }

    @Override
    public void startMeasure() {
        // The measure command carries the device's machine code like every frame built here.
        String str = buildCommand(device.getMachineCode(), "", "");
        sendObject(str);
    }

    /**
     * Checks the machine code, then acts on the command byte: 0x04 and 0x05 return decoded data,
     * while the other cases only broadcast or store values and return null.
     */
    @Override
    public DeviceDetectionData parseDetection(byte[] data, byte[] rawData) {
        byte code;
        String dataStr = HexUtils.bytesToHexUpper(data);
        // Hex characters 2 to 5 are bytes 1 and 2, compared with the device's machine code; a
        // mismatch broadcasts a type-error state, but parsing still goes on below.
        String machineCode = dataStr.substring(2, 6);
        if (!device.getMachineCode().equals(machineCode)) {
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        switch (code = data[3]) {
            case 0x04:
                return parseMeasurement(data, rawData);
            case 0x05:
                // Bytes 6 and 7 give the number of stored records and bytes 8 and 9 the index of
                // this one, each pair combined by toIntValue.
                int totalCount = SNReceiveParser.toIntValue(data[6], data[7]);
                int currentIndex = SNReceiveParser.toIntValue(data[8], data[9]);
                // A count and index of 0 and 0 means the meter has no stored history; a result
                // with null data is broadcast and nothing is returned.
                if (totalCount == 0 && currentIndex == 0) {
                    BaseDetectionData baseDetectionData = new BaseDetectionData();
                    baseDetectionData.setCode("");
                    baseDetectionData.setMsg("");
                    baseDetectionData.setData(null);
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null, baseDetectionData);
                    return null;
                }
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                deviceDetectionData.setCurrentNumber(String.valueOf(currentIndex));
                deviceDetectionData.setTotalNumber(String.valueOf(totalCount));
                // Fills time and result into the object that already carries the counters, and
                // that object is returned.
                parseHistoryRecord(data, rawData, deviceDetectionData);
                return deviceDetectionData;
            case 0x06:
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                // After the meter confirms the time, a further command is sent at once.
                String timeSyncFrame = buildCommand(device.getMachineCode(), "", "");
                sendObject(timeSyncFrame);
                break;
            case 0x07:
                // The serial number is the 12 bytes after the command byte, from index 4, so the
                // frame must hold at least 16 bytes.
                byte[] serialNumberBytes = new byte[12];
                System.arraycopy(data, 4, serialNumberBytes, 0, 12);
                device.setSn(HexUtils.toHexString(serialNumberBytes).trim());
                break;
            case 0x03:
                DeviceDetectionState state = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING);
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, state);
                break;
            case 0x0B:
                DeviceDetectionState state2 = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN);
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, state2);
                break;
            case 0x08:
                // Byte 7 carries the clear-history result: 1 broadcasts success, 0 failure, and
                // any other value broadcasts nothing.
                byte flag = data[7];
                if (flag == 0x01) {
                    DeviceDetectionState.DetectionStateEnum detectionState = DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS;
                    DeviceDetectionState cleanState = new DeviceDetectionState(detectionState);
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, cleanState);
                }
                if (flag == 0x00) {
                    DeviceDetectionState cleanStateFail = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL);
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, cleanStateFail);
                }
                break;
        }
        return null;
    }

    /**
     * Decodes a live result from the 15 bytes starting at index 4, so data must hold at least 19
     * bytes; the test time comes from the frame itself.
     */
    public final DeviceDetectionData parseMeasurement(byte[] data, byte[] rawData) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        baseDetectionData.setCode("");
        baseDetectionData.setMsg("");
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();
        deviceDetectionData.setType("");
        byte[] bs = new byte[15];
        System.arraycopy(data, 4, bs, 0, 15);
        // The year byte is an offset from 2000; all date and time bytes are read unsigned.
        int year = 2000 + (bs[0]&0xff);
        int month = bs[1]&0xff;
        int day = bs[2]&0xff;
        int hour = bs[3]&0xff;
        int minute = bs[4]&0xff;
        int second = bs[5]&0xff;
        // The high nibble of bs[14] (data[18]) is passed to formatValue; for 0x35 it is (0x30 >>
        // 4) = 3.
        int digit10 = (0xf0 & bs[14] )>> 4;
        String glucoseValueChar = HexUtils.toBinaryString(data[14]).substring(4, 8);
        int glucoseIntValue = Integer.parseInt(glucoseValueChar, 2);
        // The value bytes are bs[9] and bs[10], that is data[13] and data[14].
        float glucoseValue = StringUtils.toFloatOrZero(SNReceiveParser.formatValue(bs[9]&0xff, bs[10]&0xff, digit10));
        // bs[12] (data[16]) selects the unit; any value other than 0 or 1 leaves GLU unset, though
        // the record is still broadcast and returned.
        switch (bs[12]&0xff) {
            case 1:
                fillGlucose(resultsInfo, "", glucoseValue);
                break;
            case 0:
                fillGlucose(resultsInfo, "", glucoseValue);
                break;
        }
        deviceDetectionData.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, second));
        deviceDetectionData.setResult(resultsInfo);
        baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
        DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(rawData), baseDetectionData);
        return deviceDetectionData;
    }

    /**
     * 解析历史数据
     *
     * @param data
     * @param deviceDetectionData
     */
    public final void parseHistoryRecord(byte[] data, byte[] rawData, DeviceDetectionData deviceDetectionData) {
        // Same layout as a live result but shifted past the counters: 11 bytes from index 10, with
        // the value in bs[6] and bs[7], the nibble for formatValue in bs[8] and the unit flag in
        // bs[9], so data must hold at least 21 bytes.
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        baseDetectionData.setCode("");
        baseDetectionData.setMsg("");
        IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();
        byte[] bs = new byte[11];
        System.arraycopy(data, 10, bs, 0, 11);
        int year = 2000 + (bs[0]&0xff);
        int month = bs[1]&0xff;
        int day = bs[2]&0xff;
        int hour = bs[3]&0xff;
        int minute = bs[4]&0xff;
        int second = bs[5]&0xff;
        int digit10 = (0xf0 & bs[8])>> 4;
        String glucoseValueChar = HexUtils.toBinaryString(data[8]).substring(4, 8);
        int glucoseIntValue = Integer.parseInt(glucoseValueChar, 2);
        float glucoseValue = StringUtils.toFloatOrZero(SNReceiveParser.formatValue(bs[6]&0xff, bs[7]&0xff, digit10));
        switch (bs[9]&0xff) {
            case 1:
                fillGlucose(resultsInfo, "", glucoseValue);
                break;
            case 0:
                fillGlucose(resultsInfo, "", glucoseValue);
                break;
        }
        deviceDetectionData.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, second));
        deviceDetectionData.setResult(resultsInfo);
        deviceDetectionData.setType("");
        baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(rawData), baseDetectionData);
    }

    // out-of-range values are replaced by the resource texts 2131886134 (below) and 2131886133 (above)
    public final void fillGlucose(IndicatorResultsInfo info, String unit, float v) {
        // Each unit branch replaces values below its lower bound or above its upper bound with a
        // resource text and keeps the rest as text; bounds are exclusive, so 0.9 in the first
        // branch gives the low text while 1.1 and 5.6 stay as "1.1" and "5.6". An unmatched unit
        // yields an empty value.
        String value;
        if (unit.equals("")) {
            if (v < 1.1) {
                value = AppContext.getString(2131886134);
            } else if (v > 33.3) {
                value = AppContext.getString(2131886133);
            } else {
                value = String.valueOf(v);
            }
        } else if (unit.equals("")) {
            if (v < 20) {
                value = AppContext.getString(2131886134);
            } else if (v > 600) {
                value = AppContext.getString(2131886133);
            } else {
                value = String.valueOf(v);
            }
        } else {
            value = "";
        }
        // The unit text attached to the result comes from Unit(unit).getDesc().
        info.setGLU(buildResult(value, new Unit(unit).getDesc()));
    }

    /**
     * Feeds every byte to the parser in order; if one notification completes more than one frame,
     * only the last non-null result is returned, and null means no frame finished.
     */
    @Override
    public DeviceDetectionData request(UUID characteristic, byte[] data) {
        DeviceDetectionData result = null;
        for (int i = 0; i < data.length; i++) {
            DeviceDetectionData parsed = dataParser.feed(data[i]);
            if (parsed != null) {
                result = parsed;
            }
        }
        return result;
    }

    /**
     * Maps a command name to a built frame; a name that matches neither constant sends nothing.
     */
    @Override
    public void sendText(String cmd) {
        String str = "";
        if (("").equals(cmd)) {
            String str2 = buildCommand(device.getMachineCode(), "", "");
            sendObject(str2);
        } else if (("").equals(cmd)) {
            String str2 = buildCommand(device.getMachineCode(), "", str);
            sendObject(str2);
        }
    }

    /**
     * Same mapping as sendText, applied to acknowledgement names; a name that matches neither
     * constant sends nothing.
     */
    @Override
    public void sendData(String cmdAck) {
        String str = "";
        if (("").equals(cmdAck)) {
            String str2 = buildCommand(device.getMachineCode(), "", "");
            sendObject(str2);
        } else if (("").equals(cmdAck)) {
            String str2 = buildCommand(device.getMachineCode(), "", str);
            sendObject(str2);
        }
    }

    /**
     * Packs the time as hex from TimeUtils.toHexTime into a command frame; onConnected calls it
     * with the current time.
     */
    @Override
    public void setTimestamp(long timestamp) {
        String str = buildCommand(device.getMachineCode(), "", TimeUtils.toHexTime(timestamp));
        sendObject(str);
    }

}
