/*
 * Carries device events from the driver side to one listener through in-process
 * LocalBroadcastManager intents, under three action strings. The static send methods pack the
 * device, a state or data object and optional original data into intent extras. onReceive reads
 * the same keys back, drops everything unless the app is authorised and a listener is set, and
 * routes by action. Connection states are also recorded in AppContext.connectStates, and detection
 * data is uploaded through HttpUtils before the listener sees it.
 */
package device.receive;

import app.device.scan.AppConfig;
import app.device.util.CaesarCipher;
import app.device.util.StringUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortano.multicriteriasdk.auth.AuthUtils;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.network.HttpUtils;
import com.dortano.multicriteriasdk.utils.LogUtils;

import device.AppContext;

/**
 * @Description: 设备广播监听
 */
public class DeviceBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = DeviceBroadcastReceiver.class.getSimpleName();

    /**
     * Receives every accepted event; while it is null, onReceive returns right after the auth
     * check, so broadcasts are lost rather than queued.
     */
    public MeasureCallback listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A broadcast is handled only when the stored auth info has a non-empty SDK access token
        // or the app signature check passes; otherwise it is dropped before any extra is read.
        AuthUtils.AuthInfo authInfo = AuthUtils.loadAuthInfo();
        boolean isAppCert = (authInfo != null && !StringUtils.isEmpty(authInfo.sdkAccessToken)) || AuthUtils.isAppSignValid();
        if (!isAppCert) {
            if (LogUtils.logEnabled) {
            }
            return;
        }

        if (LogUtils.logEnabled) {
        }
        if (listener == null) return;


        // All three actions carry the device under this one key, so a broadcast without it is
        // ignored whatever its action.
        SNDevice device = intent.getParcelableExtra("device_type");
        if (device == null) return;


        if ("sn_action_device_connect_status".equals(action)) {
            device.toString();
            if (LogUtils.logEnabled) {
            }
            BoothDeviceConnectState state = intent.getParcelableExtra("device_status");
            // The listener is told first, then the state is stored under the device MAC, so a
            // later state for the same MAC replaces the earlier one.
            listener.onDeviceStateChange(device, state);
            AppContext.connectStates.put(device.getMac(), state);
        } else if ("sn_action_device_data".equals(action)) {
            device.toString();
            if (LogUtils.logEnabled) {
            }
            BaseDetectionData data = intent.getParcelableExtra("device_data");
            String encryptedData = intent.getStringExtra("device_original_data");
            try {
                // AppConfig.encryptedConfig is static, so this in-place CaesarCipher.shift by 2
                // persists for every later broadcast, not just this one.
                if (AppConfig.encryptedConfig.startsWith("K")) {
                    AppConfig.encryptedConfig = CaesarCipher.shift(AppConfig.encryptedConfig, 2);
                }
                // Upload runs only with non-empty original data; any exception from the config
                // shift or upload is caught below, so listener.onDetectionData is still called.
                if (encryptedData != null && !TextUtils.isEmpty(encryptedData)) {
                    HttpUtils.uploadDetectionResult(device, data, encryptedData);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                if (LogUtils.logEnabled) {
                }
            }
            listener.onDetectionData(device, data);
        } else if ("sn_action_device_detection_status".equals(action)) {
            DeviceDetectionState state = intent.getParcelableExtra("device_detection_status");
            listener.onDetectionStateChange(device, state);
        }
    }


    /**
     * 设备连接状态
     */
    public static void sendConnectState(Context context, SNDevice device, BoothDeviceConnectState state) {
        if (device != null) {
            // Extras use exactly the keys onReceive reads; with a null device nothing is sent,
            // since the receiver would discard it anyway.
            Intent intent = new Intent("sn_action_device_connect_status");
            intent.putExtra("device_type", device);
            intent.putExtra("device_status", state);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * 检测状态
     */
    public static void sendDetectionState(Context context, SNDevice device, DeviceDetectionState state) {
        if (device != null) {
            Intent intent = new Intent("sn_action_device_detection_status");
            intent.putExtra("device_type", device);
            intent.putExtra("device_detection_status", state);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }


    /**
     * 检测数据及原始数据
     */
    public static void sendRawData(Context context, SNDevice device, String encryptedData, BaseDetectionData data) {

        // Unlike the other senders there is no null check on device; such a broadcast is still
        // sent, but onReceive returns at the missing device extra.
        Intent intent = new Intent("sn_action_device_data");
        intent.putExtra("device_type", device);
        intent.putExtra("device_data", data);
        intent.putExtra("device_original_data", encryptedData);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


}
