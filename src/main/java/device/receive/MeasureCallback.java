/*
 * Three callbacks a screen implements: changes in detection state, each detection result and
 * changes in connection state, each naming the SNDevice it concerns.
 */
package device.receive;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * What a screen receives from DeviceBroadcastReceiver once the SDK licence check has passed.
 */
public interface MeasureCallback {
    void onDetectionStateChange(SNDevice device, DeviceDetectionState state);

    void onDetectionData(SNDevice device, BaseDetectionData data);

    void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state);
}
