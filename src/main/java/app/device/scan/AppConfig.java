/*
 * Shared static settings: a ciphertext string that BroadcastHelper shifts in place on init, a
 * PharmacyInfo that stays null until assigned, and a ready flag that starts false.
 */
package app.device.scan;

import com.dortano.multicriteriasdk.entity.PharmacyInfo;

public class AppConfig {
    // 加密后的密文
    public static String encryptedConfig = "KFCaGT0XSHeTETl3LXKGETWBA4EKWYWUaHAQuDOdCL3EbTtGqsdjPLE6swegtB4f/dprwRdQOu8i9KfgJz//ic5umCVaPJ2WUsl0U4WocpVWvHarXnB4iWdBUALHSiXq4xDRBBu/EtV4x39esswWn4ghnd61Ni1IhPq2YsC8wIvSSFkPFPnWbGtXKVRarsVdNmH7tT5XT0JXHNiAuNEYUJSS";

    public static PharmacyInfo pharmacyInfo;
    public static boolean ready = false;


}
