/*
 * Holds the measuring SDK's application context in a static field and passes the application to
 * its broadcast, scanner, task and BLE managers at start-up. init must run before getString or
 * requestAuth, which read that field. connectStates is a concurrent map, so several threads can
 * read and write it. disconnect sends each device to the manager that handles its kind of
 * connection.
 */
package device;

import android.app.Application;
import android.content.Context;

import com.dortano.multicriteriasdk.auth.AuthRequest;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.network.HttpUtilsClosure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ble.device.DeviceManager;
import app.device.connect.DeviceTaskManager;
import app.device.scan.BleScanner;
import app.device.scan.BroadcastHelper;
import app.device.util.GsonUtils;
import app.device.util.PackageUtils;

/**
 * The measuring SDK's entry: its context, the devices' connection states by MAC, start-up, the
 * authorisation request and disconnecting.
 */
public class AppContext {
    /** The SDK authorisation endpoint, on the SDK's server. */
    public static final String AUTH_URL = "https://iot.vendor.example/api/device-access/sdk/auth";

    /**
     * Null until init runs.
     */
    public static Context context;
    public static final Map<String, BoothDeviceConnectState> connectStates = new ConcurrentHashMap<>();

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /** Hands the application to the SDK's managers. */
    public static void init(Application application) {
        context = application;
        BroadcastHelper.getInstance().init(application);
        BleScanner.getInstance().init(application);
        DeviceTaskManager.getInstance().setContext(application);
        DeviceManager.getInstance().init(application);
    }

    /**
     * Asks the SDK server to authorise this app (key from the DORTANO_APPKEY meta-data, package
     * name, signing certificate); the listener gets 10000 on success, else the error code.
     */
    public static void requestAuth(AuthStatusListener listener) {
        AuthRequest request = new AuthRequest(PackageUtils.getMetaData("DORTANO_APPKEY"), context.getPackageName(),
                PackageUtils.getSignatureSha1());
        // The request is serialised to JSON and posted; the reply reaches the listener through
        // HttpUtilsClosure.
        new HttpUtilsClosure(listener).requestDataByPost(AUTH_URL, GsonUtils.toJson(request));
    }

    /** Stops the given devices: GT2016_bt on the classic-Bluetooth tasks, the rest over BLE. */
    public static void disconnect(List<SNDevice> devices) {
        List<SNDevice> boothList = new ArrayList<>();
        List<SNDevice> bleList = new ArrayList<>();
        for (SNDevice device : devices) {
            // The literal is compared first, so a device with no protocol code goes to the BLE
            // list.
            if ("GT2016_bt".equals(device.getDataProtocolCode())) {
                boothList.add(device);
            } else {
                bleList.add(device);
            }
        }
        // Both managers are called even when their list is empty.
        DeviceTaskManager.getInstance().stopDevices(boothList);
        DeviceManager.getInstance().removeDevices(bleList);
    }
}
