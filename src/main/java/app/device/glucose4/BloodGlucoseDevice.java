/*
 * Drives a Bluetooth LE blood glucose meter. Incoming chunks are fed byte by byte into a receive
 * parser, and complete frames are decoded by parseDetection, which switches on the status byte at
 * index 3. It broadcasts results, error codes, history records and device states rather than
 * returning them. History frames hold several records each: parseHistory slices them by a
 * model-dependent record length and parseHistoryRecord formats each one, while historyCount runs
 * across frames. Commands are hex strings written to the single FFB2 characteristic; connecting
 * sends the clock first, and its acknowledgement triggers command 07.
 */
package app.device.glucose4;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import app.device.util.StringUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.torbedor.bpmanager.R;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import java.util.ArrayList;
import java.util.UUID;

public class BloodGlucoseDevice extends BaseDeviceDriver {
    final static public String TAG = BloodGlucoseDevice.class.getSimpleName();
    public boolean shortFrame = false;
    /**
     * Not reset per frame: it accumulates across history frames and is cleared only when it equals
     * the total announced by the final packet.
     */
    public int historyCount;//历史记录次数累计

    public final SNReceiveParser parser;//协议解析器

    /**
     * The same final parser instance handles every request call for the life of this driver.
     */
    public BloodGlucoseDevice(DeviceManager manager, SNDevice device) {
        super(manager);
        // 协议解析器
        parser = new SNReceiveParser(this);
    }


