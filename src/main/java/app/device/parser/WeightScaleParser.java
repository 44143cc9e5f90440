/*
 * Drives a scale whose measurement frames start with 0xCF and are exactly 11 bytes long. On
 * connect it writes one command. request() then matches three short status frames exactly and
 * hands accepted measurement frames to parseMeasurement, which decodes the P value, weight and
 * resistance and broadcasts them. The weight and resistance fields carry the last non-zero
 * readings from frame to frame, so a frame reporting zero repeats the earlier value. request()
 * itself returns null.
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
import java.util.UUID;

public class WeightScaleParser  extends BaseDeviceDriver {
    public WeightScaleParser(DeviceManager manager, SNDevice device) {
        super( manager);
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


    @Override
    public DeviceDetectionData request(UUID chUuid, byte[] data) {
        // Hex text of the frame, two characters per byte; the switch below fires only on whole
        // 2-byte frames.
        String dataString = HexUtils.bytesToHexUpper(data);
        switch (dataString) {
            case "F200": {
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                baseDetectionData.setCode("");
                baseDetectionData.setMsg("");
                baseDetectionData.setData(null);
                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null,
                        baseDetectionData);
                break;
            }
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

        // Byte 0 is compared as a cast byte because 0xCF is negative as a signed byte; unless
        // process data is enabled, only frames with byte 9 equal to 0 go on.
        if (data[0] == (byte) 0xCF && data.length == 11) {
            if (device.isOpenProcessData() || data[9] == 0)
                parseMeasurement(data, dataString);
        }
        return null;
    }

    @Override
    public void onConnected() {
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
        writeBytes(UUID.fromString(""), HexUtils.hexToBytes(s.toString()));
    }

    /**
     * Last non-zero raw weight, kept across frames and converted on every frame; it starts at 0,
     * so frames before the first non-zero weight report 0.
     */
    public double weight;
    /**
     * Last non-zero resistance, kept across frames in the same way as weight.
     */
    public int resistance;

    /**
     * Both branches take weight and resistance from the same byte positions; only the P value and
     * an optional state broadcast differ.
     */
    public final void parseMeasurement(byte[] data, String dataString) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        DeviceDetectionData detectionData = new DeviceDetectionData();
        if (data[9] == 0x00) {//当前测量结束
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
            detectionData.setProcessData("");
        } else {
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
            detectionData.setProcessData("");
        }

        IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();
        detectionData.setTestTime(TimeUtils.now());

        String pFour = dataString.substring(2, 4);
        String stateString = dataString.substring(4,6);
        // toBinaryString drops leading zeros, so a prefix test sees the highest set bit rather
        // than bit 7: 0x05 gives "101" and 0x80 gives "10000000".
        String state = Integer.toBinaryString(Integer.parseInt(stateString, 16));
        if (state.startsWith("")) {
            // Byte 1 is the P value in decimal: 0x48 gives 72.
            int p = Integer.parseInt(pFour, 16);
            resultsInfo.setP(buildResult("" + p,null));
            String weightString = dataString.substring(8, 10) + dataString.substring(6, 8);
            int weightTemp = Integer.parseInt(weightString, 16);
            // A zero weight keeps the previous value: after a frame with 6250, a frame reading 0
            // still reports 6250.
            if (weightTemp != 0) {
                weight = weightTemp;
            }
            applyWeightUnit(resultsInfo, weight, data[8]);

            // Resistance is bytes 5–7 little-endian: 0x20,0x01,0x00 gives 288.
            String resistanceString = dataString.substring(14, 16) + dataString.substring(12, 14) + dataString.substring(10, 12);
            int resistanceTemp = Integer.parseInt(resistanceString, 16);

            if (resistanceTemp != 0) {
                resistance = resistanceTemp;
            }
        } else {
            // This branch may broadcast TESTING_HEART_RATE, and P is set to fixed text instead of
            // byte 1.
            if (state.startsWith("")) {
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.TESTING_HEART_RATE));
            }
            resultsInfo.setP(buildResult("",null));
            String weightString = dataString.substring(8, 10) + dataString.substring(6, 8);
            int weightTemp = Integer.parseInt(weightString, 16);
            if (weightTemp != 0) {
                weight = weightTemp;
            }

            String resistanceString = dataString.substring(14, 16) + dataString.substring(12, 14) + dataString.substring(10, 12);
            int resistanceTemp = Integer.parseInt(resistanceString, 16);
            applyWeightUnit(resultsInfo, weight, data[8]);

            if (resistanceTemp != 0) {
                resistance = resistanceTemp;
            }
        }

        // Published from the field, so this is the last non-zero resistance seen, not necessarily
        // this frame's.
        resultsInfo.setResistance(buildResult(String.valueOf(resistance),null));

        detectionData.setResult(resultsInfo);
        detectionData.setType("");
        baseDetectionData.setData(GsonUtils.toJson(detectionData));
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, dataString, baseDetectionData);
    }

    /**
     * Same conversion table as in TimeAndWeightParser: raw 6250 gives "62.50" for unit 0 and
     * "137.79" for unit 1; a unit byte outside 0–10 keeps the initial text.
     */
    public final void applyWeightUnit(IndicatorResultsInfo resultsInfo, double weight, byte unitBit) {
        String weighStr = String.format("", weight);
        String unit = "";
        switch (unitBit) {
            case 0:
                //采用公斤
                weighStr = new BigDecimal(0.01 * weight).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                break;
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
                String[] floats = String.valueOf(f).split("");
                String s = floats[1];
                weighStr = floats[0] + "" + (Double.parseDouble("" + s) * 16);
                unit = "";
                break;
            case 6:
                // Uses the raw count without the 0.01 factor: 6250 gives "220.4".
                weighStr = new BigDecimal(0.03527 * weight).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 7:
                //毫升（水/饮料）
                weighStr = String.format("", weight);
                unit = "";
                break;
            case 8:
                //毫升（牛奶）
                weighStr = new BigDecimal(weight / 1.03).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                unit = "";
                break;
            case 9:
                // The ×10000 and ÷10000 cancel: 6250 × 0.035273962 gives "220.5".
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
