/*
 * Driver for devices that send results and device info and that take files page by page. request
 * feeds every byte to frameParser and keeps the last completed data. parseDetection switches on
 * frame byte 3 for serial number, time-set reply, result upload, protocol version and
 * file-transfer replies. transferFile stores the file and sends a header. Each page reply then
 * sends the next 128-byte page and restarts a 2-second timeout, while pageIndex, offset, file,
 * state and timeoutTimer carry the transfer between calls. begin starts a command sent every
 * second, and stop disposes it.
 */
package app.device.handler;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;
import app.device.util.StringUtils;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.R;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import device.receive.DeviceBroadcastReceiver;
import device.receive.SNReceiveParser;

import app.analytics.EventTracker;
import device.AppContext;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 文件分页上传与测量结果解析
 */

public class UploadHandler extends BaseDeviceDriver {
    public static final String TAG = UploadHandler.class.getSimpleName();

    /**
     * The device argument is not used; the methods read the inherited device field.
     */
    public UploadHandler(DeviceManager manager, @NonNull SNDevice device) {
        super(manager);
    }



    //解析协议
    @Override
    public DeviceDetectionData parseDetection(final byte[] frame, final byte[] rawData) {
        // This local enum shadows the state field; it is the value used when page 1 creates a new
        // state object.
        DeviceDetectionState.DetectionStateEnum state = DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP;
        // Hex characters 2 to 5 are bytes 1 and 2; a mismatch is only broadcast, and parsing goes
        // on.
        String machineCode = HexUtils.bytesToHexUpper(frame).substring(2, 6);
        // 机型识别
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("device_id", device.getName(), device.getBleNamePrefix(), device.getMac());
            DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        // Each case catches its own exceptions, so a short or malformed frame only logs and then
        // returns null.
        byte type = frame[3];
        switch (type) {
            case (byte) 0x07:
                //设备序列号，11位
                try {
                    // The serial number is bytes 4 to 14, so the frame needs at least 15 bytes.
                    byte[] sn = new byte[11];
                    System.arraycopy(frame, 4, sn, 0, 11);
                    device.setSn(HexUtils.toHexString(sn).trim());
                    // Each serial frame makes the driver send the current time, and the device
                    // replies with a type 0x06 frame.
                    setTimestamp(System.currentTimeMillis());
                    DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ex.getMessage();
                }
                break;
            //设置时间
            case (byte) 0x06:
                try {
                    // Byte 11 is the outcome: 0x01 is success and 0x00 is failure, and any other
                    // value broadcasts nothing.
                    byte b = frame[11];
                    if (b == 0x01) {
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                    } else if (b == 0x00) {
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_FAI));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ex.getMessage();
                }
                break;
            //设备结果上传
            case (byte) 0x04:
                try {
                    // Bytes 11 and 12 decide whether reportResult runs; a frame shorter than 11
                    // bytes throws here and is caught.
                    byte[] dates = Arrays.copyOfRange(frame, 11, 13);
                    if ("".equals(HexUtils.bytesToHexUpper(dates))) {
                        //单机测量结果
                        reportResult(frame, rawData);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    ex.getMessage();
                }
                break;
            //协议版本
            case (byte) 0xf9:
                try {
                    // Byte 0 minus 4 gives the version length. Example: 0x0A gives 6 bytes from
                    // offset 4. A byte 0 below 4 gives a negative size, which is caught, and null
                    // is returned.
                    byte[] version = new byte[(frame[0] & 0xFF) - 4];
                    System.arraycopy(frame, 4, version, 0, version.length);
                    DeviceDetectionData<IndicatorResultsInfo> data = new DeviceDetectionData<>();
                    IndicatorResultsInfo result = new IndicatorResultsInfo();
                    result.setProtocolVersion(HexUtils.toHexString(version));
                    data.setResult(result);
                    // This is the only case that returns data; the other cases broadcast or return
                    // null.
                    return data;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ex.getMessage();
                }
                break;
            //设置汇集  传输文件  分页
            case (byte) 0xCF:
                try {
                    // Bytes 4 to 6 are the reply status that picks the branch below.
                    byte[] bytes = Arrays.copyOfRange(frame, 4, 7);
                    String hexState = HexUtils.bytesToHexUpper(bytes);
                    //分页
                    if ("".equals(hexState)) {
                        // Page 1 starts a new state object; later pages reuse it, so the
                        // broadcasts of one transfer share one object.
                        if (pageIndex == 1) {
                            this.state = new DeviceDetectionState(state);
                        }
                        state.statusDes = pageIndex + "" + pageCount;
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device, this.state);
                        // The page index is limited to four hex characters, which is 65535 pages;
                        // a longer index is set to null.
                        String indexByte = HexUtils.toHexByte(pageIndex);
                        if (indexByte.length() == 4) {
                        } else if (indexByte.length() < 4) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < 4 - indexByte.length(); i++) {
                                stringBuffer.append("");
                            }
                            stringBuffer.append(indexByte);
                            indexByte = stringBuffer.toString();
                        } else {
                            indexByte = null;//文件太大，分页超出FFFF
                        }
                        // transferFile must run first, because it sets file and creates
                        // timeoutTimer, which this branch uses. The page is sent at the current
                        // offset before offset is advanced. Example: the third reply sends page 3,
                        // bytes 256 to 383.
                        sendPage(device, offset, indexByte);
                        pageIndex++;
                        offset += PAGESIZE;
                        // Restarting the countdown gives the device 2 seconds to ask for the next
                        // page, or onFinish reports failure.
                        timeoutTimer.cancel();
                        timeoutTimer.start();
                    } else if (hexState.startsWith("")) {
                        //传输完成
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                                new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPSUCCESS));
                        // Resetting pageIndex and offset lets the next transfer start again at
                        // page 1, offset 0.
                        pageIndex = 1;
                        offset = 0;
                        timeoutTimer.cancel();
                    } else if (hexState.startsWith("")) {
                        //传输失败
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                                new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPFAIL));
                        pageIndex = 1;
                        offset = 0;
                        timeoutTimer.cancel();

                    } else if (hexState.startsWith("")) {
                        //停止上传
                        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                                new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_STOP_UP));
                        pageIndex = 1;
                        offset = 0;
                        timeoutTimer.cancel();


                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ex.getMessage();
                }

                break;
            default:
                break;
        }

        return null;
    }

    /**
     * 单机测量结果上传
     */
    public final void reportResult(byte[] frame, byte[] rawData) {
        // Frame layout: bytes 4 to 9 are year, month, day, hour, minute and second; bytes 13 and
        // 14 are the value; byte 15 holds two nibbles; byte 16 is the unit.
        byte[] dates = Arrays.copyOfRange(frame, 4, 10);
        byte[] results = Arrays.copyOfRange(frame, 13, 15);
        String hexResult = HexUtils.bytesToHexUpper(results);
        byte[] infos = Arrays.copyOfRange(frame, 15, 19);
        // Byte 15 is split into nibbles. Example: 0x21 gives infoA 2 and infoB 1.
        int infoA = (infos[0] & 0xF0) >> 4;//精度
        int infoB = infos[0] & 0x0F;//正负
        String unitBinary = HexUtils.toBinaryString(infos[1]);
        // The unit byte is turned into a number through its binary text; only the value 8 picks
        // the first unit branch below.
        int unitInt = Integer.parseInt(unitBinary, 2);
        if ("".equals(hexResult)) {
            hexResult = AppContext.getString(R.string.more_than_human_shut_down_detection);
        } else if ("FFFF".equals(hexResult)) {
            hexResult = AppContext.getString(R.string.not_enough_man_to_measure);
        } else {
            hexResult = String.valueOf(StringUtils.toFloatOrZero(SNReceiveParser.formatValue(results[0] & 0xFF, results[1] & 0xFF, infoA)));
        }
        BaseDetectionData baseDetectionData = new BaseDetectionData();
        baseDetectionData.setCode("");
        baseDetectionData.setMsg("");
        DeviceDetectionData<IndicatorResultsInfo> data = new DeviceDetectionData<>();
        IndicatorResultsInfo result = new IndicatorResultsInfo();
        data.setType("");
        String year = EventTracker.newBuilder("").append(dates[0]).toString();
        // Bytes are signed, so a field below 10, or at 128 or above (which reads as negative),
        // takes the padded branch. The year byte is appended as it stands, so 24 becomes "24".
        String month = dates[1] < 10 ? EventTracker.concatBuilder("", "").append(dates[1]).toString() : EventTracker.newBuilder("").append(dates[1]).toString();
        String day = dates[2] < 10 ? EventTracker.concatBuilder("", "").append(dates[2]).toString() : EventTracker.newBuilder("").append(dates[2]).toString();
        String hour = dates[3] < 10 ? EventTracker.concatBuilder("", "").append(dates[3]).toString() : EventTracker.newBuilder("").append(dates[3]).toString();
        String minute = dates[4] < 10 ? EventTracker.concatBuilder("", "").append(dates[4]).toString() : EventTracker.newBuilder("").append(dates[4]).toString();
        String second = dates[5] < 10 ? EventTracker.concatBuilder("", "").append(dates[5]).toString() : EventTracker.newBuilder("").append(dates[5]).toString();

        // Joins the date and time pieces, with a space between the date and the time.
        String testTime = new StringBuffer().append(year).append("").append(month).append("").append(day).append(" ").append(hour).append("").append(minute).append("").append(second).toString();

        data.setTestTime(testTime);
        String unit = "";
        if (unitInt == 8) {
            unit = "";
        } else {
            unit = "";
        }
        result.setHbA1c(buildResult(hexResult, unit));
        data.setResult(result);
        baseDetectionData.setData(GsonUtils.toJson(data));
        //通过广播发送原始数据和测量结果
        DeviceBroadcastReceiver.sendRawData(AppContext.context, device, HexUtils.bytesToHexUpper(rawData), baseDetectionData);

    }


    // the command sent every second since begin()
    public Disposable commandTimer;

    //每秒发送一次命令
    @Override
    public void begin() {
        // prepare runs before the timer starts.
        prepare();
        // A second begin() replaces the running timer instead of adding one.
        if (commandTimer != null) {
            commandTimer.dispose();
        }
        // interval first fires after 1 second and then every second, on an io-scheduler thread,
        // until disposed.
        commandTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                // The command is sent from that background thread on each tick.
                sendObject("");
            }
        });


    }

    //解析数据
    @Override
    public DeviceDetectionData request(UUID uuid, byte[] value) {
        DeviceDetectionData result = null;
        // Every byte is fed, even after a frame completes, and the last completed data wins.
        for (byte b : value) {
            DeviceDetectionData temp = frameParser.feed(b);
            if (temp != null) result = temp;
        }
        return result;
    }

    @Override
    public void startMeasure() {
        sendObject("");

    }

    @Override
    public void stop() {
        // The timer is disposed before the final command is sent; a later begin creates a new one.
        if (commandTimer != null) {
            commandTimer.dispose();
        }
        sendObject("");
    }

    @Override
    public void sendObject(Object command) {
        // command must be non-null hex text; its toString is converted to bytes and written.
        writeBytes(UUID.fromString(""), HexUtils.hexToBytes(command.toString()));
    }

    /**
     * Created once per driver with this driver passed in, so any state it keeps between
     * notifications stays with this instance.
     */
    public SNReceiveParser frameParser = new SNReceiveParser(this);

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
                UUID.fromString(""),
        };
    }

    @Override
    public UUID[] getCharacteristicUuids() {

        return null;
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
                UUID.fromString(""),
        };
    }

    @Override
    public void setTimestamp(long now) {
        // The time is formatted in the default time zone and sent inside a command built with the
        // device machine code.
        SimpleDateFormat sdf = new SimpleDateFormat("");
        String time = sdf.format(now);
        //发送字节
        sendObject(buildCommand(device.getMachineCode(), "", time));
    }

    /**
     * offset is the byte position in the file of the next page to send, and it grows by PAGESIZE
     * after each page.
     */
    public int offset = 0;
    //页码
    public int pageIndex = 1;

    //页数
    public int pageCount;

    public final void sendPage(SNDevice device, int offset, String index) {
        //发送页码和页内容
        try {

            // The file is reopened for every page, skipped to offset, and read once into a
            // 128-byte buffer.
            FileInputStream inputSteam = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[PAGESIZE];
            inputSteam.skip(offset);
            // Only the byte count that read returns is written, so the last page can be shorter.
            // At end of file read returns -1, the write throws, and the catch only logs.
            byteArrayOutputStream.write(buf, 0, inputSteam.read(buf));
            byteArrayOutputStream.close();
            inputSteam.close();

            // The frame data is the page index text followed by the page bytes as hex.
            String frameData = index + HexUtils.bytesToHexUpper(byteArrayOutputStream.toByteArray());
            String frame = buildCommand(device.getMachineCode(), "", frameData);
            writeBytes(UUID.fromString(""), HexUtils.hexToBytes(frame));
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }

    }

    public CountDownTimer timeoutTimer;//分页超时计时器

    //超时处理
    public final void createTimeoutTimer() {
        // A 2000 ms countdown whose ticks do nothing; only onFinish acts. It is created again for
        // each header sent.
        timeoutTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // A timeout resets the transfer position and reports the upload as failed.
                pageIndex = 1;
                offset = 0;
                DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPFAIL));
            }
        };
    }


    //一下是文件传输的内容
    //每页的大小（byte） 128个字节
    public static final int PAGESIZE = 128;


    //待发送的文件
    public File file;

    @Override
    public void transferFile(File file) {
        // A null or missing file is ignored silently: nothing is sent and no state is broadcast.
        if (file == null || !file.exists()) return;
        this.file = file;
        sendFileHeader();
    }


    //发送文件头包 长度 包大小 文件名
    public final void sendFileHeader() {
        //文件长度
        StringBuffer fileLength = new StringBuffer();
        String fileLengthStr = HexUtils.toHexByte((int) file.length());
        //发送包数
        pageCount = ((int) file.length()) / PAGESIZE + 1;
        fileLength.append("");
        StringBuffer stringBuffer = new StringBuffer();
        // The loop runs once for each missing character, up to 8 hex characters (4 bytes) for the
        // length; the packet size uses 4 characters and the name uses 64.
        for (int i = 0; i < 8 - fileLengthStr.length(); i++) {
            stringBuffer.append("");
        }
        stringBuffer.append(fileLengthStr);
        fileLength.append(stringBuffer.toString());
        fileLength.append("");
        String packetSize = HexUtils.toHexByte(PAGESIZE);
        StringBuffer packetSizeBuffer = new StringBuffer();
        for (int i = 0; i < 4 - packetSize.length(); i++) {
            packetSizeBuffer.append("");
        }
        packetSizeBuffer.append(packetSize);
        fileLength.append(packetSizeBuffer.toString());
        //命令内容文件名称
        //文件名长度占32字节
        StringBuffer content = new StringBuffer();
        // The name is encoded in the platform default charset; a name over 32 bytes is not cut, so
        // the loop below adds nothing.
        String fileName = HexUtils.bytesToHexUpper(file.getName().getBytes());
        content.append(fileName);
        for (int i = 0; i < 64 - fileName.length(); i++) {
            content.append("");
        }
        fileLength.append(content.toString());
        //命令长度
        StringBuffer commandContent = new StringBuffer();
        commandContent.append("");
        // The length byte counts the bytes of the payload together with the surrounding literals.
        commandContent.append(HexUtils.toHexByte(HexUtils.hexToBytes("" + fileLength.toString() + "").length));
        commandContent.append("");
        commandContent.append("");
        commandContent.append(fileLength.toString());
        //累加校验
        int check = 0;
        // Sums the length byte and the payload as signed Java bytes. Only the last two hex
        // characters, the low byte, are kept. Example: a sum of 0x1A3 gives A3.
        for (byte b : HexUtils.hexToBytes(HexUtils.toHexByte(HexUtils.hexToBytes("" + fileLength.toString() + "").length) + "" + fileLength.toString()
        )) {
            check += b;
        }
        String checkString = HexUtils.toHexByte(check);
        commandContent.append(checkString.substring(checkString.length() - 2));
        String sendString = commandContent.toString();
        writeBytes(UUID.fromString(""), HexUtils.hexToBytes(sendString));
        // The timeout timer exists only from here on, and a fresh DEVICEINFO_UP state is broadcast
        // as the transfer starts.
        createTimeoutTimer();
        state = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP);
        DeviceBroadcastReceiver.sendDetectionState(manager.getContextValue(), device,
                state);

    }

    /**
     * This field is shared with the 0xCF page branch, which replaces it when page 1 is requested.
     */
    public DeviceDetectionState state = null;


}
