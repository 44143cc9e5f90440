/*
 * Talks to a Bluetooth glucose meter: outgoing commands are hex frames for the device's machine
 * code, wrapped by SNReceiveLib.packRequest and written to the channel stored by onConnected.
 * Incoming bytes go one at a time through parse, a state machine whose progress lives in the
 * static fields of ReceiveState, so one frame may arrive over several onBytes calls. A completed
 * frame either gets a packed reply written back or has its inner data fed byte by byte to
 * frameDecoder. parseDetection turns decoded meter frames into broadcasts of readings, history
 * records and device states. historyIndex carries the history record count across frames.
 */
package app.device.protocol2;

import app.device.connect.BluetoothChannel;
import app.device.connect.DeviceProtocol;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import app.device.util.StringUtils;

import a.b.a.h.a.o;

import android.content.Context;

import com.dortano.multicriteriasdk.R;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import common.SNReceiveLib;
import app.base.common.tools.TimeUtils;
import device.AppContext;
import app.device.proto.DeviceProto;
import device.receive.DeviceBroadcastReceiver;
import device.receive.ReceiveState;
import device.receive.SNReceiveParser;
import protocol.wire.a_2;
import protocol.wire.i_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

// 血糖仪
public class GlucoseMeterDevice extends DeviceProtocol {

    public final String TAG = GlucoseMeterDevice.class.getSimpleName();
    public static final UUID SERVICE_UUID = UUID.fromString("e5b152ed-6b46-09e9-4678-665e9a972cbc");
    /**
     * Receives the inner data of completed data-request frames, one byte at a time, from parse; it
     * is built with this device.
     */
    public final SNReceiveParser frameDecoder = new SNReceiveParser(this);
    /**
     * Running number of the history record being reported: parseHistoryFrames raises it before
     * each record, and parseHistoryRecord sets it back to 0 once it equals the announced total.
     */
    public int historyIndex;

    public GlucoseMeterDevice(Context context, SNDevice device2) {
        super(context, device2);
    }

    /**
     * Set by onConnected; dispatchRawData writes only when it is non-null, while onData writes to
     * it directly, so replies from parse need onConnected to have run first.
     */
    public BluetoothChannel listener;

    @Override
    public UUID getUuid() {
        return SERVICE_UUID;
    }

    /**
     * Sends command "08" with body "0000"; buildFrame gives hex text, which is turned into bytes
     * and wrapped by packRequest before writing.
     */
    @Override
    public void onStart() {
        String comm = buildFrame(device.getMachineCode(), "08", "0000");
        byte[] cmmBody = HexUtils.hexToBytes(comm);
        byte[] postData = SNReceiveLib.packRequest(cmmBody);
        dispatchRawData(postData);
    }

    /**
     * Encodes the given millisecond time as five hex bytes (year minus 2000, month, day, hour,
     * minute) and sends them as the body of command "06". parse calls this with the current time
     * right after it sends a challenge reply.
     */
    @Override
    public void onTimeout(long sclock) {
        Calendar m = Calendar.getInstance();
        m.setTimeInMillis(sclock);
        int year = m.get(Calendar.YEAR) - 2000;
        // Calendar.MONTH counts from 0, so 1 is added to send months as 1 to 12, the same form the
        // 0x04 frame parser reads back.
        int month = m.get(Calendar.MONTH) + 1;
        int day = m.get(Calendar.DAY_OF_MONTH);
        int time = m.get(Calendar.HOUR_OF_DAY);
        int min = m.get(Calendar.MINUTE);
        String date = HexUtils.toHexByte(year) + HexUtils.toHexByte(month) + HexUtils.toHexByte(day) + HexUtils.toHexByte(time) + HexUtils.toHexByte(min) + "";
        String comm = buildFrame(device.getMachineCode(), "06", date);
        byte[] cmmBody = HexUtils.hexToBytes(comm);
        byte[] postData = SNReceiveLib.packRequest(cmmBody);
        dispatchRawData(postData);
    }

    /**
     * Until this runs, dispatchRawData drops outgoing frames without writing them.
     */
    @Override
    public void onConnected(BluetoothChannel channel) {
        listener = channel;
    }

