/*
 * Driver for a glucose meter whose incoming chunks are reassembled by the shared
 * GlucoseResultParser singleton. Each chunk goes through request, which hands it to the parser.
 * Only when the parser reports a complete reading is a result broadcast, carrying the raw bytes as
 * uppercase hex and the reading as JSON. The write and notify UUID getters parse the static
 * serviceUuid and notifyUuid fields on every call, so those fields must hold UUID text before the
 * BLE layer asks for them.
 */
package app.device.glucose2;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.util.GsonUtils;
import app.device.util.HexUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

import device.receive.DeviceBroadcastReceiver;

import java.util.UUID;

public class GlucoseDevice extends BaseDeviceDriver {

    public static final String TAG = GlucoseDevice.class.getSimpleName();

    /**
     * Read by getWriteUuids on each call; UUID.fromString throws IllegalArgumentException when the
     * text is not a UUID.
     */
    public static String serviceUuid = "";
    public static String notifyUuid = "";

    public GlucoseDevice(DeviceManager deviceManager, SNDevice device) {
        super(deviceManager);
    }

    @Override
    public void sendObject(Object object) {

    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID[]{UUID.fromString(serviceUuid)};
    }

    @Override
    public UUID[] getReadUuids() {
        return null;
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString(notifyUuid)};
    }

    @Override
    public DeviceDetectionData request(UUID characteristic, byte[] data) {
        if (data != null && data.length > 0) {
            BaseDetectionData resultData = new BaseDetectionData();
            try {
                DeviceDetectionData result = GlucoseResultParser.getInstance().parse(data);
                if (result != null) {
                    resultData.setMsg("");
                    resultData.setData(GsonUtils.toJson(result));
                    resultData.setCode("04");
                    DeviceBroadcastReceiver.sendRawData(manager.getContextValue(), device, HexUtils.bytesToHexUpper(data), resultData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
