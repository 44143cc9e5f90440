/*
 * Drives a blood glucose and lipid meter: request feeds notification bytes one by one to an
 * SNReceiveParser, and parseDetection decodes a full frame whose fourth byte marks a live result
 * (4) or re-sent history (14). Each 10-byte record is mapped by its code to one indicator of a
 * shared IndicatorResultsInfo, with its text built by formatValue. The result is serialized to
 * JSON and broadcast with the raw frame hex, so callers get data from the broadcast, not from
 * return values.
 */
package app.device.bloodtest;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import com.dortano.multicriteriasdk.R;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.UUID;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

/**
 * <Pre>
 *   血糖血脂接口
 * </Pre>
 */
public class BloodTestDevice extends BaseDeviceDriver {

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

    /**
     * Frame assembler built with this driver; it receives every notification byte, and its output
     * is what request returns.
     */
    public SNReceiveParser formatter;


    public BloodTestDevice(DeviceManager handler, @NonNull SNDevice device) {
        super(handler);
        formatter = new SNReceiveParser(this);
    }

    /**
     * The object's string form is read as hex text and converted by HexUtils.hexToBytes before the
     * write.
     */
    @Override
    public void sendObject(Object data) {
        byte[] d = HexUtils.hexToBytes(data.toString());
        writeBytes(UUID.fromString(""), d);
    }

    /**
     * Bytes are fed in order; if several frames complete in one call, only the last result is
     * returned, and null comes back for empty input or when no frame finishes.
     */
    @Override
    public DeviceDetectionData request(UUID characteristicId, byte[] tempValues) {
        DeviceDetectionData detectionData = null;

        for (byte tempValue : tempValues) {
            DeviceDetectionData ret = formatter.feed(tempValue);
            if (ret != null) {
                detectionData = ret;
            }
        }

        return detectionData;
    }

