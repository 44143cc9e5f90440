package app.device.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import device.AppContext;

/**
 * Reads this app's signing certificate and manifest meta-data, for the SDK's licence check.
 */
public class PackageUtils {

    /** Upper-case SHA-1 of the first signing certificate, or "" when there is none. */
    public static String getSignatureSha1() {
        try {
            PackageInfo info = AppContext.context.getPackageManager()
                    .getPackageInfo(AppContext.context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return HexUtils.bytesToHexUpper(MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** A string meta-data value of the application, or null. */
    public static String getMetaData(String name) {
        try {
            ApplicationInfo info = AppContext.context.getPackageManager()
                    .getApplicationInfo(AppContext.context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
