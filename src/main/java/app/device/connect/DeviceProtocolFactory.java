/*
 * Chooses the DeviceProtocol implementation for a device by exact, case-sensitive match of its
 * data protocol code; DeviceTaskManager passes the result, null included, straight to ConnectTask.
 */
package app.device.connect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.entity.SNDevice;

import app.device.handler.general.GeneralBleHandler;
import app.device.handler.gt.Gt2016Handler;
import app.device.handler.BaseResultHandler;

public class DeviceProtocolFactory {
    // 根据数据协议编码选择协议实现，未知编码返回 null
    public static DeviceProtocol create(Context context, @NonNull SNDevice device) {
        String dataProtocolCode = device.getDataProtocolCode();
        // A null code makes this String switch throw NullPointerException.
        switch (dataProtocolCode){
            case "pch_100_ble":
                return new BaseResultHandler(context,device);
            case "GT2016_bt":
                return new Gt2016Handler(context, device);
            case "wl_one_general_ble":
                return new GeneralBleHandler(context, device);
            default:
                return null;
        }
    }
}
