/*
 * Drives one measuring device over BLE. request passes incoming bytes one at a time to an
 * SNReceiveParser, and parseDetection dispatches a frame on its opcode at byte 3. Record frames go
 * through handlePacket, which takes the time from formatTestTime and lets fillResult decode the
 * values and broadcast them. Status frames become DeviceDetectionState broadcasts through
 * DeviceBroadcastReceiver. Outgoing commands are hex strings built with buildCommand and written
 * by sendObject; connecting first sets the device clock.
 */
package app.device.protocol;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import device.AppContext;
import com.dortano.multicriteriasdk.R;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;

import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import app.base.common.tools.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ProtocolDevice extends BaseDeviceDriver {

    /**
     * Fed one byte at a time by request and kept for the driver's lifetime, so any parse state it
     * holds carries over from one call to the next.
     */
    public final SNReceiveParser parser = new SNReceiveParser(this);

    /**
     * deviceInfo is not stored here; only the manager is handed to the base driver.
     */
    public ProtocolDevice(DeviceManager mgr, SNDevice deviceInfo) {
        super(mgr);
    }

    /**
     * Returns only the last item the parser completed within this chunk, or null if none finished.
     * If one chunk completes two frames, the first is dropped and the second is returned.
     */
    @Override
    public DeviceDetectionData request(UUID uuid, byte[] data) {
        DeviceDetectionData out = null;
        for (byte b : data) {
            DeviceDetectionData item = this.parser.feed(b);
            if (item != null) {
                out = item; // 保留最后一个
            }
        }
        return out;
    }

    /**
     * Results leave through broadcasts, never through the return value: every branch, including
     * unknown opcodes, returns null. Each branch reads fixed offsets, so the frame must be long
     * enough for its branch, for example at least 27 bytes for opcode 0x04 (offset 6 plus 21).
     */
    @Override
    public DeviceDetectionData parseDetection(byte[] commmand, byte[] data) {
        byte state = commmand[3];
        switch (state) {
            case (byte) 0x02:
                BaseDetectionData baseData = new BaseDetectionData();
                DeviceDetectionData testData = new DeviceDetectionData();

                // The test time here is the phone's clock at receipt, not a time taken from the
                // frame.
                testData.setTestTime(TimeUtils.now());
                baseData.setCode("");
                baseData.setMsg("");

                // Byte 9 is widened as a signed value; anything outside 0 to 9 matches no case and
                // leaves the error fields unset.
                int type = commmand[9];
                switch (type) {
                    case 0:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 1:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 2:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 3:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 4:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 5:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 6:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 7:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 8:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                    case 9:
                        testData.setErrorMsg("");
                        testData.setErrorCode("");
                        break;

                }

                // baseData carries testData as JSON, and the raw payload is broadcast alongside it
                // in upper-case hex.
                baseData.setData(GsonUtils.toJson(testData));
                DeviceBroadcastReceiver.sendRawData(AppContext.getContext(), this.device, HexUtils.bytesToHexUpper(data), baseData);
                break;
            case (byte) 0x03://发送血液
                // Only the value 0x01 at byte 7 raises the blood state; any other value sends
                // nothing.
                int blood = commmand[7];
                if (blood == 0x01) {
                    DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                }
                break;
            case (byte) 0x04://缓存结果反馈
                byte[] result_hc = new byte[21];
                byte[] index_hc = new byte[2];
                // In the cached layout the record index is bytes 4 and 5, read big-endian through
                // hex: 0x01 0x2C gives "012C", which is 300. The 21 result bytes start at byte 6.
                System.arraycopy(commmand, 6, result_hc, 0, result_hc.length);
                System.arraycopy(commmand, 4, index_hc, 0, index_hc.length);
                // isHc true tells handlePacket that this record came from the cache.
                this.handlePacket(Integer.parseInt(HexUtils.bytesToHexUpper(index_hc),16), result_hc, data, true);
                break;

            case (byte) 0x05://获取测试结果反馈
                // A value of 0x01 at byte 4 selects the serial-range reply. Any other value means
                // the frame carries one test record.
                if (commmand[4] == 0x01) {
                    // When all four range bytes (8 to 11) are zero, a broadcast goes out with null
                    // data and no raw hex.
                    if (((commmand[8] & 0xff) == 0x00)
                            && ((commmand[9] & 0xff) == 0x00)
                            && ((commmand[10] & 0xff) == 0x00)
                            && ((commmand[11] & 0xff) == 0x00)
                    ) {//缓存结果为空
                        BaseDetectionData baseDetectionData = new BaseDetectionData();
                        baseDetectionData.setCode("");
                        baseDetectionData.setMsg("");
                        baseDetectionData.setData(null);

                        DeviceBroadcastReceiver.sendRawData(AppContext.getContext(), this.device, null, baseDetectionData);
                    } else {
                        String in = HexUtils.bytesToHexUpper(commmand);
                        // Hex doubles the length, so 24 characters means 12 bytes. A shorter frame
                        // returns before anything is broadcast.
                        if (in.length() < 24) {
                            return null;
                        }
                        // Characters 16 to 20 and 20 to 24 are bytes 8–9 and 10–11, read
                        // big-endian as the start and end numbers. For example, 00 01 00 0A gives
                        // start 1 and end 10.
                        String firstStr = in.substring(16, 20);
                        String firstStr2 = in.substring(20, 24);
                        int end = Integer.parseInt(firstStr2, 16);
                        int start = Integer.parseInt(firstStr, 16);
                        BaseDetectionData baseDetectionData = new BaseDetectionData();
                        baseDetectionData.setCode("");
                        baseDetectionData.setMsg("");
                        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                        deviceDetectionData.setEndSerialNumber(end + "");
                        deviceDetectionData.setStartSerialNumber(start + "");
                        baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
                        DeviceBroadcastReceiver.sendRawData(AppContext.getContext(), this.device, null, baseDetectionData);
                    }
                } else {//测试结果反馈
                    try {
                        byte[] result = new byte[21];
                        byte[] index = new byte[2];
                        // Offsets here sit one byte later than in the cached form: the index is at
                        // bytes 5 and 6, and the result runs from byte 7 to byte 27.
                        System.arraycopy(commmand, 7, result, 0, result.length);
                        System.arraycopy(commmand, 5, index, 0, index.length);
                        this.handlePacket(Integer.parseInt(HexUtils.bytesToHexUpper(index),16), result, data, false);
                    } catch (Exception e) {
                        BaseDetectionData baseDetectionData = new BaseDetectionData();
                        baseDetectionData.setCode("");
                        baseDetectionData.setMsg("");
                        baseDetectionData.setData(null);

                        DeviceBroadcastReceiver.sendRawData(AppContext.getContext(), this.device, null, baseDetectionData);
                    }
                }
                break;
            case (byte) 0x06://设置时间反馈
                DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                // The time-set acknowledgement is followed at once by another write through
                // sendObject.
                this.sendObject("");
                break;

            case (byte) 0x07://获取SN反馈
                try {
                    byte[] snByte = new byte[12];
                    // Twelve bytes from offset 4 are turned into text with toHexString, trimmed
                    // and stored on the shared device. This happens before the SN state is
                    // broadcast, so listeners can read the new value.
                    System.arraycopy(commmand, 4, snByte, 0, snByte.length);
                    this.device.setSn(HexUtils.toHexString(snByte).trim());
                    DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                } catch (Exception e) {
                    // 解析失败时忽略
                }
                break;

            case (byte) 0x08://主动清除缓存结果反馈
                // Byte 8 gives the outcome: 1 means success and 0 means failure. Any other value
                // sends nothing.
                if (commmand[8] == 1) {
                    DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (commmand[8] == 0) {
                    DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;

            case (byte) 0x0A://开始测试反馈
                DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;

            case (byte) 0x0B://关机通知
                DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), this.device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
        }
        return null;
    }

    /**
     * Builds the broadcast for one record. The index becomes the current number, the time comes
     * from formatTestTime, and fillResult decodes the values, serializes and sends. data is the
     * whole raw payload, from which formatTestTime also reads an offset.
     */
    public final void handlePacket(int index,byte[] result, byte[] data, boolean isHc) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        deviceDetectionData.setCurrentNumber(String.valueOf(index));
        if (isHc) {
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
        } else {
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
        }
        // The same hex string serves as the source of the time offset and as the raw payload that
        // fillResult broadcasts.
        String in = HexUtils.bytesToHexUpper(data);
        String testTime = formatTestTime(result, in);
        deviceDetectionData.setTestTime(testTime);
        fillResult(result, in, deviceDetectionData, baseDetectionData);
    }

    @Override
    public void setTimestamp(long time) {
        // The command is addressed with the device's machine code, and the current time goes in as
        // hex from TimeUtils.toHexTime.
        String timeStr = buildCommand(device.getMachineCode(), "", TimeUtils.toHexTime(time));
        try {
            this.sendObject(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendObject(Object msg) {
        UUID characteristic = UUID.fromString("");//发数据的uuid

        // msg must be a hex string; its toString is converted to bytes and written unchanged.
        byte[] cmd = HexUtils.hexToBytes(msg.toString());
        writeBytes(characteristic, cmd);
    }

    /**
     * Types that match no branch return without writing. Otherwise state is formatted into the
     * payload, followed by four zero hex digits.
     */
    @Override
    public void sendTextWithLength(String type, int state) {

        String cmd = "";
        if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "000000" + String.format("", state) + "0000");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "" + String.format("", state) + "0000");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "" + String.format("", state) + "0000");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "" + String.format("", state) + "0000");
        } else {
            return;
        }
        this.sendObject(cmd);
    }

    /**
     * Decodes the 21-byte record. Bytes 13, 14 and the high nibble of 15 form the value through
     * SNReceiveParser.formatValue. Byte 12 picks the indicator and byte 16 the unit. The high
     * nibble of byte 19 is the level, and the low nibble of byte 17 picks the label passed to
     * setTestNutritionalTime.
     */
    public final void fillResult(byte[] result, String in, DeviceDetectionData deviceDetectionData, BaseDetectionData baseDetectionData) {
        IndicatorResultsInfo indicatorResultsInfo = new IndicatorResultsInfo();
        byte org_QC = result[10];
        int n_val = result[13] & 0xff;
        int m_val = result[14] & 0xff;
        // Only the high nibble is used, so 0xA3 gives 10.
        int e_val = (result[15] & 0xf0) >> 4;

        byte nk = result[15];


        String v = SNReceiveParser.formatValue(n_val,m_val,e_val);

        byte dtype = result[12];

        byte unit = result[16];

        byte glu_q = result[19];

        Unit unit_str = null;

        // Level 0 keeps the measured value and levels 1 to 3 replace it with a localized message.
        // Any higher level sets no indicator.
        int level = (glu_q & 0xf0) >> 4;
        int background_level = result[17] & 0x0f;

        String beforeAfterTime = "";

        // A low nibble of 0 to 2 picks a label; any other value leaves the initial one.
        if (background_level == 0x00) {
            beforeAfterTime = "";
        } else if (background_level == 0x01) {
            beforeAfterTime = "";
        } else if (background_level == 0x02) {
            beforeAfterTime = "";
        }

        // Unit codes 0 to 5 are mapped; any other code leaves unit_str null.
        switch (unit) {
            case 0:
                unit_str = new Unit("");
                break;
            case 1:
                unit_str = new Unit("");
                break;
            case 2:
                unit_str = new Unit("");
                break;
            case 3:
                unit_str = new Unit("");
                break;
            case 4:
                unit_str = new Unit("");
                break;
            case 5:
                unit_str = new Unit("");
                break;
        }


        String by = beforeAfterTime ;

        // Indicator type 0x00 fills GLU and 0x01 fills UA. For any other type the result is
        // broadcast with no indicator and no type set.
        if (dtype == 0x00) {
            if (level == 0x00) {
                indicatorResultsInfo.setGLU(buildResult(v,unit_str.getDesc()));
            } else if (level == 0x01) {
                //               未检出质控数值
                v = AppContext.getContext().getString(R.string.not_checked_quality_control_values);
                indicatorResultsInfo.setGLU(buildResult(v,unit_str.getDesc()));
            } else if (level == 0x02) {
//               测试错误
                v = AppContext.getContext().getString(R.string.test_error);
                indicatorResultsInfo.setGLU(buildResult(v,unit_str.getDesc()));
            }else if (level == 0x03) {
//               测试错误
                v = AppContext.getContext().getString(R.string.test_error);
                indicatorResultsInfo.setGLU(buildResult(v,unit_str.getDesc()));
            }
            deviceDetectionData.setType("");
        } else if (dtype == 0x01) {
            if (level == 0x00) {
                indicatorResultsInfo.setUA(buildResult(v,unit_str.getDesc()));
            } else if (level == 0x01) {
                //               未检出质控数值
                v = AppContext.getContext().getString(R.string.not_checked_quality_control_values);
                indicatorResultsInfo.setUA(buildResult(v,unit_str.getDesc()));
            } else if (level == 0x02) {
//               测试错误
                v = AppContext.getContext().getString(R.string.test_error);
                indicatorResultsInfo.setUA(buildResult(v,unit_str.getDesc()));
            }else if (level == 0x03) {
//               测试错误
                v = AppContext.getContext().getString(R.string.test_error);
                indicatorResultsInfo.setUA(buildResult(v,unit_str.getDesc()));
            }
            deviceDetectionData.setType("");
        }
        indicatorResultsInfo.setTestNutritionalTime(by);
        deviceDetectionData.setResult(indicatorResultsInfo);
        baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
        DeviceBroadcastReceiver.sendRawData(AppContext.getContext(), device, in, baseDetectionData);
    }

    /**
     * Combines the six date bytes of the record (year counted from 2000) with a seconds offset
     * read from the raw hex. If the date fails to parse it counts as 0 ms, so only the offset
     * remains.
     */
    public final String formatTestTime(byte[] result, String in) {
        int y = result[0] & 0xff;
        int m = result[1] & 0xff;
        int d = result[2] & 0xff;
        int h = result[3] & 0xff;
        int iii = result[4] & 0xff;
        int s = result[5] & 0xff;
        //日期处理
        String datestr = TimeUtils.formatDate(2000 + y, m, d, h, iii, s);

        // Characters 28 to 36 are raw bytes 14 to 17, read big-endian as seconds. The int cast
        // keeps the low 32 bits as signed, so FFFFFFFF gives -1 s and moves the time back.
        String firstStr = in.substring(28, 36);
        long timeLong = (int) Long.parseLong(firstStr, 16) * 1000L;
        //时间处理
        SimpleDateFormat format = new SimpleDateFormat("");
        long dateOld;
        try {
            dateOld = format.parse(datestr).getTime(); // 转换为时间戳
        } catch (ParseException e) {
            e.printStackTrace();
            dateOld = 0L;
        }
        // The parsed date plus the offset is formatted again into the returned string.
        long totalTime = dateOld + timeLong;
        SimpleDateFormat format2 = new SimpleDateFormat("");
        Date date3 = new Date(totalTime);
        return format2.format(date3);

    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    /**
     * Types that match no branch send nothing; a match builds a fixed command for this device's
     * machine code.
     */
    @Override
    public void sendText(String type) {
        String cmd = "";
        if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else {
            return;
        }
        this.sendObject(cmd);
    }

    /**
     * No characteristics are listed; writes use the UUID chosen in sendObject.
     */
    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[0];
    }

    /**
     * Same pattern as sendText: unmatched types return without writing.
     */
    @Override
    public void sendData(String type) {
        String cmd = "";
        if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (type.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else {
            return;
        }
        this.sendObject(cmd);
    }

    /**
     * The command is written at once; the start acknowledgement is handled separately under opcode
     * 0x0A in parseDetection.
     */
    @Override
    public void startMeasure() {
        String cmd = buildCommand(device.getMachineCode(), "", "");
        this.sendObject(cmd);
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    /**
     * No pairing is requested before use.
     */
    @Override
    public boolean requiresBonding() {
        return false;
    }

    /**
     * The clock write is the first command after connecting; its acknowledgement, opcode 0x06,
     * leads to another write.
     */
    @Override
    public void onConnected() {
        this.setTimestamp(System.currentTimeMillis());
    }
}
