/*
 * Each value is read from android.os.Build on every call and stays fixed for the running device.
 */
package app.device.scan.util;

import android.os.Build;

/**
 * The phone's system version, maker and model, sent with each upload.
 */
public class DeviceInfoUtil {
    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    public static String model() {
        return Build.MODEL;
    }
}
