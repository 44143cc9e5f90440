/*
 * Drives a blood pressure meter over BLE. Once connected it sends a four-byte handshake at once
 * and again every five seconds, until prepare disposes the timer. Each notification that reaches
 * request is appended as upper-case hex to a shared buffer. The buffer is decoded either into a
 * reading of three values or into an error report chosen by one status byte. Each decoded result
 * is serialized to JSON and sent out through DeviceBroadcastReceiver, so request returns null on
 * every path; outgoing commands from startMeasure or sendObject go through sendRequest as
 * hex-decoded bytes.
 */
package app.device.bloodpressure;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.BleStep;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;

import app.base.common.tools.TimeUtils;
import device.receive.DeviceBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BloodPressureDevice extends BaseDeviceDriver {
    public static final String TAG = BloodPressureDevice.class.getSimpleName();

    /**
     * Builds the wake-up frame and writes it; onConnected calls it once, and the timer then
     * repeats it through resendHandshake.
     */
    public final void sendHandshake() {
        UUID service = UUID.fromString("");
        byte[] wakeup = new byte[]{(byte) 0x04, (byte) 0xB0, (byte) 0xA0, 0};
        // last byte is the checksum over the first three bytes
        wakeup[3] = HexUtils.checksum(wakeup, 0, 3);
        sendRequest(service, wakeup, 20, new BleStep(""));
    }

    public BloodPressureDevice(DeviceManager deviceManager, @NonNull SNDevice device) {
        super(deviceManager);
    }

    /**
     * Static bridge for the timer callback in onConnected; it re-sends the same handshake frame on
     * the given driver.
     */
    public static void resendHandshake(BloodPressureDevice device) {
        device.sendHandshake();
    }

    // collects hex text across notifications until a complete record is present
    public final StringBuffer receiveBuffer = new StringBuffer();
    /**
     * A record is decoded from the whole buffer, so a record split across several notifications is
     * still found. Incomplete data stays buffered and null is returned, leaving the next call to
     * complete it.
     */
    @Override
    public DeviceDetectionData request(UUID characteristic, byte[] data) {
        String hexString = HexUtils.bytesToHexUpper(data);
        receiveBuffer.append(hexString);
        String receivedData = receiveBuffer.toString();
        // Both searched substrings must be in the accumulated text, not just in this notification,
        // before a reading is decoded.
        if (receivedData.contains("") && receivedData.contains("")) {
            BaseDetectionData baseData = new BaseDetectionData();
            baseData.setCode("");
            baseData.setMsg("");
            DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
            IndicatorResultsInfo resultsInfo = new IndicatorResultsInfo();
            // The three reading bytes start 8 hex characters (4 bytes) after the match and span 6
            // characters; for example, a slice of 785048 yields the bytes 120, 80 and 72.
            int index = receivedData.indexOf("");
            String histData = receivedData.substring(index + 8, index + 14);
            byte[] bs = HexUtils.hexToBytes(histData);
            // Masking with 0xff reads each byte as unsigned, so 0xC8 becomes 200 instead of -56.
            resultsInfo.setBloodMeasureHigh(buildResult(String.valueOf(bs[0] & 0xff), ""));
            resultsInfo.setBloodMeasureLow(buildResult(String.valueOf(bs[1] & 0xff), ""));
            resultsInfo.setP(buildResult("" + (bs[2] & 0xff), null));
            // The test time is the moment of reception, not a time sent by the meter.
            deviceDetectionData.setTestTime(TimeUtils.now());
            deviceDetectionData.setResult(resultsInfo);
            deviceDetectionData.setType("");
            baseData.setData(GsonUtils.toJson(deviceDetectionData));
            // The raw hex passed along is this notification alone, not the whole buffer.
            DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(data), baseData);
        } else if (hexString.startsWith("") && hexString.length() == 10) {
            byte[] hexToBytes = HexUtils.hexToBytes(hexString);
            BaseDetectionData baseData = new BaseDetectionData();
            DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
            deviceDetectionData.setTestTime(TimeUtils.now());
            baseData.setCode("");
            baseData.setMsg("");
            // Byte 3 picks the error text and code; a value outside 0x00 to 0x04 leaves both
            // unset, but the frame is still broadcast.
            switch (hexToBytes[3]) {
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
                case 0x00:
                    deviceDetectionData.setErrorMsg("");
                    deviceDetectionData.setErrorCode("");
                    break;
            }
            baseData.setData(GsonUtils.toJson(deviceDetectionData));
            DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(data), baseData);
        } else {
            // Returning here skips the clearing below, so unmatched text keeps growing in the
            // buffer for the next call.
            return null;
        }
        // Cleared only after a reading or status frame has been broadcast, so the next record
        // starts from an empty buffer.
        receiveBuffer.setLength(0);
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
    public void startMeasure() {
        // Starts a reading by writing a fixed hex command through the same sendRequest path as the
        // handshake.
        sendRequest(UUID.fromString(""), HexUtils.hexToBytes(""), 20, new BleStep(""));
    }

    @Override
    public void sendText(String text) {
    }

    @Override
    public void sendData(String ack) {
    }

    // the repeated handshake of the current connection
    public Disposable handshakeTimer;

    @Override
    public void prepare() {
        super.prepare();
        // A dropped, released or new connection stops the handshakes; onConnected starts them again.
        if (handshakeTimer != null) {
            handshakeTimer.dispose();
        }
    }

    @Override
    public void onConnected() {
        // The first handshake goes out at once because Observable.interval emits only after one
        // full interval has passed.
        sendHandshake();
        final long handshakeInterval = 5L;
        // The subscription is kept so that prepare can dispose it before the next connection.
        handshakeTimer = Observable.interval(handshakeInterval, TimeUnit.SECONDS)
                .observeOn(Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        BloodPressureDevice.resendHandshake(BloodPressureDevice.this);
                    }
                });
    }


    @Override
    public void sendObject(Object data) {
        // Null data is ignored; any other object must render as hex text through toString.
        if (null != data) {
            sendRequest(UUID.fromString(""), HexUtils.hexToBytes(data.toString()), 20, new BleStep(""));
        }
    }
}
