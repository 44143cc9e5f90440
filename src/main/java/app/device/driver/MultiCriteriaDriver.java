/*
 * Turns frames from a multi-criteria meter into glucose and uric acid results, device states and
 * serial numbers, and builds the command frames it writes back. Incoming bytes go through request,
 * which feeds them one at a time to an SNReceiveParser built with this driver. parseDetection
 * takes a complete frame and dispatches on byte 3, broadcasting each outcome through
 * DeviceBroadcastReceiver instead of returning it. History frames pass through parseHistory into
 * parseRecord, which share the currentNumber counter across frames. On connect the meter's clock
 * is set, and the meter's time-set acknowledgement makes the driver send a further command.
 */
package app.device.driver;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import com.dortano.multicriteriasdk.R;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.UUID;

/*
 * Driver for the multi-criteria meter: parses its response frames and sends commands.
 */
public class MultiCriteriaDriver extends BaseDeviceDriver {
    /**
     * Reassembles frames byte by byte for request; it holds a reference back to this driver.
     */
    public SNReceiveParser decoder;
    /**
     * Running count of history records broadcast so far. It is kept across history frames and set
     * back to 0 in parseRecord only when it equals the announced total, which happens on the last
     * frame.
     */
    public int currentNumber;


    /**
     * The device argument is not stored here; the device field used by the other methods is
     * inherited.
     */
    public MultiCriteriaDriver(DeviceManager manager, @NonNull SNDevice device) {
        super(manager);
        decoder = new SNReceiveParser(this);

    }

    /**
     * History frame: command at byte 5, frame index at byte 6, frame total at byte 7,
     * record count at byte 8, then 11-byte records starting at byte 9.
     */
    public final void parseHistory(byte[] bytes, byte[] rawValue) {

        //Measurement cursor
        int idx = 5;
        //Command word（1 byte)
        byte command = bytes[idx++];

        //Index of this frame
        int currentTimes = bytes[idx++] & 0xff;

        // Total number of frames in this history download.
        int totalTimes = bytes[idx++] & 0xff;

        //Number of records in this frame
        int frameCount = bytes[idx++] & 0xff;

        // Records begin at byte 9, which is where the four header reads above leave the cursor.
        idx = 9;

        // The total is only known on the last frame
        int recordCount;
        // The total assumes every earlier frame held 5 records. For example, frame 3 of 3 carrying
        // 2 records gives (3 - 1) * 5 + 2 = 12. Frames before the last pass 0 as the total.
        if (currentTimes == totalTimes) {
            recordCount = (currentTimes - 1) * 5 + frameCount;
        } else {
            recordCount = 0;
        }

        ArrayList<byte[]> list = new ArrayList<>();
        // Stops after frameCount records, or sooner if fewer than 11 bytes remain. A short frame
        // therefore yields fewer records instead of throwing.
        for (int i = 0; i < frameCount && idx + 11 <= bytes.length; i++) {
            byte[] dest = new byte[11];
            System.arraycopy(bytes, idx, dest, 0, 11);
            list.add(dest);
            idx += 11;
        }

        for (byte[] arr : list) {
            // Incremented before parseRecord so that record numbers start at 1.
            currentNumber++;
            parseRecord(arr, command, recordCount, rawValue);
        }


    }

    /**
     * Builds one detection from an 11-byte history record and broadcasts it with the hex of the
     * whole raw frame. totalItemCount is 0 unless the record comes from the last frame.
     */
    public final void parseRecord(byte[] eachOne, byte command, int totalItemCount, byte[] rawValue) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        baseDetectionData.setCode("");
        baseDetectionData.setMsg("");


        //Record layout: 6 date bytes, 2 value bytes, unit flag at byte 10
        int idx = 0;
        DeviceDetectionData detectionData = new DeviceDetectionData();
        IndicatorResultsInfo indicatorResultInfo = new IndicatorResultsInfo();

        detectionData.setTotalNumber(String.valueOf(totalItemCount));
        detectionData.setCurrentNumber(String.valueOf(currentNumber));

