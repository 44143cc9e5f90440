/*
 * Driver for a meter that reports blood glucose, blood ketone or uric acid in binary BLE packets.
 * request feeds received bytes one at a time to an SNReceiveParser built around this driver. The
 * parseDetection override decodes a whole packet by its instruction byte at offset 3, and either
 * broadcasts a detection state or decodes records. A single live result goes through parseRecord
 * with code "04", while parseHistory splits history packets into nine-byte records that are
 * reported with code "05" and a running count kept in the currentNumber field. Outgoing commands
 * are built from the device's machine code, an instruction code and a payload, then written as
 * bytes by sendObject.
 */
package app.device.multi;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;

import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;
import app.base.common.tools.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class MultiIndicatorDevice extends BaseDeviceDriver {
    /**
     * Assembles frames byte by byte; it is constructed with this driver.
     */
    public final SNReceiveParser parser;

    public MultiIndicatorDevice(DeviceManager deviceManager, SNDevice device) {
        super(deviceManager);
        parser = new SNReceiveParser(this);
    }

    // 设置时间
    @Override
    public void setTimestamp(long date) {
        // TimeUtils converts the time to hex, and that hex is sent as the payload of instruction
        // "03"; parseDetection reports an incoming 0x03 packet as a time-set success or failure.
        String mds = TimeUtils.toHexTime(date);
        // 03是时间设置指令代号
        String timeAndUnitsSetting = buildCommand(device.getMachineCode(), "03", mds);
        sendObject(timeAndUnitsSetting);
    }

    // 同步时间
    @Override
    public void onConnected() {
        // Syncs the device clock to the phone's current time as soon as the connection is up.
        setTimestamp(System.currentTimeMillis());
    }

    // 发送"05"指令
    @Override
    public void startMeasure() {
        sendObject(buildCommand(device.getMachineCode(), "05", ""));
    }

    @Override
    public void sendObject(Object object) {
        // The object's toString must be a hex string; it is converted to bytes and written to the
        // first UUID returned by getNotifyUuids.
        writeBytes(getNotifyUuids()[0], HexUtils.hexToBytes(object.toString()));
    }

    /**
     * Requests data with instruction "02", passing the type code unchanged as the payload when it
     * is one of 0001 to 0006.
     */
    @Override
    public void sendData(String type) {
        String command;
        // 未列出的类型按 0001 发送
        if (type.equals("0001")) {
            command = buildCommand(device.getMachineCode(), "02", "0001");
        } else if (type.equals("0002")) {
            command = buildCommand(device.getMachineCode(), "02", "0002");
        } else if (type.equals("0003")) {
            command = buildCommand(device.getMachineCode(), "02", "0003");
        } else if (type.equals("0004")) {
            command = buildCommand(device.getMachineCode(), "02", "0004");
        } else if (type.equals("0005")) {
            command = buildCommand(device.getMachineCode(), "02", "0005");
        } else if (type.equals("0006")) {
            command = buildCommand(device.getMachineCode(), "02", "0006");
        } else {
            command = buildCommand(device.getMachineCode(), "02", "0001");
        }
        sendObject(command);
    }

    /**
     * Every branch builds the same instruction "05" with an empty payload, so the type argument
     * does not change the bytes sent; the command is the same one startMeasure sends.
     */
    @Override
    public void sendText(String type) {
        String command;
        if (type.equals("0001")) {
            command = buildCommand(device.getMachineCode(), "05", "");
        } else if (type.equals("0002")) {
            command = buildCommand(device.getMachineCode(), "05", "");
        } else if (type.equals("0003")) {
            command = buildCommand(device.getMachineCode(), "05", "");
        } else if (type.equals("0004")) {
            command = buildCommand(device.getMachineCode(), "05", "");
        } else if (type.equals("0005")) {
            command = buildCommand(device.getMachineCode(), "05", "");
        } else if (type.equals("0006")) {
            command = buildCommand(device.getMachineCode(), "05", "");
        } else {
            command = buildCommand(device.getMachineCode(), "05", "");
        }
        sendObject(command);
    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getReadUuids() {
        return null;
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public DeviceDetectionData parseDetection(byte[] bytes, byte[] mReceiveData) {
        // Characters 2 to 6 of the hex string are bytes 1 and 2, the series. A series other than
        // 0006 is broadcast as a device type error, but decoding still continues below.
        String series = HexUtils.bytesToHexUpper(bytes).substring(2, 6);// 系列
        if (!"".equals(series) && !"0006".equals(series)) {
            device.getName();
            device.getBleNamePrefix();
            device.getMac();
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }

        // Instruction codes without a case below are ignored.
        byte MID = bytes[3];// 指令码
        switch (MID) {
            case 0x08:// 0x08: 测试结果
                // Live result layout: type at offsets 4-5, unit at offset 17, and the seven record
                // bytes (date, time and big-endian value) from offset 8. A num of -1 marks the
                // record as live for parseRecord.
                String btype = HexUtils.bytesToHexUpper(Arrays.copyOfRange(bytes, 4, 6));// 适用类型
                String indicatorUnit = HexUtils.bytesToHexUpper(Arrays.copyOfRange(bytes, 17, 18));// 指标单位
                byte[] datas = new byte[7];
                System.arraycopy(bytes, 8, datas, 0, datas.length);
                parseRecord(datas, btype, -1, indicatorUnit, mReceiveData);
                break;
            case 0x03:// 0x03: 时间设置
                // The status byte is at offset 4; a value other than 0x00 or 0x01 sends no state.
                byte codeID = bytes[4];
                if (codeID == 0x01) {//成功
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                } else if (codeID == 0x00) {//失败
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_FAI));
                }
                break;
            case 0x05:// 0x05: 清除历史
                // For this reply the status is read at offset 6.
                byte operatorCode = bytes[6];
                if (operatorCode == 0x01) {//成功
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (operatorCode == 0x00) {//失败
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;
            case 0x02:// 0x02: 历史数据
                // Both count bytes are masked to 0..255. When both are 0x00 or both are 0xFF,
                // there are no records to decode, and a code "05" reply with null data and no raw
                // hex is broadcast instead.
                int count = bytes[6] & 0xff;
                int dataNumber = bytes[7] & 0xff;
                if ((count == 0x00 && dataNumber == 0x00) || (count == 0xff && dataNumber == 0xff)) {
                    BaseDetectionData resultData = new BaseDetectionData();
                    resultData.setCode("05");
                    resultData.setMsg("");
                    resultData.setData(null);
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null, resultData);
                } else {
                    parseHistory(bytes, mReceiveData);
                }
                break;
            case 0x06:// 0x06: 已关机
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            case 0x07:// 0x07: 开始测试
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            default:
                break;
        }

        // Always returns null; every outcome is delivered by broadcast instead.
        return null;
    }

    /**
     * Running count of reported history records. parseHistory increments it once per record,
     * parseRecord copies it into each code "05" result, and parseRecord resets it to 0 when it
     * equals num.
     */
    public int currentNumber;

    @Override
    public DeviceDetectionData request(UUID characteristic, byte[] data) {
        if (data == null) {
            return null;
        }
        // Returns as soon as a byte completes a frame, with that frame's result.
        for (int i = 0; i < data.length; i++) {
            DeviceDetectionData result = parser.parseByte(data[i], false);
            if (result != null) {
                return result;// 解析出完整数据后直接返回
            }
        }
        return null;
    }

    public final void parseHistory(byte[] bytes, byte[] mReceiveData) {
        // 解析历史数据
        String btype = HexUtils.bytesToHexUpper(Arrays.copyOfRange(bytes, 4, 6));// 适用类型
        // History packets carry total, current and per-packet counts at offsets 6 to 8 and the
        // unit at offset 9. The local currentNumber shadows the field of the same name.
        int totalNumber = bytes[6] & 0xff;// 历史数据总数
        int currentNumber = bytes[7] & 0xff;// 当前数据条数
        int currentPackageNumber = bytes[8] & 0xff;// 本包记录数
        String indicatorUnit = HexUtils.bytesToHexUpper(Arrays.copyOfRange(bytes, 9, 10));// 指标单位


        int num = 0;
        // num stays 0 except on the packet whose current number equals the total. There num
        // becomes (current - 1) * 5 plus the records in this packet; for example, total 3, current
        // 3 and 2 records give 2 * 5 + 2 = 12, which counts five records for each earlier packet.
        if (totalNumber == currentNumber) {
            currentNumber = currentNumber - 1;
            num = currentNumber * 5 + currentPackageNumber;
        }
        int index = 10;
        ArrayList<byte[]> alHistory = new ArrayList<>();
        // Records are nine bytes each from offset 10, so n records need 10 + 9n bytes; for
        // example, 5 records need 55.
        for (int i = 0; i < currentPackageNumber; i++) {
            try {
                byte[] datas = new byte[9];
                System.arraycopy(bytes, index, datas, 0, datas.length);
                alHistory.add(datas);
                index = index + 9;
            } catch (Exception e) {
                alHistory.clear();// 改从偏移 9 开始拷贝
                // Only whole records that fit are kept. The first out-of-range copy ends this
                // retry, and the break below ends the outer loop.
                for (int j = 0, index1 = 9; j < currentPackageNumber; j++) {
                    try {
                        byte[] datas = new byte[9];
                        System.arraycopy(bytes, index1, datas, 0, datas.length);
                        alHistory.add(datas);
                        index1 = index1 + 9;
                    } catch (Exception ex) {
                        break;
                    }
                }
                break;
            }
        }

        for (byte[] data : alHistory) {
            // Incremented before parseRecord, so the first record of a sync is reported as 1.
            this.currentNumber++;
            parseRecord(data, btype, num, indicatorUnit, mReceiveData);
        }
    }

    public final void parseRecord(byte[] datas, String btype, int num, String indicatorUnit, byte[] mReceiveData) {
        String time = null;
        DeviceDetectionData data = null;
        BaseDetectionData resultData = new BaseDetectionData();
        data = new DeviceDetectionData();
        String rawData = HexUtils.bytesToHexUpper(mReceiveData);
        // Record layout: bytes 0-4 hold the year offset from 2000, then month, day, hour and
        // minute, and bytes 5-6 hold the value with the high byte first; seconds are fixed at 0.
        int year = 2000 + (datas[0] & 0xff);
        int month = datas[1] & 0xff;
        int day = datas[2] & 0xff;
        int hour = datas[3] & 0xff;
        int minute = datas[4] & 0xff;
        time = TimeUtils.formatDate(year, month, day, hour, minute, 0);
        data.setTestTime(time);
        byte[] bigEndian = new byte[2];//大字节顺序
        System.arraycopy(datas, 5, bigEndian, 0, bigEndian.length);
        int thigh = bigEndian[0] & 0xff;
        int tlow = bigEndian[1] & 0xff;

        IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();

        // A type code outside 0001-0006 leaves the type unset and resultsInfo empty.
        if ("0001".equals(btype) || "0002".equals(btype)) {// 血糖
            data.setType("bloodGlucose");
            setGlucoseResult(resultsInfo, indicatorUnit, SNReceiveParser.toFloatValue(thigh, tlow));
        } else if ("0003".equals(btype) || "0004".equals(btype)) {// 血酮
            data.setType("bloodKetone");
            // The 16-bit value is in hundredths; for example, bytes 0x01 0x2C give 300, which
            // becomes 3.0.
            setKetoneResult(resultsInfo, indicatorUnit, Math.round((thigh << 8) + tlow) / 100f);
        } else if ("0006".equals(btype) || "0005".equals(btype)) {// 尿酸
            data.setType("uricAcid");
            setUricAcidResult(resultsInfo, indicatorUnit, SNReceiveParser.toIntValue(thigh, tlow));
        }

        data.setResult(resultsInfo);

        String code = "";
        // Only a live 0x08 result passes num -1 and gets code "04". A history record gets code
        // "05" with the running count as its current number and num as its total.
        if (num == -1) {
            code = "04";
            resultData.setMsg("");
            resultData.setData(GsonUtils.toJson(data));
        } else {
            code = "05";
            data.setCurrentNumber(String.valueOf(currentNumber));
            data.setTotalNumber(String.valueOf(num));
            resultData.setMsg("");
            resultData.setData(GsonUtils.toJson(data));
        }

        // the last record of a sync is reported with its number before the count starts over
        if (currentNumber == num) {
            currentNumber = 0;
        }
        resultData.setCode(code);

        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, rawData, resultData);

    }

    // 2131886134: 低于范围提示, 2131886133: 高于范围提示
    public final void setGlucoseResult(IndicatorResultsInfo resultsInfo, String indicatorUnit, float value) {
        String result;
        if (indicatorUnit.equals("00")) {
            // 血糖范围1.1~33.3
            if (value < 1.1) {
                result = AppContext.getString(2131886134);
            } else if (value > 33.3) {
                result = AppContext.getString(2131886133);
            } else {
                result = String.valueOf(value);
            }
        } else if (indicatorUnit.equals("55")) {
            // 血糖范围20~600
            if (value < 20) {
                result = AppContext.getString(2131886134);
            } else if (value > 600) {
                result = AppContext.getString(2131886133);
            } else {
                result = String.valueOf(value);
            }
        } else {
            result = "";
        }
        Unit unit = new Unit(indicatorUnit);
        resultsInfo.setGLU(buildResult(result, unit.getDesc()));
    }

    /**
     * Follows the same pattern with unit codes "11" and "55"; the value comes from toIntValue, so
     * it is always a whole number.
     */
    public final void setUricAcidResult(IndicatorResultsInfo resultsInfo, String indicatorUnit, float value) {
        String result;
        if (indicatorUnit.equals("11")) {
            // 尿酸范围181~1188
            if (value < 181) {
                result = AppContext.getString(2131886134);
            } else if (value > 1188) {
                result = AppContext.getString(2131886133);
            } else {
                result = String.valueOf(value);
            }
        } else if (indicatorUnit.equals("55")) {
            // 尿酸范围 3~20
            if (value < 3) {
                result = AppContext.getString(2131886134);
            } else if (value > 20) {
                result = AppContext.getString(2131886133);
            } else {
                result = String.valueOf(value);
            }
        } else {
            result = "";
        }
        Unit unit = new Unit(indicatorUnit);
        resultsInfo.setUA(buildResult(result, unit.getDesc()));
    }

    /**
     * Follows the same pattern as setGlucoseResult with ketone limits; for example, 6.5 with unit
     * "00" gets the high hint.
     */
    public final void setKetoneResult(IndicatorResultsInfo resultsInfo, String indicatorUnit, float value) {
        String result;
        if (indicatorUnit.equals("00")) {
            // 血酮范围0.1~6.0
            if (value < 0.1) {
                result = AppContext.getString(2131886134);
            } else if (value > 6.0) {
                result = AppContext.getString(2131886133);
            } else {
                result = String.valueOf(value);
            }
        } else if (indicatorUnit.equals("55")) {
            // 血酮范围1~62.4
            if (value < 1) {
                result = AppContext.getString(2131886134);
            } else if (value > 62.4) {
                result = AppContext.getString(2131886133);
            } else {
                result = String.valueOf(value);
            }
        } else {
            result = "";
        }
        Unit unit = new Unit(indicatorUnit);
        resultsInfo.setKET(buildResult(result, unit.getDesc()));
    }

}
