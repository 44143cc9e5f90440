/*
 * Drives a Bluetooth blood glucose meter in both directions. request feeds notification bytes one
 * at a time into an SNReceiveParser built with this driver. parseDetection takes a whole frame,
 * branches on its command byte and reports states, errors, readings, history records and the
 * serial number through DeviceBroadcastReceiver. Every outgoing frame passes through sendObject.
 * On connection the clock is set with command 06, and the meter's cmd 6 acknowledgement triggers
 * command 07.
 */
package app.device.glucose;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import com.dortano.multicriteriasdk.R;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import java.text.SimpleDateFormat;
import java.util.UUID;

/**
 * des:
 * 血糖控制器
 */
public class GlucoseParser extends BaseDeviceDriver {
    public DeviceManager adapter;
    /**
     * Created in the constructor with this driver; request depends on it being non-null.
     */
    public SNReceiveParser reader;

    /**
     * Keeps only the last non-null result, so if two results complete in one chunk the first is
     * dropped. An empty array, or one that completes nothing, returns null.
     */
    @Override
    public DeviceDetectionData request(UUID characteristics, byte[] resultData) {
        DeviceDetectionData wrapper = null;
        for (int i = 0; i < resultData.length; i++) {
            DeviceDetectionData w = reader.feed(resultData[i]);
            if (w != null) {
                wrapper = w;
            }
        }
        return wrapper;
    }

