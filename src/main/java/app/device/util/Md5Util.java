/*
 * Returns the MD5 digest of a string's default-charset bytes as 32 lowercase hex characters, or an
 * empty string if anything throws, including for null input.
 */
package app.device.util;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String string) {
        try {
            StringBuffer hexString = new StringBuffer();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++) {
                // A byte below 0x10 gets a leading zero, e.g. 0x0a becomes "0a", so every byte
                // yields exactly two characters.
                if ((0xff & hash[i]) < 0x10) {
                    hexString.append("0" + Integer.toHexString((0xFF & hash[i])));
                } else {
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
            return hexString.toString().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }
}