    /**
     * Ignores the message text and sends the same "08" / "0000" frame as onStart.
     */
    @Override
    public void onMessage(String message) {
        String comm = buildFrame(device.getMachineCode(), "08", "0000");
        byte[] cmmBody = HexUtils.hexToBytes(comm);
        byte[] postData = SNReceiveLib.packRequest(cmmBody);
        dispatchRawData(postData);
    }

    /**
     * Ignores the flag and sends command "05" with body "0000"; onError sends the same frame.
     */
    @Override
    public void onFlag(boolean flag) {
        String comm = buildFrame(device.getMachineCode(), "05", "0000");
        byte[] cmmBody = HexUtils.hexToBytes(comm);
        byte[] postData = SNReceiveLib.packRequest(cmmBody);
        dispatchRawData(postData);
    }

    /**
     * The argument is hex text of a reply that parse has already packed with packResponse or
     * buildChallengeReply, so it is only turned into bytes and written, without packRequest.
     */
    @Override
    public void onData(Object data) {
        byte[] postData = HexUtils.hexToBytes(data.toString());
        listener.write(postData);
        data.toString();
        boolean debug = LogUtils.logEnabled;
    }

    @Override
    public void onError(String message) {
        String comm = buildFrame(device.getMachineCode(), "05", "0000");
        byte[] cmmBody = HexUtils.hexToBytes(comm);
        byte[] postData = SNReceiveLib.packRequest(cmmBody);
        dispatchRawData(postData);
    }

    /**
     * Common exit for packed request frames; with no connected channel the frame is not sent.
     */
    public void dispatchRawData(byte[] data) {
        if (null != listener) {
            listener.write(data);
        }
        HexUtils.bytesToHexUpper(data);
        boolean debug = LogUtils.logEnabled;
    }