    @Override
    public UUID[] getServiceUuids() {
        // Service FFB0 with characteristic FFB2, the characteristic sendObject writes every
        // command to.
        return new UUID[]{
                UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb"),
        };
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{
                UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"),
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        return null;
    }


    @Override
    public DeviceDetectionData request(UUID uuid, byte[] data) {
        // Every byte is fed in order; if several frames complete within one chunk, only the last
        // non-null result is returned, and null means none completed.
        DeviceDetectionData deviceDetectionData = null;
        for (int i = 0; i < data.length; i++) {
            DeviceDetectionData validResultData = parser.feed(data[i]);
            if (validResultData != null) {
                deviceDetectionData = validResultData;
            }
        }
        return deviceDetectionData;
    }

    @Override
    public DeviceDetectionData parseDetection(byte[] data, byte[] uuid) {
        String hexData = HexUtils.bytesToHexUpper(data);
        // In the uppercase hex text each byte is two characters, so characters 2..6 are bytes 1
        // and 2, the model code; the frame needs at least 3 bytes for this substring.
        String dataProduce = hexData.substring(2, 6);
        // 型号不符时通知设备类型错误，继续解析
        if (!"001C".equals(dataProduce) && !"001B".equals(dataProduce)) {
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        // 仪器状态
        switch (data[3]) {
            // Byte 4 selects the report kind: 0x01 is an out-of-range reading shown as text
            // instead of a number, 0x00 is a meter error with byte 5 mapped to E-1..E-8.
            case 0x02:
                BaseDetectionData baseResultData = new BaseDetectionData();
                DeviceDetectionData resultData = new DeviceDetectionData();
                resultData.setTestTime(TimeUtils.now());
                if (data[4] == 0x01) {
                    baseResultData.setCode("04");
                    // 测量结果错误
                    IndicatorResultsInfo indicatorData = new IndicatorResultsInfo();
                    // An unlisted byte 5 still attaches the indicator, just without a GLU value.
                    if (data[5] == 0x01) {
                        baseResultData.setMsg("测试结果高于仪器测量范围");
                        String hi = AppContext.getString(R.string.above_range);
                        indicatorData.setGLU(buildResult(hi, ""));
                    } else if (data[5] == 0x02) {
                        baseResultData.setMsg("测试结果低于仪器测量范围");
                        String lo = AppContext.getString(R.string.below_range);
                        indicatorData.setGLU(buildResult(lo, ""));
                    }
                    resultData.setResult(indicatorData);
                } else if (data[4] == 0x00) {
                    // In the error branch the base code and message stay unset; only the error
                    // fields carry the reason.
                    if (data[5] == 0x01) {
                        resultData.setErrorMsg("电力不足");
                        resultData.setErrorCode("E-1");
                    } else if (data[5] == 0x02) {
                        resultData.setErrorMsg("测试环境温度过高或过低");
                        resultData.setErrorCode("E-2");
                    } else if (data[5] == 0x03) {
                        resultData.setErrorMsg("错误操作，比如使用用过的试条");
                        resultData.setErrorCode("E-3");
                    } else if (data[5] == 0x04) {
                        resultData.setErrorMsg("校正码检测失败");
                        resultData.setErrorCode("E-4");
                    } else if (data[5] == 0x05) {
                        resultData.setErrorMsg("仪器吸入样本到测试完成之间，拔条");
                        resultData.setErrorCode("E-5");
                    } else if (data[5] == 0x06) {
                        resultData.setErrorMsg("仪器参数错误");
                        resultData.setErrorCode("E-6");
                    } else if (data[5] == 0x07) {
                        resultData.setErrorMsg("吸样不足");
                        resultData.setErrorCode("E-7");
                    } else if (data[5] == 0x08) {
                        resultData.setErrorMsg("吸样不畅");
                        resultData.setErrorCode("E-8");
                    }
                }
                baseResultData.setData(GsonUtils.toJson(resultData));

                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, hexData, baseResultData);
                // Every case returns null, so results reach listeners only through
                // DeviceBroadcastReceiver.
                return null;

            case 0x03://开始测试，吸血
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                return null;

            case 0x04://测试值
                BaseDetectionData baseResultData1 = new BaseDetectionData();
                baseResultData1.setCode("04");
                baseResultData1.setMsg("当前测试值");
                DeviceDetectionData resultData1 = new DeviceDetectionData();
                IndicatorResultsInfo indicatorData = new IndicatorResultsInfo();
                resultData1.setType("bloodGlucose");
                // 结果值数组
                byte[] resultBytes = new byte[15];
                // Copies 15 bytes from index 4, so this frame must be at least 19 bytes or
                // arraycopy throws; within the copy, bytes 0..5 are the timestamp, 9 and 10 the
                // value, 11 the digit nibbles, 12 the unit.
                System.arraycopy(data, 4, resultBytes, 0, 15);
                // 检测时间
                int year = 2000 + (resultBytes[0] & 0xff);//数据越界问题(java）byte值完全用的是补码表示，而 byte转成int 时不改变原数据，就导致负数对应的int正数值变大;与 0xff 相与，是保证低8位原封不动，其余高位清"0”，计算结果是正数
                int month = resultBytes[1] & 0xff;
                int day = resultBytes[2] & 0xff;
                int hour = resultBytes[3] & 0xff;
                int minute = resultBytes[4] & 0xff;
                int second = resultBytes[5] & 0xff;
                // 血糖值
                int intVolume = (resultBytes[11] & 0xF0) >> 4;//获取高4位
                int decimalLength = Integer.parseInt(HexUtils.toBinaryString(resultBytes[11]).substring(4, 8), 2);//获取低4位
                String num = SNReceiveParser.formatValue(resultBytes[9] & 0xff, resultBytes[10] & 0xff, intVolume);
                float value = StringUtils.toFloatOrZero(num);
                // A zero value drops the frame silently: nothing is broadcast.
                if (value == 0) {
                    return null;
                }
                // The unit byte is widened to int; only 0x01 is significant, both for the range
                // check and for the mg/dL label.
                int unit_type = resultBytes[12];
                // An in-range value is re-rendered with String.valueOf, so 5.6f becomes "5.6";
                // outside the range the text replaces it.
                num = rangeText(value, unit_type);
                resultData1.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, second));
                indicatorData.setGLU(buildResult(num, unit_type == 0x01 ? "mg/dL" : "mmol/L"));// 血糖值
                resultData1.setResult(indicatorData);
                baseResultData1.setData(GsonUtils.toJson(resultData1));
                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, hexData, baseResultData1);
                return null;