        // On frames before the last the total is 0 while currentNumber is at least 1, so no reset
        // happens. With a total of 12, the counter returns to 0 after the 12th record, and the
        // next download starts numbering at 1 again.
        if (currentNumber == totalItemCount) {
            currentNumber = 0;
        }

        // The year byte is an offset from 2000, so a byte of 24 gives 2024.
        int yyyy = 2000 + (eachOne[idx++] & 0xFF);//year
        int mm = eachOne[idx++] & 0xFF;//month
        int dd = eachOne[idx++] & 0xFF;//day
        int hh = eachOne[idx++] & 0xFF;//hour
        int ff = eachOne[idx++] & 0xFF;//minute
        int ss = eachOne[idx++] & 0xFF;//second

        String time = TimeUtils.formatDate(yyyy, mm, dd, hh, ff, ss);
        String result = null;
        String result_israsisi = null;
        byte[] data = new byte[2];
        // Bytes 6 and 7 of the record hold the measured value.
        System.arraycopy(eachOne, 6, data, 0, 2);

        // Both bytes 0xFF mark a high error and both bytes 0x00 a low error. In either case the
        // numeric string is "0" and the error text becomes the result.
        if ((int) (data[0] & 0xff) == (int) (0xff) && (int) (data[1] & 0xff) == (int) (0xff)) {
            result = AppContext.getString(R.string.hight_err);
            result_israsisi = 0 + "";
        } else if (data[0] == 0 && data[1] == 0) {
            result = AppContext.getString(R.string.low_err);
            result_israsisi = 0 + "";
        } else {
            float result_israsis = SNReceiveParser.toFloatValue(data[0] & 0xff, data[1] & 0xff);
            result = result_israsis + "";
            result_israsisi = result_israsis + "";
        }


        detectionData.setTestTime(time);
        String unitDesc;

        // The command byte from history frame byte 5 picks the indicator: 0 and 1 fill GLU, 2 and
        // 3 fill UA. Any other value leaves the result empty.
        if (command == (byte) 0) {
            //Blood glucose
            detectionData.setType("");
            unitDesc = (eachOne[10] == 1 ? new Unit("") : new Unit("")).getDesc();

            // An error reported by the device goes straight to buildResult, bypassing the range
            // checks in fillGlucose.
            if (result.equals(AppContext.getString(R.string.low_err)) || result.equals(AppContext.getString(R.string.hight_err))) {
                indicatorResultInfo.setGLU(buildResult(result, unitDesc));
            } else {
                fillGlucose(indicatorResultInfo, unitDesc, Float.parseFloat(result_israsisi));
            }


        } else if (command == (byte) 1) {
            detectionData.setType("");

            unitDesc = (eachOne[10] == 1 ? new Unit("") : new Unit("")).getDesc();

            if (result.equals(AppContext.getString(R.string.low_err)) || result.equals(AppContext.getString(R.string.hight_err))) {
                indicatorResultInfo.setGLU(buildResult(result, unitDesc));
            } else {
                fillGlucose(indicatorResultInfo, unitDesc, Float.parseFloat(result_israsisi));
            }

        } else if (command == (byte) 2) {
            detectionData.setType("");

            unitDesc = (eachOne[10] == 1 ? new Unit("") : new Unit("")).getDesc();
            if (result.equals(AppContext.getString(R.string.low_err)) || result.equals(AppContext.getString(R.string.hight_err))) {
                indicatorResultInfo.setUA(buildResult(result, unitDesc));
            } else {
                // The parsed value is multiplied by 10 before the range check, so 35.2 is checked
                // as 352.
                fillUricAcid(indicatorResultInfo, unitDesc, Float.parseFloat(result_israsisi) * 10);

            }


        } else if (command == (byte) 3) {
            detectionData.setType("");

            unitDesc = (eachOne[10] == 1 ? new Unit("") : new Unit("")).getDesc();

            if (result.equals(AppContext.getString(R.string.low_err)) || result.equals(AppContext.getString(R.string.hight_err))) {
                indicatorResultInfo.setUA(buildResult(result, unitDesc));
            } else {
                fillUricAcid(indicatorResultInfo, unitDesc, Float.parseFloat(result_israsisi) * 10);
            }
        }

