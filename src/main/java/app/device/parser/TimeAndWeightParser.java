/*
 * Drives a scale whose data frames start with 0xCE and report weight and resistance, live or with
 * a timestamp of their own. On connect it writes the current time. request() takes every
 * notification: it first matches short status frames exactly, then decodes 11-byte live frames
 * through parseMeasurement and 18-byte timestamped frames inline. Results leave only as
 * broadcasts. The prompt flag links the 18-byte path to the F200 prompt, and sendText sets it
 * again.
 */
package app.device.parser;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import app.base.common.tools.TimeUtils;
import device.receive.DeviceBroadcastReceiver;
import device.exception.DeviceException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class TimeAndWeightParser extends BaseDeviceDriver {



    /**
     * While true, each F200 frame broadcasts a code-05 prompt; an 18-byte frame clears it, and
     * sendText sets it true again.
     */
    public boolean prompt=true;

    public TimeAndWeightParser(DeviceManager manager, SNDevice device) {
        super(manager);
    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
                UUID.fromString("")
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[0];
    }

    /**
     * Pushes the phone clock as soon as the link is up; request() broadcasts time-set success when
     * an F100 frame comes back.
     */
    @Override
    public void onConnected() {
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public void setTimestamp(long timestamp) {
        try {

            // 时间戳转化为String
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(timestamp));
            // Calendar.MONTH counts from zero, so one is added: March is read as 2 and sent as 3.
            String sr = "" +
                    String.format("", calendar.get(Calendar.YEAR)) +
                    String.format("", calendar.get(Calendar.MONTH) + 1) +
                    String.format("", calendar.get(Calendar.DAY_OF_MONTH)) +
                    String.format("", calendar.get(Calendar.HOUR_OF_DAY)) +
                    String.format("", calendar.get(Calendar.MINUTE)) +
                    String.format("", calendar.get(Calendar.SECOND));
            // The string goes through sendObject, which hex-decodes it; any exception is printed
            // and not rethrown.
            sendObject(sr.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DeviceDetectionData request(UUID chUuid, byte[] data) {
        // Upper-case hex, two characters per byte, so byte n sits at characters 2n and 2n+1; every
        // substring below relies on this.
        String dataString = HexUtils.bytesToHexUpper(data);
        // A case fires only on a whole-frame match, so these codes act on 2-byte frames alone;
        // longer frames fall through to the header check.
        switch (dataString) {
            case "F100":
                try {
                    // The never-taken throw keeps the catch of the checked DeviceException legal,
                    // since sendObject declares none; the same pattern recurs below.
                    if (false) {
                        throw (DeviceException) null;
                    }
                    sendObject("");
                } catch (DeviceException e) {
                    e.printStackTrace();
                }
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;
            case "F200":
                if (prompt){
                    BaseDetectionData promptData = new BaseDetectionData();
                    promptData.setCode("05");
                    promptData.setMsg("");
                    promptData.setData(null);
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null,
                            promptData);
                }

                break;
            case "F201":
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                break;
            case "F300":
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            default:
                break;
        }

        // The cast is required: 0xCE alone is the int 206, which a signed byte (at most 127) never
        // equals.
        if (data[0] == (byte) 0xCE) {
            if (data.length == 11) {
                // Unless the device asks for process data, only frames whose byte 9 is 0 are
                // parsed, so interim readings are dropped.
                if (device.isOpenProcessData() || data[9] == 0) {
                    parseMeasurement(data, dataString);
                }
            } else if (data.length == 18) {
                // An 18-byte frame carries its own time in bytes 11–17; it clears prompt and goes
                // out as code 05.
                prompt=false;
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                baseDetectionData.setCode("05");
                baseDetectionData.setMsg("");
                DeviceDetectionData detectionData = new DeviceDetectionData();
                detectionData.setType("HeightAndWeight");
                IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();

                // Weight is bytes 3–4 little-endian, byte 4 first: bytes 0x6A,0x18 give "186A" =
                // 6250, and byte 8 picks the unit.
                String weightString = dataString.substring(8, 10) + dataString.substring(6, 8);
                int weightTemp = Integer.parseInt(weightString, 16);
                applyWeightUnit(resultsInfo, weightTemp, data[8]);

                // Bytes 11–12 are read big-endian (0x01,0x02 gives 258) and become the first
                // argument of formatDate.
                String heigString = dataString.substring(22, 26);
                int heigTemp = Integer.parseInt(heigString, 16);

                // Masking with 0xff turns each byte into 0–255, so 0xC8 gives 200 instead of -56.
                detectionData.setTestTime(TimeUtils.formatDate(heigTemp, data[13] & 0xff, data[14] & 0xff, data[15] & 0xff, data[16] & 0xff, data[17] & 0xff));

                detectionData.setResult(resultsInfo);
                baseDetectionData.setData(GsonUtils.toJson(detectionData));
                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, dataString, baseDetectionData);
            }
        }
        // Always null; every decoded result has already gone out as a broadcast.
        return null;
    }

    @Override
    public void sendText(String expected) {
        prompt=true;
        try {
            if (false) {
                throw (DeviceException) null;
            }
            sendObject("");
        } catch (DeviceException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startMeasure() {
        try {
            if (false) {
                throw (DeviceException) null;
            }
            sendObject("");
        } catch (DeviceException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendObject(Object s) {
        // Every outgoing command passes through here: its text is hex-decoded and written to one
        // fixed characteristic.
        writeBytes(UUID.fromString(""), HexUtils.hexToBytes(s.toString()));

    }

    /**
     * Decodes an 11-byte live frame: byte 9 decides final (code 04, process flag "false") or
     * interim (flag "true"), bytes 3–4 give weight in the unit of byte 8, bytes 5–7 give
     * resistance, and the phone's current time is attached.
     */
    public final void parseMeasurement(byte[] data, String dataString) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        DeviceDetectionData detectionData = new DeviceDetectionData();
        if (data[9] == 0x00) {//当前测量结束
            baseDetectionData.setCode("04");
            baseDetectionData.setMsg("");
            detectionData.setProcessData("false");
        } else {
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
            detectionData.setProcessData("true");
        }

        IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();
        detectionData.setType("HeightAndWeight");
        detectionData.setTestTime(TimeUtils.now());
        String weightString = dataString.substring(8, 10) + dataString.substring(6, 8);
        int weightTemp = Integer.parseInt(weightString, 16);
        applyWeightUnit(resultsInfo, weightTemp, data[8]);

        String pFour = dataString.substring(2, 4);
        String stateString = dataString.substring(4,6);

        // Resistance is bytes 5–7 little-endian: 0x20,0x01,0x00 gives "000120" = 288, sent as the
        // text "288".
        String resistanceString = dataString.substring(14, 16) + dataString.substring(12, 14) + dataString.substring(10, 12);
        resistanceString = String.valueOf(Integer.parseInt(resistanceString, 16));
        resultsInfo.setResistance(buildResult(resistanceString,null));

        detectionData.setResult(resultsInfo);
        baseDetectionData.setData(GsonUtils.toJson(detectionData));
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, dataString, baseDetectionData);
    }


    /**
     * Converts the raw weight count to text for the unit byte, mostly via BigDecimal built from
     * the exact double and rounded HALF_UP; a unit byte outside 0–10 keeps the initial text and
     * unit.
     */
    public final void applyWeightUnit(IndicatorResultsInfo resultsInfo, double weight, byte unitBit) {

        String weighStr = String.format("", weight);
        String unit = "";
        switch (unitBit) {
            case 0:
                //采用公斤
                weighStr = new BigDecimal(0.01 * weight).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                break;
            // Raw 6250 gives 62.5 × 2.20462262185 = 137.788…, shown as "137.79".
            case 1:
                //采用磅
                weighStr = new BigDecimal(0.01 * weight * 2.20462262185).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 2:
                //采用斯通
                weighStr = new BigDecimal(0.01 * weight * 0.157473).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 3:
                //采用斤
                weighStr = new BigDecimal(0.01 * weight * 2).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 4:
                //采用克
                weighStr = String.format("", 0.01 * weight * 1000);
                unit = "";
                break;
            case 5:
                //采用盎司
                BigDecimal temp = new BigDecimal(weight / 28.34952).setScale(1, BigDecimal.ROUND_HALF_UP);
                BigDecimal f = temp.multiply(new BigDecimal(0.0625f));
                String[] floats = String.valueOf(f).split("\\.");
                String s = floats[1];
                weighStr = floats[0] + ":" + (Double.parseDouble("0." + s) * 16);
                unit = "";
                break;
            case 6:
                // Uses the raw count without the 0.01 factor: 6250 × 0.03527 = 220.4375, shown as
                // "220.4".
                weighStr = new BigDecimal(0.03527 * weight).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 7:
                //毫升（水/饮料）
                weighStr = String.format("", weight);
                unit = "ml(water)";
                break;
            case 8:
                //毫升（牛奶）
                weighStr = new BigDecimal(weight / 1.03).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                unit = "ml(milk)";
                break;
            case 9:
                // The ×10000 and ÷10000 cancel, leaving weight × 0.035273962: 6250 gives 220.46…,
                // shown as "220.5".
                weighStr = new BigDecimal(weight * 10000 * 0.035273962 / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 10:
                // 6250 × 22446 / 65536 / 10 = 214.06…, shown as "214.1".
                weighStr = new BigDecimal(weight * 22446 / 65536 / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            default:
                break;
        }
        resultsInfo.setWeight(buildResult(weighStr, unit));

    }

}
