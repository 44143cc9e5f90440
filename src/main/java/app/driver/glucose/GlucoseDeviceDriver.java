/*
 * Decodes frames from a Bluetooth blood-glucose meter into state and result broadcasts, and builds
 * the command frames written back to it. request feeds incoming bytes one at a time to an
 * SNReceiveParser bound to this driver. parseDetection dispatches each frame on its type byte at
 * index 3 and sends everything through DeviceBroadcastReceiver instead of returning it. History
 * packets pass through parseHistory into parseRecord, with curr_his_count carried across packets
 * to number the records. Outgoing frames wrap a hex payload with buildCommand around the device
 * machine code and go out through sendObject.
 */
package app.driver.glucose;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.R;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import app.base.common.tools.TimeUtils;
import device.AppContext;
import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

/**
 * @Description:血糖驱动
 */
public class GlucoseDeviceDriver extends BaseDeviceDriver {
    public static final String TAG = GlucoseDeviceDriver.class.getSimpleName();
    //蓝牙服务
    public static final UUID SERVICE_UUID = UUID.fromString("");
    /**
     * Byte-at-a-time frame assembler; it is created with this driver so it can reach the driver's
     * state.
     */
    public SNReceiveParser gsonUtils;
    /**
     * When true, the next 0x07 frame is read as the serial number and the flag is cleared; when
     * false, a 0x07 frame counts as a time-set acknowledgement.
     */
    public boolean gainSN = false;
    /**
     * Running count of history records across packets; parseRecord resets it to 0 once it reaches
     * the announced total.
     */
    public int curr_his_count;

    public GlucoseDeviceDriver(DeviceManager manager, @NonNull SNDevice device) {
        super(manager);
        gsonUtils = new SNReceiveParser(this);
    }