    /**
     * Always returns null, because every outcome leaves by broadcast. Each branch reads fixed
     * offsets, so a frame too short for its branch throws, is caught below, and nothing is
     * broadcast for it.
     */
    @Override
    public DeviceDetectionData parseDetection(byte[] frameData, byte[] originalData) {
        //校验
        String result = HexUtils.bytesToHexUpper(frameData);
        String hex = HexUtils.bytesToHexUpper(originalData);
        try {
            //验证设备码
            String machineCode = result.substring(2, 6);
            // Hex characters 2–5 are frame bytes 1 and 2. A mismatch only broadcasts
            // DEVICE_TEPY_ERROR, and the frame is still handled by the switch below.
            if (!device.getMachineCode().equals(machineCode)) {
                device.getName();
                device.getBleNamePrefix();
                device.getMac();
                SimpleDateFormat dateFormat = LogUtils.dateFormat;
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
            }
            // The case labels are decimal values of this byte.
            byte cmd = frameData[3];
            switch (cmd) {
                case 1:
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CONNECTION_SUCCESS));
                    break;
                case 3:
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                    break;
                // A result frame without a record. Byte 4 = 1 gives code 04 with a high (byte 5 =
                // 1) or low (byte 5 = 2) out-of-range text. Byte 4 = 0 gives code 02, with byte 5
                // mapped to E-1 through E-8; values outside 1–8 leave the error fields empty. Any
                // other byte 4 still broadcasts, with no code set.
                case 2: {
                    BaseDetectionData baseDetectionData = new BaseDetectionData();
                    DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                    deviceDetectionData.setTestTime(TimeUtils.now());
                    if (frameData[4] == 1) {
                        baseDetectionData.setCode("04");
                        IndicatorResultsInfo results = new IndicatorResultsInfo();
                        if (frameData[5] == 1) {
                            baseDetectionData.setMsg("测试结果高于仪器测量范围");
                            String v = AppContext.getString(R.string.data_error_max);
                            results.setGLU(buildResult(v, ""));
                        } else if (frameData[5] == 2) {
                            baseDetectionData.setMsg("测试结果低于仪器测量范围");
                            String v = AppContext.getString(R.string.data_error_min);
                            results.setGLU(buildResult(v, ""));
                        }
                        deviceDetectionData.setResult(results);
                    } else if (frameData[4] == 0) {
                        baseDetectionData.setCode("02");
                        baseDetectionData.setMsg("测试错误");

                        switch (frameData[5]) {
                            case 0x01:
                                deviceDetectionData.setErrorMsg("电力不足");
                                deviceDetectionData.setErrorCode("E-1");
                                break;
                            case 0x02:
                                deviceDetectionData.setErrorMsg("超过仪器测试温度范围");
                                deviceDetectionData.setErrorCode("E-2");
                                break;
                            case 0x03:
                                deviceDetectionData.setErrorMsg("错误操作，比如使用用过的试条");
                                deviceDetectionData.setErrorCode("E-3");
                                break;
                            case 0x04:
                                deviceDetectionData.setErrorMsg("校正码检测失败");
                                deviceDetectionData.setErrorCode("E-4");
                                break;
                            case 0x05:
                                deviceDetectionData.setErrorMsg("仪器吸入样本到测试完成之间，拔条");
                                deviceDetectionData.setErrorCode("E-5");
                                break;
                            case 0x06:
                                deviceDetectionData.setErrorMsg("仪器参数错误");
                                deviceDetectionData.setErrorCode("E-6");
                                break;
                            case 0x07:
                                deviceDetectionData.setErrorMsg("吸样不足");
                                deviceDetectionData.setErrorCode("E-7");
                                break;
                            case 0x08:
                                deviceDetectionData.setErrorMsg("吸样不畅");
                                deviceDetectionData.setErrorCode("E-8");
                                break;
                        }
                    }
                    baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, hex, baseDetectionData);
                    return null;
                }
                // After reporting the clock acknowledgement, requests command 07 with payload 0000
                // for the same machine code.
                case 6:
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                    sendObject(buildCommand(device.getMachineCode(), "07", "0000"));
                    break;
                // A live reading, whose 14-byte record starts right after the command byte.
                case 4: {
                    BaseDetectionData baseDetectionData = new BaseDetectionData();
                    baseDetectionData.setCode("04");
                    baseDetectionData.setMsg("当前测试值");
                    parseRecord(frameData, 4, hex, baseDetectionData);
                    return null;
                }
                // Byte 4 is read unsigned, so 0xC8 counts as 200, not -56. A total of 0 is
                // broadcast as no history, with null hex and null data. Otherwise the record
                // starts at index 6, after the total and record-index bytes.
                case 5: {
                    int total = frameData[4] & 0xFF;
                    BaseDetectionData baseDetectionData = new BaseDetectionData();
                    if (total == 0) {
                        baseDetectionData.setCode("05");
                        baseDetectionData.setMsg("无历史数据");
                        baseDetectionData.setData(null);
                        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null, baseDetectionData);
                    } else {
                        baseDetectionData.setCode("05");
                        baseDetectionData.setMsg("历史数据值");
                        parseRecord(frameData, 6, hex, baseDetectionData);
                    }
                    return null;
                }
                // Bytes 4–15 become the SN stored on the device before DEVICEINFO_SN is broadcast.
                // A frame shorter than 16 bytes throws in arraycopy and is caught.
                case 7: {

                    int number = 12;
                    byte[] sn = new byte[number];
                    System.arraycopy(frameData, 4, sn, 0, number);
                    String snValue = HexUtils.toHexString(sn);
                    this.device.setSn(snValue.trim());
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                }
                break;
                case 11:
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                    break;
                case 10:
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                    break;
                // The result byte is at index 5 when byte 0 is 0x06, and at index 6 when it is
                // 0x07. For any other first byte, index stays 0 and byte 0 itself is tested. 1
                // means success, 0 failure, and any other value broadcasts nothing.
                case 8:
                    int index = 0;
                    if (frameData[0] == 0x06) {
                        index = 5;
                    } else if (frameData[0] == 0x07) {
                        index = 6;
                    }
                    if (frameData[index] == 1) {
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                    } else if (frameData[index] == 0) {
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                    }
                    break;
            }
        } catch (Exception e) {
            // Every exception from the branches above ends here and is printed only.
            e.printStackTrace();
            device.getName();
            device.getBleNamePrefix();
            device.getMac();
            e.getMessage();
            SimpleDateFormat dateFormat = LogUtils.dateFormat;
        }
        return null;
    }

    /**
     * 数字为预置指令，其他对象按十六进制字符串写入
     */
    @Override
    public void sendObject(Object command) {
        // Presets are matched by casting to Integer, so another Number type such as Long throws
        // ClassCastException. Integers other than 1–4 send nothing, and preset 3 goes through
        // setTimestamp. Any other object is written as the bytes of its hex string.
        if (command instanceof Number) {
            switch ((Integer) command) {
                case 1:
                    writeBytes(UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"), HexUtils.hexToBytes("534e0800120153494e4f54"));
                    break;
                case 2:
                    writeBytes(UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"), HexUtils.hexToBytes("534E0600120500001D"));
                    break;
                case 3:
                    setTimestamp(System.currentTimeMillis());
                    break;
                case 4:
                    writeBytes(UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"), HexUtils.hexToBytes("534E06001208000020"));
                    break;
            }
        } else {
            writeBytes(UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"), HexUtils.hexToBytes(command.toString()));
        }
    }

    /**
     * The flag is ignored; like sendText, this always sends preset 2.
     */
    @Override
    public void setFlag(boolean flag) {
        sendObject(2);
    }

    /**
     * Setting the clock at connect time starts the 06/07 exchange handled in parseDetection.
     */
    @Override
    public void onConnected() {
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public void startMeasure() {
        // Uses the same preset 4 frame as sendData.
        sendObject(4);
    }

    @Override
    public void sendText(String text) {
        sendObject(2);
    }

    @Override
    public void sendData(String text) {
        sendObject(4);
    }

    /**
     * Turns the epoch milliseconds into the hex payload of command 06 for this device's machine
     * code. A send failure is printed and not rethrown.
     */
    @Override
    public void setTimestamp(long times) {
        String data = TimeUtils.toHexTime(times);
        String commandCore = buildCommand(device.getMachineCode(), "06", data);
        try {
            sendObject(commandCore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param data   完整帧数据
     * @param index  数据开始位置
     * @param hex    原始十六进制
     * @param output 输出
     */
    public final void parseRecord(byte[] data, int index, String hex, BaseDetectionData output) {
        // Callers in this class pass index 4 for a live record and 6 for a history record; only 6
        // adds the count fields.
        IndicatorResultsInfo results = new IndicatorResultsInfo();
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        deviceDetectionData.setType("bloodGlucose");
        // Bytes 4 and 5 hold the total and a zero-based record index, reported one-based. For
        // example, 0x0A and 0x00 give total "10" and current "1".
        if (index == 6) {
            int total = data[4] & 0xFF;
            int current = data[5] & 0xFF;
            deviceDetectionData.setTotalNumber(String.valueOf(total));
            deviceDetectionData.setCurrentNumber(String.valueOf(current + 1));
        }
        // data needs at least index + 14 bytes, or arraycopy throws.
        byte[] record = new byte[14];
        //data[index](包开始位置)+record.length(数据长度)表示末尾
        System.arraycopy(data, index, record, 0, record.length);
        // Record bytes 0–5 hold the year as an offset from 2000, then month, day, hour, minute and
        // second, each read unsigned.
        int year = (record[0] & 0xff) + 2000;
        int month = record[1] & 0xff;
        int day = record[2] & 0xff;
        int hour = record[3] & 0xff;
        int minute = record[4] & 0xff;
        int second = record[5] & 0xff;
        int b6 = record[6] & 0xff;
        int b7 = record[7] & 0xff;
        float value = SNReceiveParser.toFloatValue(b6, b7);
        // Record byte 13 = 1 selects mg/dL, with a range of 20–600; any other value selects
        // mmol/L, with 1.1–33.3. Values outside the range become the low or high text, and the
        // bounds themselves print as numbers.
        if (record[13] == 1) {
            results.setGLU(buildResult(value < 20 ? AppContext.getString(R.string.data_error_min) : //Lo
                    value > 600 ? AppContext.getString(R.string.data_error_max) :
                            String.valueOf(value), "mg/dL"));
            //Hi

        } else {
            results.setGLU(buildResult(value < 1.1F ? AppContext.getString(R.string.data_error_min) ://Lo
                    value > 33.3f ?
                            AppContext.getString(R.string.data_error_max) :
                            String.valueOf(value), "mmol/L"));//Hi

        }

        //温度
        float temperature = (float) ((((record[9] & 0xFF) << 8) + (record[10] & 0xFF)) / 10.0);
        // Temperature comes from record bytes 9–10, big-endian, in tenths: 0x01 0x2C is 300,
        // giving 30.0.
        deviceDetectionData.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, second));
        deviceDetectionData.setTemperature(temperature + "");
        deviceDetectionData.setResult(results);
        output.setData(GsonUtils.toJson(deviceDetectionData));
        // The caller's code and message go out with the raw hex of the original notification.
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, hex, output);
    }

    public GlucoseParser(DeviceManager manager, SNDevice device) {
        super(manager);
        this.adapter = manager;
        this.reader = new SNReceiveParser(this);
    }

    @Override
    public UUID[] getReadUuids() {
        return null;
    }

    @Override
    public UUID[] getWriteUuids() {
        // This write list names ffb0, while sendObject writes to ffb2, the same characteristic as
        // the notify list.
        return new UUID[]{
                UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb"),
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
                UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"),
        };
    }
}