        // The filled indicator set is serialized to JSON as the data of the envelope. It is
        // broadcast together with the raw frame in uppercase hex.
        detectionData.setResult(indicatorResultInfo);


        baseDetectionData.setData(GsonUtils.toJson(detectionData));
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(rawValue), baseDetectionData);
    }


    /**
     * Feeds every byte to the decoder and returns only the last frame this buffer completes.
     * Earlier frames completed in the same buffer are dropped from the return value, and null
     * comes back if none completes. The uuid is not used.
     */
    @Override
    public DeviceDetectionData request(UUID uuid, byte[] buffer) {
        DeviceDetectionData r = null;
        for (int i = 0; i < buffer.length; i++) {
            DeviceDetectionData d = decoder.feed(buffer[i]);
            if (d != null) {
                r = d;
            }
        }
        return r;
    }

    @Override
    public DeviceDetectionData parseDetection(byte[] response, byte[] rawValue) {
        // Characters 2 to 5 of the hex string are bytes 1 and 2 of the frame. The frame must have
        // at least 3 bytes or substring throws.
        String code = HexUtils.bytesToHexUpper(response).substring(2, 6);

        DeviceDetectionData data = null;

        // When this holds, a DEVICE_TEPY_ERROR state is broadcast, but the frame is still
        // dispatched below.
        if (!"".equals(code) && !"".equals(code)) {
            device.getName();
            device.getBleNamePrefix();
            device.getMac();
            SimpleDateFormat dateFormat = LogUtils.dateFormat;
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }

        BaseDetectionData baseDetectionData;
        DeviceDetectionData detectionData;

        // The payload cursor starts right after the frame type byte.
        int idx = 4;
        // Byte 3 is the frame type. Types not listed here are ignored.
        switch (response[3]) {
            case (byte) 0x3:
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                break;
            case (byte) 0x8:

                // Byte 7 is the clear result: 1 means success and 0 means failure. Any other value
                // broadcasts nothing.
                byte byte1 = response[7];
                if (byte1 == (byte) 1) {
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (byte1 == (byte) 0) {
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }

                break;
            case (byte) 0x6:

                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                String type = "";
                String date = "";
                // Once the meter confirms the time set by onConnected, a further command is sent.
                sendObject(buildCommand(device.getMachineCode(), type, date));
                break;

            case (byte) 0x0A:
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            case (byte) 0x0B:
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;

            case (byte) 0x07:

                byte[] arr = new byte[12];
                // Bytes 4 to 15 are the serial number, so the frame needs at least 16 bytes. The
                // serial is stored on the device before DEVICEINFO_SN is broadcast, so listeners
                // can read it from the device.
                System.arraycopy(response, idx, arr, 0, 12);


                String backSerial = HexUtils.toHexString(arr).trim();
                device.setSn(backSerial);
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));

                break;
            case (byte) 0x02:

                baseDetectionData = new BaseDetectionData();
                detectionData = new DeviceDetectionData();
                detectionData.setTestTime(TimeUtils.now());
                // Byte 4 selects the report kind. With 1, byte 5 gives 1 for a high error and 2
                // for a low error, and the error text goes into errorCode. With 0, byte 5 is a
                // status code from 0 to 9.
                if (response[4] == (byte) 0x01) {
                    baseDetectionData.setCode("");
                    if ((int) response[5] == 1) {
                        //High error
                        detectionData.setErrorMsg("");
                        detectionData.setErrorCode(AppContext.getString(R.string.hight_err));
                    } else if ((int) response[5] == 2) {
                        //Low error
                        detectionData.setErrorMsg("");
                        detectionData.setErrorCode(AppContext.getString(R.string.low_err));
                    }

                } else if (response[4] == (byte) 0x00) {

                    baseDetectionData.setCode("");
                    baseDetectionData.setMsg("");

                    byte msgByte = response[5];
                    switch (msgByte) {
                        case 1:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 2:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 3:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 4:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 5:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 6:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 7:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 8:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 9:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                        case 0:
                            detectionData.setErrorMsg("");
                            detectionData.setErrorCode("");
                            break;
                    }
                }

                // Broadcast even when byte 4 is neither 0 nor 1. In that case the data carries
                // only the test time.
                baseDetectionData.setData(GsonUtils.toJson(detectionData));
                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(rawValue), baseDetectionData);
                break;


            case (byte) 0x04:

                baseDetectionData = new BaseDetectionData();
                detectionData = new DeviceDetectionData();
                IndicatorResultsInfo indicatorResultInfo = new IndicatorResultsInfo();

                String time = "";
                // Bytes 4 to 9 hold the date and time, with the year as an offset from 2000. Byte
                // 10 is skipped.
                int yyyy = (int) (response[idx++] & 0xff) + 2000;
                int mm = response[idx++] & 0xff;
                int dd = response[idx++] & 0xff;
                int hh = response[idx++] & 0xff;
                int ff = response[idx++] & 0xff;
                int ss = response[idx++] & 0xff;
                time = TimeUtils.formatDate(yyyy, mm, dd, hh, ff, ss);


                idx++;
                //Byte 11 (high) + byte 12 (low)
                int command = (response[idx] << 8) + response[idx + 1];
                idx += 2;
                //Value part
                int mentiss7 = (response[idx++] & 0xff);
                int mentiss8 = (response[idx++] & 0xff);

                Integer.parseInt(HexUtils.toBinaryString(response[idx++]).substring(4, 8), 2);

                // Byte 16 is the unit flag, so this frame needs at least 17 bytes.
                byte unit = response[idx++];
                float result = SNReceiveParser.toFloatValue(mentiss7, mentiss8);

                detectionData.setTestTime(time);
                if (command == 0) {
                    //Blood glucose
                    detectionData.setType("");
                    // Glucose accepts unit flags 0 and 1, and uric acid accepts 2 and 1. Any other
                    // flag leaves the indicator unset.
                    if (unit == 0) {
                        fillGlucose(indicatorResultInfo, "", result);
                    } else if (unit == 1) {
                        fillGlucose(indicatorResultInfo, "", result);
                    }
                } else if (command == 1) {
                    detectionData.setType("");

                    if (unit == 2) {
                        fillUricAcid(indicatorResultInfo, "", result * 10);
                    } else if (unit == 1) {
                        fillUricAcid(indicatorResultInfo, "", result * 10);
                    }

                }
                detectionData.setResult(indicatorResultInfo);
                baseDetectionData.setCode("");
                baseDetectionData.setMsg("");
                baseDetectionData.setData(GsonUtils.toJson(detectionData));
                DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(rawValue), baseDetectionData);
                break;


            case (byte) 0x05:

                //Field 7: index of this frame, field 8: total number of frames
                int frameIndex = response[6] & 0xff;
                int frameTotal = response[7] & 0xff;

                // An index and total of 0 mean there is no history. An envelope with null data and
                // null raw hex is broadcast, and parseHistory is skipped.
                if (frameIndex == 0 && frameTotal == 0) {
                    BaseDetectionData baseDetectionDataFailed = new BaseDetectionData();
                    baseDetectionDataFailed.setCode("");
                    baseDetectionDataFailed.setMsg("");
                    baseDetectionDataFailed.setData(null);
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null, baseDetectionDataFailed);
                    break;
                }

                // parseHistory reads its own header fields from bytes 5 to 8.
                parseHistory(response, rawValue);

                break;
        }
        // data is never assigned, so this method always returns null. Its results leave only
        // through broadcasts.
        return data;
    }

    @Override
    public void setTimestamp(long time) {
        // TimeUtils.toHexTime turns the time into hex, which is embedded in the command frame.
        // onConnected calls this.
        sendObject(buildCommand(device.getMachineCode(), "", TimeUtils.toHexTime(time)));
    }

    /**
     * Fills the glucose result, marking values outside the meter's range as low or high.
     */
    public final void fillGlucose(IndicatorResultsInfo indicatorResultInfo, String diaType, float result) {
        //glucose
        String glucoseVal = "";
        // For the first unit the accepted range is 1.1 to 33.3, and for the second it is 20 to
        // 600, bounds included. For example, 0.9 becomes the low error text and 33.3 stays
        // numeric. If diaType matches neither unit, the value stays empty.
        if (diaType.equals(new Unit("").getDesc())) {
            if (result < 1.1) {
                glucoseVal = AppContext.getString(R.string.low_err);
            } else if (result > 33.3) {
                glucoseVal = AppContext.getString(R.string.hight_err);
            } else {
                glucoseVal = String.valueOf(result);
            }
        } else if (diaType.equals(new Unit("").getDesc())) {
            if (result < 20) {
                glucoseVal = AppContext.getString(R.string.low_err);
            } else if (result > 600) {
                glucoseVal = AppContext.getString(R.string.hight_err);
            } else {
                glucoseVal = String.valueOf(result);
            }
        }

        indicatorResultInfo.setGLU(buildResult(glucoseVal, diaType));

    }

    /**
     * Fills the uric acid result, marking values outside the meter's range as low or high.
     */
    public final void fillUricAcid(IndicatorResultsInfo indicatorResultInfo, String diaType, float result) {
        //uricAcid
        String uricAcid = "";
        // For the first unit the accepted range is 181 to 1188, and for the second it is 3 to 20,
        // bounds included. Callers pass values already multiplied by 10.
        if (diaType.equals(new Unit("").getDesc())) {
            if (result < 181) {
                uricAcid = AppContext.getString(R.string.low_err);
            } else if (result > 1188) {
                uricAcid = AppContext.getString(R.string.hight_err);
            } else {
                uricAcid = String.valueOf(result);
            }
        } else if (diaType.equals(new Unit("").getDesc())) {
            if (result < 3) {
                uricAcid = AppContext.getString(R.string.low_err);
            } else if (result > 20) {
                uricAcid = AppContext.getString(R.string.hight_err);
            } else {
                uricAcid = String.valueOf(result);
            }
        }

        indicatorResultInfo.setUA(buildResult(uricAcid, diaType));

    }

    /**
     * Send command; unknown commands are ignored.
     *
     * @param command
     */
    @Override
    public void sendCommand(String command) {


        String cmd;
        // Only the fixed command names listed here are recognised. Any other name returns without
        // writing.
        if (command.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (command.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (command.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if (command.equals("")) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else {
            return;
        }
        sendObject(cmd);
    }

    /**
     * send text; unknown texts are ignored.
     *
     * @param text
     */
    @Override
    public void sendText(String text) {
        String cmd;
        // Recognises the same kinds of fixed names as sendCommand. Unmatched text writes nothing.
        if ("".equals(text)) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if ("".equals(text)) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if ("".equals(text)) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else if ("".equals(text)) {
            cmd = buildCommand(device.getMachineCode(), "", "");
        } else {
            return;
        }
        sendObject(cmd);
    }

    @Override
    public void startMeasure() {
        // Writes the command frame that starts a measurement, built from the device's machine
        // code.
        sendObject(buildCommand(device.getMachineCode(), "", ""));
    }

    @Override
    public void sendObject(Object o) {
        // The object's string form is read as hex, converted to bytes and written to the write
        // characteristic.
        byte[] data = HexUtils.hexToBytes(o.toString());
        writeBytes(UUID.fromString(""), data);
    }

    @Override
    public UUID[] getWriteUuids() {
        // The single write characteristic, which sendObject uses.
        return new UUID[]{
                UUID.fromString("")
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        // No notify characteristics are listed; isAutoNotify returns true.
        return null;
    }

    @Override
    public UUID[] getServiceUuids() {
        // The single service the driver works with.
        return new UUID[]{
                UUID.fromString("")
        };
    }


    @Override
    public boolean isAutoNotify() {
        return true;
    }


    /**
     * Synchronous time
     */
    @Override
    public void onConnected() {
        // Sets the meter's clock from the phone's current time. The meter's 0x06 acknowledgement
        // then triggers the further command in parseDetection.
        long currentTimeMillis = System.currentTimeMillis();
        setTimestamp(currentTimeMillis);
    }
}