            case 0x05://历史值
                // Byte 6 is the first packet sequence; zero means the meter holds no history,
                // reported as code 05 with no data and no raw hex.
                if ((data[6] & 0xff) == 0) {
                    // 无历史数据
                    BaseDetectionData emptyResultData = new BaseDetectionData();
                    emptyResultData.setCode("05");
                    emptyResultData.setMsg("无历史数据");
                    emptyResultData.setData(null);
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null, emptyResultData);
                    return null;
                }
                parseHistory(data, hexData);
                return null;

            case 0x06://时间设置成功
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                // After the clock is acknowledged, command 07 with payload 0000 is sent, chaining
                // the next step of the connection sequence off this reply.
                sendObject(buildCommand(device.getMachineCode(), "07", "0000"));
                return null;

            case 0x07://SN返回结果
                byte[] sn = new byte[12];
                // Bytes 4..15 are stored via setSn as trimmed hex text, so the frame needs at
                // least 16 bytes.
                System.arraycopy(data, 4, sn, 0, 12);
                device.setSn(HexUtils.toHexString(sn).trim());
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                return null;

            case 0x08://清除历史数据结果
                // Byte 7 carries the outcome; values other than 0x00 and 0x01 broadcast nothing.
                if (data[7] == 0x01) {
                    //返回操作结果true
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (data[7] == 0x00) {
                    //返回操作结果false
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                return null;

            case 0x0A://开始测试
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                return null;

            case 0x0B://关机
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                return null;

            // Unknown status bytes are ignored.
            default:
                return null;
        }
    }

    private void parseHistory(byte[] receData, String hexData) {
        // Reset on every frame so a 9-byte fallback in one frame does not leak into the next.
        shortFrame = false;
        byte unit;
        int pktSquence;
        int maxSquence;
        int currentNumber;
        int totalNumber = 0; // 取最后的结果信息，方能获取到总数
        unit = receData[5];
        pktSquence = receData[6] & 0xff;//包起始序列号
        maxSquence = receData[7] & 0xff;//包终止序列号
        currentNumber = receData[8] & 0xff;//有效数据包数（最大5）
        if (pktSquence == maxSquence) {
            // Only the final packet yields a total: packet 3 of 3 holding 2 records gives
            // (3-1)*5+2 = 12, while earlier packets leave it 0.
            totalNumber = (pktSquence - 1) * 5 + currentNumber;//总包数计算方式
        }
        ArrayList<byte[]> historyDatas = new ArrayList<>();
        // Model 001B records are 10 bytes because they include a seconds byte; 001C and any other
        // code use 9.
        int itemLength = 9;
        if ("001C".equals(device.getMachineCode())) {
            //3合一
        } else if ("001B".equals(device.getMachineCode())) {
            itemLength = 10;
        }
        int startIndex = 9;
        for (int i = 0; i < currentNumber; i++) {
            // arraycopy throws once fewer than itemLength bytes remain after startIndex.
            try {
                byte[] oneHistory = new byte[itemLength];
                System.arraycopy(receData, startIndex, oneHistory, 0, itemLength);
                historyDatas.add(oneHistory);
                startIndex = startIndex + itemLength;
            } catch (ArrayIndexOutOfBoundsException e) {
                // 数据长度不足时按短帧重新解析
                itemLength = 9;
                // The whole frame is re-sliced from byte 9 at 9 bytes per record, discarding what
                // was collected, keeping as many whole records as fit, then the outer loop ends.
                shortFrame = true;
                historyDatas.clear();
                startIndex = 9;
                for (int j = 0; j < currentNumber; j++) {
                    try {
                        byte[] oneHistory = new byte[itemLength];
                        System.arraycopy(receData, startIndex, oneHistory, 0, itemLength);
                        historyDatas.add(oneHistory);
                        startIndex = startIndex + itemLength;
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        // A still-incomplete trailing record is dropped.
                        break;
                    }
                }
                break;
            }
        }
        for (byte[] data : historyDatas) {
            // Incremented before each record is parsed, so the first record of a transfer reports
            // 1.
            ++historyCount;
            parseHistoryRecord(data, unit, totalNumber, hexData);
        }
    }

    /**
     * Unit byte 0x01 means mg/dL, with a range of 20..600. Any other value is treated as mmol/L,
     * with 1.1..33.3. Outside the range, the low or high text replaces the number.
     */
    private static String rangeText(float value, int unit) {
        // Bounds are inclusive, so exactly 20 or 600 stays numeric; NaN fails both comparisons and
        // comes back as "NaN".
        if (value < (unit == 0x01 ? 20 : 1.1)) {
            return AppContext.getString(R.string.below_range);
        } else if (value > (unit == 0x01 ? 600 : 33.3)) {
            return AppContext.getString(R.string.above_range);
        }
        return String.valueOf(value);
    }

    //解析读取到的历史数据
    private void parseHistoryRecord(byte[] receData, byte unit, int totalNumber, String hexData) {
        BaseDetectionData baseResultData = new BaseDetectionData();
        baseResultData.setCode("05");
        baseResultData.setMsg("历史数据值");
        DeviceDetectionData resultData = new DeviceDetectionData();
        resultData.setType("bloodGlucose");
        IndicatorResultsInfo indicatorData = new IndicatorResultsInfo();
        // currentNumber is recorded before the reset, so the last record reports the full total
        // and the next transfer restarts at 1; with totalNumber 0 on non-final packets the reset
        // cannot fire early.
        resultData.setTotalNumber(String.valueOf(totalNumber));
        resultData.setCurrentNumber(String.valueOf(historyCount));
        if (historyCount == totalNumber) {
            historyCount = 0;
        }
        // 检测时间
        int year = 2000 + (receData[0] & 0xff);//数据越界问题
        int month = receData[1] & 0xff;
        int day = receData[2] & 0xff;
        int hour = receData[3] & 0xff;
        int minute = receData[4] & 0xff;
        int second = 0;
        // 血糖值
        String num = "";
        byte[] currentBlood = new byte[2];
        int startIndex = 5;
        // Only model 001B with full 10-byte records has seconds at offset 5, moving the value to
        // 6; otherwise the value is at 5 and seconds stay 0.
        if ("001B".equals(device.getMachineCode()) && !shortFrame) {
            second = receData[5] & 0xff;
            startIndex = 6;
        }
        System.arraycopy(receData, startIndex, currentBlood, 0, currentBlood.length);
        // FFFF and 0000 are checked before conversion as above-range and below-range markers.
        if ((currentBlood[0] & 0xff) == 0xFF && (currentBlood[1] & 0xff) == 0xFF) {
            num = AppContext.getString(R.string.above_range);
        } else {
            if (currentBlood[0] == 0x00 && currentBlood[1] == 0x00) {
                num = AppContext.getString(R.string.below_range);
            } else {
                // Other pairs are converted with toFloatValue, then get the same unit range check
                // as live readings.
                num = rangeText(SNReceiveParser.toFloatValue(currentBlood[0] & 0xff, currentBlood[1] & 0xff), unit);
            }
        }
        resultData.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, second));
        indicatorData.setGLU(buildResult(num, unit == 0x01 ? "mg/dL" : "mmol/L"));// 血糖值
        resultData.setResult(indicatorData);
        baseResultData.setData(GsonUtils.toJson(resultData));
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, hexData, baseResultData);
    }

    @Override
    public void sendObject(Object data) {
        // The argument's toString must be hex text; it is converted to bytes and written to FFB2.
        writeBytes(UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"), HexUtils.hexToBytes(data.toString()));
    }

    @Override
    public void onConnected() {
        // Syncing the meter clock is the first command after connecting; the 0x06 acknowledgement
        // drives the next one.
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public void setTimestamp(long time) {
        String str = TimeUtils.toHexTime(time);
        // Command 06 carries the time as hex text from TimeUtils.toHexTime.
        String hex = buildCommand(device.getMachineCode(), "06", str);
        sendObject(hex);
    }

    @Override
    public void sendText(String unit) {
        // 0001 maps to command 05 with payload 0000 and 0002 to payload 0001; other codes send
        // nothing.
        if ("0001".equals(unit)) {
            //设置mg
            sendObject(buildCommand(device.getMachineCode(), "05", "0000"));
        } else if ("0002".equals(unit)) {
            //设置mml
            String cmd = buildCommand(device.getMachineCode(), "05", "0001");
            sendObject(cmd);
        }
    }

    @Override
    public void setFlag(boolean enabled) {
        String cmd;
        // Same command 05 as sendText: false sends payload 0000, true sends 0001.
        if (!enabled) {
            cmd = buildCommand(device.getMachineCode(), "05", "0000");
        } else {
            cmd = buildCommand(device.getMachineCode(), "05", "0001");
        }
        sendObject(cmd);
    }

    @Override
    public void startMeasure() {
        if (device == null) return;
        // Command 08 with payload FFFF; nothing is sent while no device is attached.
        String cmd = buildCommand(device.getMachineCode(), "08", "FFFF");
        sendObject(cmd);
    }

    @Override
    public void sendData(String mode) {
        if (device == null) return;
        // Also command 08: mode 0001 sends payload 0000, mode 0002 sends 0001, any other mode
        // sends nothing.
        if ("0001".equals(mode)) {
            //清除的单位mg/dL
            String cmd = buildCommand(device.getMachineCode(), "08", "0000");
            sendObject(cmd);
        } else if ("0002".equals(mode)) {
            //清除的单位mmol/L
            String cmd = buildCommand(device.getMachineCode(), "08", "0001");
            sendObject(cmd);
        }
    }
}