    /**
     * Bytes must reach parse in arrival order, since each one moves the shared frame state
     * forward.
     */
    @Override
    public void onBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            parse(data[i]);
        }
    }

    /**
     * Step 1 hunts for the header, 2 checks its second byte, 3 reads the length, 4 the command, 5
     * the tag and 6 the body. payload is only created on the byte that completes a body; for every
     * other byte the method ends without sending anything.
     */
    private void parse(byte b) {
        ResponsePayload payload = null;
        switch (SNReceiveLib.stateIndex(ReceiveState.step)) {
            // Any byte other than 0xFE (254) is dropped while hunting for the header.
            case 1:
                if (b == (byte) 254) {
                    ReceiveState.step = 2;
                }
                break;
            // The header is 0xFE followed at once by 0x01; anything else starts the hunt again.
            case 2:
                if (b == (byte) 1) {
                    ReceiveState.step = 3;
                } else {
                    ReceiveState.step = 1;
                }
                break;
            // count works as the byte counter of the two-byte big-endian length. Example: 0x00
            // then 0x14 give length 20, so 20 - 8 = 12 body bytes are expected.
            case 3:
                ReceiveState.count++;
                if (ReceiveState.count == 1) {
                    ReceiveState.length = b & 0xff;
                } else if (ReceiveState.count == 2) {
                    ReceiveState.count = 0;
                    ReceiveState.length = ((ReceiveState.length & 0xff) << 8) + (b & 0xff);
                    // The length includes the eight bytes read in steps 1 to 5 (header, length,
                    // command, tag), so a value below 8 or a body larger than buffer makes the
                    // frame be dropped.
                    if (ReceiveState.length < 8 || ReceiveState.length - 8 > ReceiveState.buffer.length) {
                        ReceiveState.step = 1;
                    } else {
                        ReceiveState.step = 4;
                    }
                }
                break;
            // The two-byte big-endian command code is read the same way as the length and is then
            // matched to a ReceiveState constant.
            case 4:
                ReceiveState.count++;
                if (ReceiveState.count == 1) {
                    ReceiveState.tag = b & 0xff;
                } else if (ReceiveState.count == 2) {
                    ReceiveState.count = 0;
                    ReceiveState.tag = ((ReceiveState.tag & 0xff) << 8) + (b & 0xff);

                    // look up the command by its code
                    int cmdValue = ReceiveState.tag;
                    // tag held the command code only as scratch; it is cleared so step 5 starts
                    // from zero.
                    ReceiveState.tag = 0x0000;
                    // When no code matches, the command stays VALID_COMMAND; only the first eight
                    // entries of values() are searched.
                    ReceiveState state = ReceiveState.VALID_COMMAND;
                    ReceiveState[] values = ReceiveState.values();
                    for (int i = 0; i < 8; i++) {
                        ReceiveState value = values[i];
                        if (cmdValue == value.code) {
                            state = value;
                            break;
                        }
                    }
                    ReceiveState.command = state;

                    ReceiveState.step = 5;
                }
                break;
            // The tag read here stays in ReceiveState.tag through step 6 and is passed to
            // packResponse and buildChallengeReply so the reply carries it.
            case 5:
                ReceiveState.count++;
                if (ReceiveState.count == 1) {
                    ReceiveState.tag = b & 0xff;
                } else if (ReceiveState.count == 2) {
                    ReceiveState.count = 0;
                    ReceiveState.tag = ((ReceiveState.tag & 0xff) << 8) + (b & 0xff);
                    ReceiveState.count = 0;
                    ReceiveState.step = 6;
                }
                break;
            // A body that would run past buffer is discarded and the hunt for a header restarts.
            case 6:
                byte[] dataBytes = ReceiveState.buffer;
                if (ReceiveState.count >= dataBytes.length) {
                    ReceiveState.step = 1;
                    ReceiveState.count = 0;
                    break;
                }
                int data_len = ReceiveState.count++;
                dataBytes[data_len] = b;
                //数据位
                if (ReceiveState.count == ReceiveState.length - 8) {
                    ReceiveState.step = 1;
                    byte[] data = ReceiveState.buffer;
                    int dataLen = ReceiveState.count;

                    payload = new ResponsePayload();
                    switch (ReceiveState.command) {
                        // Builds a SessionKeyResponse with error code 0 and a key taken from the
                        // UTF-8 bytes of RANDOM_STRING, packed as command 0x0001 with the received
                        // tag; its hex becomes primaryReply.
                        case COMMAND_GET_SCRECT_KEY: {
                            String message = "result = " + data;
                            boolean debug = LogUtils.logEnabled;
                            String RANDOM_STRING = "";

                            int tag_code = ReceiveState.tag;
                            byte[] p = null;
                            try {
                                DeviceProto.SessionKeyResponse.Builder resp = DeviceProto.SessionKeyResponse.newBuilder();
                                DeviceProto.ErrorInfo.Builder error_info = DeviceProto.ErrorInfo.newBuilder();
                                error_info.setErrCode(0);
                                resp.setBaseResponse(error_info.b());
                                resp.setAesSessionKey(new a_2.c_2(RANDOM_STRING.getBytes("UTF-8")));
                                DeviceProto.SessionKeyResponse response = resp.b();
                                String responseMessage = "result = " + response.toByteArray();
                                boolean debug2 = LogUtils.logEnabled;
                                p = SNReceiveLib.packResponse((int) 0x0001, response.toByteArray(), tag_code);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            payload.setPrimaryReply(HexUtils.bytesToHexUpper(p));
                            // no break: the frame is also handled as a challenge request
                        }
                        // Copies the dataLen body bytes, parses them as a ChallengeRequest, takes
                        // the challenge bytes (o.c when the challenge is empty) and packs them
                        // with the tag through buildChallengeReply as secondaryReply.
                        case COMMAND_GET_CHALLENGE: {
                            try {
                                byte[] result = new byte[dataLen];
                                System.arraycopy(data, 0, result, 0, dataLen);
                                // Holds the frame tag from step 5.
                                int tag_len = ReceiveState.tag;
                                DeviceProto.ChallengeRequest challenge_req = DeviceProto.ChallengeRequest.parser.a(result);
                                a_2 challenge = challenge_req.challenge;
                                byte[] src_challenge = null;
                                int size_c = challenge.size();
                                if (size_c == 0) {
                                    src_challenge = o.c;
                                } else {
                                    src_challenge = new byte[size_c];
                                    challenge.h(src_challenge, 0, 0, size_c);
                                }
                                byte[] dst_prepare = SNReceiveLib.buildChallengeReply(src_challenge, tag_len);
                                payload.setSecondaryReply(HexUtils.bytesToHexUpper(dst_prepare));
                            } catch (i_2 ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                        // Parses the body as a DataRequest and keeps its data bytes, o.c when
                        // empty, as hex in hexPayload for frameDecoder below.
                        case COMMAND_VALID_SESSION_CODE_AND_PIN: {
                            try {
                                byte[] result = new byte[dataLen];
                                System.arraycopy(data, 0, result, 0, dataLen);
                                DeviceProto.DataRequest dr = DeviceProto.DataRequest.parser.a(result);
                                a_2 data_bs = dr.data;
                                int size = data_bs.size();
                                byte[] data_bytes = null;
                                if (size == 0) {
                                    data_bytes = o.c;
                                } else {
                                    data_bytes = new byte[size];
                                    data_bs.h(data_bytes, 0, 0, size);
                                }
                                payload.setHexPayload(HexUtils.bytesToHexUpper(data_bytes));
                            } catch (i_2 ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                    }
                    // Step 3 counts from count, so it must be 0 before the next frame's length
                    // bytes arrive.
                    ReceiveState.count = 0;
                }

                break;
            default:
                break;
        }
        // primaryReply wins over secondaryReply: a key frame that fell through into the challenge
        // case fills both but only sends the key response. A challenge reply on its own is sent
        // and followed by the time command from onTimeout. hexPayload is handled apart from both.
        if (payload != null) {
            if (!StringUtils.isEmpty(payload.getPrimaryReply())) {
                onData(payload.getPrimaryReply());
            } else if (!StringUtils.isEmpty(payload.getSecondaryReply())) {
                onData(payload.getSecondaryReply());
                onTimeout(System.currentTimeMillis());
            }
            if (!StringUtils.isEmpty(payload.getHexPayload())) {
                String hex = payload.getHexPayload();
                boolean debug = LogUtils.logEnabled;
                byte[] binmsg = HexUtils.hexToBytes(hex);
                // frameDecoder keeps its own framing, so the data is passed in order, one byte per
                // call.
                for (int i = 0; i < binmsg.length; i++) {
                    frameDecoder.feed(binmsg[i]);
                }
            }
        }
    }

    /**
     * Hex of result[1] and result[2] (characters 2 to 5) must equal the machine code; for example
     * bytes 0x12 0x34 give "1234". A mismatch broadcasts DEVICE_TEPY_ERROR, but the frame is still
     * handled. result[3] chooses the command, and every branch reports by broadcast, so the method
     * always returns null.
     */
    @Override
    public DeviceDetectionData parseDetection(byte[] result, byte[] resp) {
        String macghineCode = HexUtils.bytesToHexUpper(result).substring(2, 6);
        if (!device.getMachineCode().equals(macghineCode)) {
            device.getName();
            device.getBleNamePrefix();
            device.getMac();
            SimpleDateFormat format = LogUtils.dateFormat;
            DeviceDetectionState noMatch = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR);
            DeviceBroadcastReceiver.sendDetectionState(context, device, noMatch);
        }
        switch (result[3]) {
            // Test time is the phone's current time. result[4] 0x01 means out of range (result[5]
            // 1 high, 2 low); 0x00 means a test error, where result[5] 1 to 8 maps to E-1 to E-8.
            // Other values still broadcast, with no result or error code set.
            case 0x02: {
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                // 当前时间-for app
                deviceDetectionData.setTestTime(TimeUtils.now());
                if (result[4] == 0x01) {
                    baseDetectionData.setCode("04");
                    IndicatorResultsInfo antdsIndicatorResultsInfo = new IndicatorResultsInfo();
                    if (result[5] == 0x01) {
                        baseDetectionData.setMsg("测试结果高于仪器测量范围");
                        antdsIndicatorResultsInfo.setGLU(buildResult(AppContext.getString(R.string.tv_high_glucose), ""));
                    } else if (result[5] == 0x02) {
                        baseDetectionData.setMsg("测试结果低于仪器测量范围");
                        antdsIndicatorResultsInfo.setGLU(buildResult(AppContext.getString(R.string.tv_low_glucose), ""));
                    }
                    deviceDetectionData.setResult(antdsIndicatorResultsInfo);
                } else if (result[4] == 0x00) {
                    baseDetectionData.setCode("02");
                    baseDetectionData.setMsg("测试错误");
                    switch (result[5]) {
                        case 0x01:
                            deviceDetectionData.setErrorMsg("电力不足");
                            deviceDetectionData.setErrorCode("E-1");
                            break;
                        case 0x02:
                            deviceDetectionData.setErrorMsg("测试环境温度过高或过低");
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
                DeviceBroadcastReceiver.sendRawData(context, device, HexUtils.bytesToHexUpper(resp), baseDetectionData);
            }
            break;
            // result[4] and result[5] form a big-endian 16-bit value, sent as
            // device_correction_code; for example 0x01 0x2C gives 300.
            case 0x03:
                int resultCode = ((result[4] & 0xff) << 8) + (result[5] & 0xff);
                DeviceDetectionState state = new DeviceDetectionState();
                state.extraData.putInt("device_correction_code", resultCode);
                state.status = DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING;
                DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, state);
                break;
            // Current reading: 12 bytes from index 4 hold year minus 2000, month, day, hour,
            // minute, second and two glucose bytes, so result needs at least 16 bytes or arraycopy
            // throws. Values below 1.1 show the low-glucose text, above 33.3 the high one,
            // otherwise the number in mmol/L.
            case 0x04: {
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                baseDetectionData.setCode("04");
                baseDetectionData.setMsg("当前测试值");
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                IndicatorResultsInfo antDirectIndicatorResultsInfo = new IndicatorResultsInfo();
                byte[] snresult = new byte[12];
                System.arraycopy(result, 4, snresult, 0, 12);
                int year = (snresult[0] & 0xff) + 2000;
                int month = (snresult[1] & 0xff);
                int day = (snresult[2] & 0xff);
                int hour = (snresult[3] & 0xff);
                int minute = (snresult[4] & 0xff);
                int second = (snresult[5] & 0xff);
                Date date = new Date(year, (month - 1), day, hour, minute, second);
                float glucoseValue = SNReceiveParser.toFloatValue((snresult[6] & 0xff), (snresult[7] & 0xff));
                // The test time is formatted with seconds set to 0, although the frame carries a
                // second.
                deviceDetectionData.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, 0));
                String resultglu = "";
                if (glucoseValue < 1.1) {
                    resultglu = AppContext.getString(R.string.tv_low_glucose);
                } else if (glucoseValue > 33.3) {
                    resultglu = AppContext.getString(R.string.tv_high_glucose);
                } else {
                    resultglu = String.valueOf(glucoseValue);
                }
                antDirectIndicatorResultsInfo.setGLU(buildResult(resultglu, "mmol/L"));
                deviceDetectionData.setResult(antDirectIndicatorResultsInfo);
                deviceDetectionData.setType("bloodGlucose");
                baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
                DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(resp), baseDetectionData);
            }
            break;
            // result[4] and result[5] both zero mean the meter has no history; a code "05" message
            // with null data and no raw hex is broadcast.
            case 0x05:
                int historyNumbers = (result[5] & 0xff);
                int orderNumber = (result[4] & 0xff);
                if (historyNumbers == 0 && orderNumber == 0) {
                    BaseDetectionData baseDetectionData = new BaseDetectionData();
                    baseDetectionData.setCode("05");
                    baseDetectionData.setMsg("无历史数据");
                    baseDetectionData.setData(null);
                    DeviceBroadcastReceiver.sendRawData(context, device, null, baseDetectionData);
                } else {
                    parseHistoryFrames(result, resp);
                }
                break;
            case 0x07: {
                DeviceDetectionState state3 = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS);
                DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, state3);
            }
            break;
            // result[5] 0x01 reports that history was cleared, 0x00 that clearing failed; other
            // values broadcast nothing.
            case 0x08: {
                if (result[5] == 0x01) {
                    DeviceDetectionState state2 = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS);
                    DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, state2);
                } else if (result[5] == 0x00) {
                    DeviceDetectionState state2 = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL);
                    DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, state2);
                }
            }
            break;
            // Decodes result[4] and result[5] the same way as the 0x03 branch, but reports
            // STATE_START_TEST.
            case 0x0A: {
                int resultCodeStartTest = ((result[4] & 0xff) << 8) + (result[5] & 0xff);
                DeviceDetectionState state1 = new DeviceDetectionState();
                state1.extraData.putInt("device_correction_code", resultCodeStartTest);
                state1.status = DeviceDetectionState.DetectionStateEnum.STATE_START_TEST;
                DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, state1);
            }
            break;
            case 0x0B: {
                DeviceDetectionState state1 = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN);
                DeviceBroadcastReceiver.sendDetectionState(AppContext.context, device, state1);
            }
            break;
            default:

                break;
        }
        return null;
    }

    /**
     * historyItem holds year minus 2000, month, day, hour, minute and two glucose bytes; its
     * eighth byte is not read. The glucose limits and text match the 0x04 branch. Each record is
     * broadcast separately with its current and total numbers.
     */
    public final void parseHistoryRecord(byte[] historyItem, int historLength, byte[] resp) {
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        IndicatorResultsInfo info = new IndicatorResultsInfo();
        baseDetectionData.setCode("05");
        baseDetectionData.setMsg("历史数据值");
        deviceDetectionData.setCurrentNumber(String.valueOf(historyIndex));
        deviceDetectionData.setTotalNumber(String.valueOf(historLength));
        // The reset comes after the current number is recorded, so the next history transfer
        // counts from 1 again. A total of 0 never matches, because historyIndex is at least 1
        // here.
        if (historyIndex == historLength) {
            historyIndex = 0;
        }
        int year = (historyItem[0] & 0xff) + 2000;
        int month = (historyItem[1] & 0xff);
        int day = (historyItem[2] & 0xff);
        int hour = (historyItem[3] & 0xff);
        int minute = (historyItem[4] & 0xff);
        float glucoseValue = SNReceiveParser.toFloatValue((historyItem[5] & 0xff), (historyItem[6] & 0xff));
        deviceDetectionData.setTestTime(TimeUtils.formatDate(year, month, day, hour, minute, 0));
        String resultglu = "";
        if (glucoseValue < 1.1) {
            resultglu = AppContext.getString(R.string.tv_low_glucose);
        } else if (glucoseValue > 33.3) {
            resultglu = AppContext.getString(R.string.tv_high_glucose);
        } else {
            resultglu = String.valueOf(glucoseValue);
        }
        info.setGLU(buildResult(resultglu, "mmol/L"));
        deviceDetectionData.setResult(info);
        deviceDetectionData.setType("bloodGlucose");
        baseDetectionData.setData(GsonUtils.toJson(deviceDetectionData));
        DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(resp), baseDetectionData);
    }

    /**
     * data[4] is the frame count, data[5] this frame's number and data[6] the records in it. The
     * total is only known on the last frame and assumes five records in every earlier frame.
     * Example: 3 frames with 2 records in the last give (3 - 1) * 5 + 2 = 12; earlier frames
     * report a total of 0.
     */
    public final void parseHistoryFrames(byte[] data, byte[] resp) {
        int max_number = (data[4] & 0xff);
        int current_number = (data[5] & 0xff);
        int len = (data[6] & 0xff); // 收到包中包含记录条数
        int total = 0;
        if (max_number == current_number) {
            total = (max_number - 1) * 5 + len;
        }
        ArrayList<byte[]> historyList = new ArrayList<byte[]>();

        // Records start after the 7 header bytes and take 8 bytes each, so data needs 7 + 8 * len
        // bytes.
        int offset = 7;
        for (int i = 0; i < len; i++) {
            byte[] historyItem = new byte[8];
            System.arraycopy(data, offset, historyItem, 0, 8);
            offset += 8;
            historyList.add(historyItem);
        }

        for (byte[] item : historyList) {
            historyIndex++;
            parseHistoryRecord(item, total, resp);
        }
    }

}