    @Override
    public DeviceDetectionData parseDetection(byte[] value, byte[] receiveData) {
        // The frame is hex-encoded in upper case, so characters 2 to 5 are bytes 1 and 2; on a
        // mismatch with the device's machine code a wrong-type state is broadcast, and decoding
        // still goes on.
        String machineCode = HexUtils.bytesToHexUpper(value);
        if (!device.getMachineCode().equals(machineCode.substring(2, 6))) {
            device.getName();
            device.getBleNamePrefix();
            device.getMac();
            SimpleDateFormat dateFormat = LogUtils.dateFormat;
            DeviceBroadcastReceiver.sendDetectionState(AppContext.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        //测量数据
        BaseDetectionData baseDetectionData = new BaseDetectionData();

        DeviceDetectionData dortanoDetectionData = new DeviceDetectionData();
        IndicatorResultsInfo indicatorResultsInfo = new IndicatorResultsInfo();
        byte bloodTestDataType = value[3];
        // Header layout: byte 3 type, bytes 4 to 9 time, byte 10 record count, records from byte
        // 11; frames of 10 bytes or fewer, or of another type, produce no broadcast.
        if (value.length > 10 && (bloodTestDataType == 4 || bloodTestDataType == 14)) {
            // Year is an offset from 2000, e.g. 0x18 (24) gives 2024.
            int year = (value[4] & 0XFF) + 2000;
            int month = value[5] & 0XFF;
            int day = value[6] & 0XFF;
            int hour = value[7] & 0XFF;
            int minuter = value[8] & 0XFF;
            int second = value[9] & 0XFF;
            // The count is capped by the complete 10-byte records present, e.g. a 41-byte frame
            // claiming 5 records yields min(5, 30 / 10) = 3, so the copy below never reads past
            // the end.
            int reconrdsLength = Math.min(value[10] & 0XFF, (value.length - 11) / 10);
            if (bloodTestDataType == 4) {
                baseDetectionData.setCode("04");
                baseDetectionData.setMsg("");
            } else {
                baseDetectionData.setCode("");
                baseDetectionData.setMsg("历史数据补发");
            }
            String detectionTime = TimeUtils.formatDate(year, month, day, hour, minuter, second);
            dortanoDetectionData.setTestTime(detectionTime);

            byte[] data = new byte[10];
            for (int i = 0; i < reconrdsLength; i++) {
                System.arraycopy(value, 11 + 10 * i, data, 0, 10);
                // The first two record bytes form the indicator code that picks the switch case; a
                // code with no case leaves the record unused.
                int fpc = HexUtils.bytesToShortLE(data[1], data[0]);
                // Result type is the top two bits of byte 8, e.g. 0x80 gives 2 and a "<" prefix;
                // bytes 2 and 3 and the high nibble of byte 4 feed the number text.
                String warnInfoScan = formatValue((data[8] & 0XC0) >> 6, data[2] & 0XFF, data[3] & 0XFF, fpc, (data[4] & 0XF0) >> 4);
                byte dataUnit = data[5];
                String unit = null;
                // Byte 5 picks the unit; any value other than 0 or 1 leaves unit null.
                if (dataUnit == 0) {
                    unit = "";
                } else if (dataUnit == 1) {

                    unit = "";
                }
                // Type is reset on every record and only code 0 changes it, so the type sent is
                // that of the last record in the frame.
                dortanoDetectionData.setType("bloodLipids");
                switch (fpc) {
                    //总胆固醇
                    case 3:
                        indicatorResultsInfo.setCHOL(buildResult(warnInfoScan, unit));
                        break;
                    //高密度脂蛋白
                    case 4:
                        indicatorResultsInfo.setHDLC(buildResult(warnInfoScan, unit));
                        break;
                    case 5:
                        //甘油三脂
                        indicatorResultsInfo.setTG(buildResult(warnInfoScan, unit));
                        break;
                    //低密度脂蛋白
                    case 6:
                        indicatorResultsInfo.setLDLC(buildResult(warnInfoScan, unit));
                        break;
                    case 7:
                        indicatorResultsInfo.setNONHDLC(buildResult(warnInfoScan, unit));
                        break;
                    case 8:
                        indicatorResultsInfo.setTCHDLC(buildResult(warnInfoScan, unit));
                        break;
                    case 9:
                        indicatorResultsInfo.setLDLCHDLC(buildResult(warnInfoScan, unit));
                        break;

                    case 0:
                        // Boundary strings depend on the unit, 33.3 and 1.1 for unit 0, 600 and 20
                        // for unit 1, and are replaced by localized high or low text; other values
                        // pass unchanged.
                        if (dataUnit == 0) {
                            if (">33.3".equals(warnInfoScan)) {
                                warnInfoScan = AppContext.getString(R.string.high);
                            }
                            if ("<1.1".equals(warnInfoScan)) {
                                warnInfoScan = AppContext.getString(R.string.low);
                            }
                        } else if (dataUnit == 1) {
                            if (">600".equals(warnInfoScan)) {
                                warnInfoScan = AppContext.getString(R.string.high);
                            }
                            if ("<20".equals(warnInfoScan)) {
                                warnInfoScan = AppContext.getString(R.string.low);
                            }
                        }
                        indicatorResultsInfo.setGLU(buildResult(warnInfoScan, unit));
                        byte warnInfo = data[4];//提示信息
                        dortanoDetectionData.setType("bloodGlucose");
                        break;
                }
            }
            dortanoDetectionData.setResult(indicatorResultsInfo);
            baseDetectionData.setData(GsonUtils.toJson(dortanoDetectionData));
            DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(receiveData), baseDetectionData);
        }
        // Always null; the decoded result leaves only through the broadcast above.
        return null;
    }

    /**
     * Result type 3 gives the plain number text from SNReceiveParser, 2 and 1 prefix it with "<"
     * and ">", and 0 yields "----" only when value is 6 to 9, otherwise null.
     */
    public final String formatValue(int resultType, int unit, int pointSort, int value, int fg) {
        switch (resultType) {
            // 忽略
            case 0:
                if (6 <= value && value <= 9) {
                    return "----";
                }
                break;
            // 正常
            case 3:
                return SNReceiveParser.formatValue(unit, pointSort, fg);
            case 2:
                return "<" + SNReceiveParser.formatValue(unit, pointSort, fg);
            // 大于多少
            case 1:
                return ">" + SNReceiveParser.formatValue(unit, pointSort, fg);
            default:
                return null;
        }
        return null;
    }
}