    @Override
    public void onConnected() {
        // Sets the meter clock to the phone's current time as soon as the link is up.
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public DeviceDetectionData parseDetection(byte[] response, byte[] bytes) {
        //机器编码校验
        String bloodStandard = HexUtils.bytesToHexUpper(response);
        // Hex characters 2 to 6 are the upper-case hex of bytes 1 and 2, which must match the
        // paired device's machine code.
        String machineCode = bloodStandard.substring(2, 6);
        if (!device.getMachineCode().equals(machineCode)) {
            // A mismatch only broadcasts a device-type error; the frame is still dispatched below.
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        //帧分类
        switch (response[3]) {
            case 0x01://状态=连接
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CONNECTION_SUCCESS));
                break;
            case 0x02://状态=结果
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                deviceDetectionData.setTestTime(TimeUtils.now());
                IndicatorResultsInfo indicatorResultsInfo = null;
                // Byte 4 selects the kind of result frame: 0x01 is a final out-of-range reading
                // and 0x00 is a device error, with byte 5 giving the detail in both cases.
                if (response[4] == 0x01) {
                     indicatorResultsInfo = new IndicatorResultsInfo();
                    baseDetectionData.setCode("");
                    //推送最终检测完成的结果
                    if (response[5] == 0x01) {
                        //血糖
                        baseDetectionData.setMsg("");
                        // Byte 5 equal to 0x01 reports a reading above the meter's range, so the
                        // text is the "high" string and no number is given.
                        indicatorResultsInfo.setGLU(buildResult(AppContext.getString(R.string.sincare_hight),""));
                    } else if (response[5] == 0x02) {//低
                        //血糖
                        baseDetectionData.setMsg("");
                        indicatorResultsInfo.setGLU(buildResult(AppContext.getString(R.string.sincare_low),""));
                    }
                    // If byte 5 is neither 0x01 nor 0x02, the result is attached with no GLU value
                    // set.
                    deviceDetectionData.setResult(indicatorResultsInfo);
                } else if (response[4] == 0x00) {//报错信息
                    baseDetectionData.setCode("");
                    baseDetectionData.setMsg("");
                    // Error codes 0x01 to 0x08 each set their own message and code; any other
                    // value leaves the error fields unset.
                    switch (response[5]) {
                        case 0x01:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x02:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x03:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x04:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x05:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x06:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x07:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                        case 0x08:
                            deviceDetectionData.setErrorMsg("");
                            deviceDetectionData.setErrorCode("");
                            break;
                    }
                }
                // Whatever branch ran, the result is serialized to JSON and broadcast together
                // with the hex of the full raw frame in bytes.
                String dataJson = GsonUtils.toJson(deviceDetectionData);
                baseDetectionData.setData(dataJson);
                DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(bytes), baseDetectionData);
                break;
            case 0x03://数据
                // Bytes 4 and 5 form a big-endian unsigned progress value; for example 0x01, 0x2C
                // gives 256 + 44 = 300.
                int progress = (response[4] & 0xff) << 8 | response[5] & 0xff;
                final DeviceDetectionState dataPreview = new DeviceDetectionState();
                dataPreview.extraData.putInt("", progress);
                dataPreview.status = DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING;
                DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, dataPreview);
                break;
            case 0x04://单条数据
                byte[] responset = new byte[7];
                // A single record is the 7 bytes from index 4, so the frame needs at least 11
                // bytes; currit 0 leaves it outside history numbering.
                System.arraycopy(response, 4, responset, 0, 7);
                parseRecord(responset, false, 0, bytes);
                break;
            case 0x05://历史记录数据
                byte byte5 = response[5];
                int his_count = byte5 & 0xff;
                int his_tcount = response[4] & 0xff;
                // Byte 4 is the packet count and byte 5 the record count; both zero means the
                // meter holds no history, which is broadcast with no raw data.
                if (his_count == 0 && his_tcount == 0) {
                    //无历史数据
                    BaseDetectionData errdata = new BaseDetectionData();
                    errdata.setCode("");
                    errdata.setMsg("");
                    errdata.setData(null);
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, null, errdata);
                } else {
                    parseHistory(response);
                }
                break;
            case 0x07://设备信息获取 SN
                //根据gainSN判断是哪个指令
                if (gainSN) {
                    gainSN = false;
                    byte[] snByte = new byte[12];
                    // The serial number is the 12 bytes from index 4, turned into a hex string and
                    // trimmed.
                    System.arraycopy(response, 4, snByte, 0, 12);
                    String sn = HexUtils.toHexString(snByte).trim();
                    device.setSn(sn);
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                }else {
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                }
                break;
            case 0x08://清楚历史数据
                byte remindByte = response[5];
                // Only 0x01 (success) and 0x00 (failure) are broadcast; any other byte 5 sends
                // nothing.
                if (remindByte == 0x01)
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                else if (remindByte == 0x00)
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                break;
            case 0x06://设置时间返回
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;
            case 0x0A://推送测量初始化倒计时
                // Uses the same big-endian decoding as the 0x03 frame, but reports a
                // measurement-start countdown.
                int progress1 = (response[4] & 0xff) << 8 | response[5] & 0xff;
                final DeviceDetectionState dataPreview1 = new DeviceDetectionState();
                dataPreview1.extraData.putInt("", progress1);
                dataPreview1.status = DeviceDetectionState.DetectionStateEnum.STATE_START_TEST;
                DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, dataPreview1);
                break;
            default:
                break;
        }

        // Always returns null, because every outcome is delivered by broadcast.
        return null;
    }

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


    @Override
    public void sendObject(Object t) {
        final byte[] sleepData;
        if (t instanceof Number) {
            // Only the value 1 is mapped, to a fixed confirmation frame; other numbers write
            // nothing, and a non-integer Number such as 1.5 makes parseInt throw.
            switch (Integer.parseInt(t.toString())) {
                case 1:
                    //确认信息
                    sleepData = HexUtils.hexToBytes("");
                    writeBytes(SERVICE_UUID, sleepData);
                    break;
            }
        } else {
            // Any non-Number is treated as a hex string, which is how the command builders below
            // send their frames.
            sleepData = HexUtils.hexToBytes(t.toString());
            writeBytes(SERVICE_UUID, sleepData);
        }
    }

    @Override
    public void setFlag(boolean connect) {
        //发送指令
        String firstC = "";
        String header = "";
        String type = "";
        String doneC = "";
        // The payload parts are joined in order before buildCommand wraps them with the device
        // machine code.
        String hex = firstC + header + type + doneC;
        String command = buildCommand(device.getMachineCode(), "", hex);
        sendObject(command);
    }

    @Override
    public void startMeasure() {
        //发送指令
        String firstC = "";
        String header = "";
        String type = "";
        String doneC = "";
        String hex = firstC + header + type + doneC;
        // Built the same way as setFlag and sent through the hex-string path of sendObject.
        String command = buildCommand(device.getMachineCode(), "", hex);
        sendObject(command);
    }

    @Override
    public void sendCommand(String command) {
        //发送指令
        String firstC = "";
        String header = "";
        String type = "";
        String doneC = "";
        String hex = firstC + header + type + doneC;
        String data = buildCommand(device.getMachineCode(), "", hex);
        sendObject(data);
    }

    @Override
    public void sendText(String command) {
        //发送指令
        String data = buildCommand(device.getMachineCode(), "", "");
        sendObject(data);
    }

    @Override
    public void setTimestamp(long time) {
        //设置设备时间
        Calendar setDate = Calendar.getInstance();
        setDate.setTimeInMillis(time);
        // The year is sent as an offset from 2000, and the month gets 1 added because Calendar
        // months start at 0.
        int year = setDate.get(Calendar.YEAR) - 2000;
        int month = setDate.get(Calendar.MONTH) + 1;
        int day = setDate.get(Calendar.DAY_OF_MONTH);
        int hour = setDate.get(Calendar.HOUR_OF_DAY);
        int minute = setDate.get(Calendar.MINUTE);
        String time1 = HexUtils.toHexByte(year);
        String time2 = HexUtils.toHexByte(month);
        String time3 = HexUtils.toHexByte(day);
        String time4 = HexUtils.toHexByte(hour);
        String time5 = HexUtils.toHexByte(minute);
        // The field order (year, month, day, hour, minute) matches the order parseRecord reads
        // record time bytes.
        String type = time1 + time2 + time3 + time4 + time5;
        String data = buildCommand(device.getMachineCode(), "", type);
        sendObject(data);
    }

    @Override
    public DeviceDetectionData request(UUID service, byte[] response) {
        DeviceDetectionData result = null;
        // Every byte is fed even after a result appears, and only the last non-null result is
        // kept, so null means no frame completed in this chunk.
        for (int i = 0; i < response.length; i++) {
            byte b = response[i];
            DeviceDetectionData tmp = gsonUtils.feed(b);
            if (tmp != null) {
                result = tmp;
            }
        }
        return result;
    }

    public final void parseHistory(byte[] pieceData) {
        int begin, end;
        // Bytes 4 and 5 are the current and final packet indexes and byte 6 is the number of
        // records in this packet.
        begin = pieceData[4] & 0xff;
        end = pieceData[5] & 0xff;
        int curr = pieceData[6] & 0xff;
        int currit = 0;
        if (end == begin) {
            // The total is only known on the last packet, assuming 5 records in each earlier
            // packet: begin = end = 3 with curr = 2 gives 2 * 5 + 2 = 12; on earlier packets it
            // stays 0.
            currit = (begin - 1) * 5 + curr;
        }
        ArrayList<byte[]> KIA = new ArrayList<>();
        int index = 7;
        // Records are 8 bytes each from index 7, and the length check stops before reading past a
        // short packet.
        for (int i = 0; i < curr && index + 8 <= pieceData.length; i++) {
            byte[] targetArray = new byte[8];
            System.arraycopy(pieceData, index, targetArray, 0, 8);
            KIA.add(targetArray);
            index += 8;
        }
        for (byte[] part : KIA) {
            // The counter is increased before parsing, so the first record of a transfer is
            // numbered 1.
            curr_his_count++;
            parseRecord(part, true, currit, null);
        }
    }

    public final void parseRecord(byte[] respond, boolean flag, int currit, byte[] bsae) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        IndicatorResultsInfo indicatorResultsInfo = new IndicatorResultsInfo();
        if (flag) {
            //历史数据
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
            deviceDetectionData.setCurrentNumber(String.valueOf(curr_his_count));
            deviceDetectionData.setTotalNumber(String.valueOf(currit));
        } else {
            baseDetectionData.setCode("");
            baseDetectionData.setMsg("");
        }
        // The last record of the last packet makes the counter equal the total, so the next
        // transfer starts again from 0; when currit is 0 the counter is always at least 1 here and
        // no reset happens.
        if (curr_his_count == currit) {
            curr_his_count = 0;
        }

        // Record layout: bytes 0 to 4 are year offset, month, day, hour and minute, and bytes 5
        // and 6 are the glucose value; any eighth byte of a history record is not read.
        int yearTime = (respond[0] & 0xff) + 2000;
        int monthTime = respond[1] & 0xff;
        int dayTime = respond[2] & 0xff;
        int hourTime = respond[3] & 0xff;
        int minuteTime = respond[4] & 0xff;
        int tmp_3 = respond[5] & 0xFF;
        int tmp_4 = respond[6] & 0xFF;
        float gluVal = SNReceiveParser.toFloatValue(tmp_3, tmp_4);

        deviceDetectionData.setTestTime(TimeUtils.formatDate(yearTime, monthTime, dayTime, hourTime, minuteTime, 0));

        String testResult;
        // Values below 1.1 or above 33.3 are reported with the low or high text instead of a
        // number; for example 0.8 becomes low and 5.6 stays "5.6".
        if (gluVal < 1.1)
            testResult = AppContext.getString(R.string.sincare_low);
        else if (gluVal > 33.3)
            testResult = AppContext.getString(R.string.sincare_hight);
        else
            testResult = String.valueOf(gluVal);
        indicatorResultsInfo.setGLU(buildResult(testResult,""));
        deviceDetectionData.setType("");
        deviceDetectionData.setResult(indicatorResultsInfo);

        String dataJson = GsonUtils.toJson(deviceDetectionData);
        baseDetectionData.setData(dataJson);
        // History records pass null for the raw bytes, while single records pass the frame
        // received in parseDetection.
        DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(bsae), baseDetectionData);
    }
}
