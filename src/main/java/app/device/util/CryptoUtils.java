/*
 * Makes a fresh 16-byte key from SecureRandom and encrypts UTF-8 text with AES under it; the key
 * is returned as hex, so it can be passed straight back to encryptAes.
 */
package app.device.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES half of the SDK's request signing: a random key, and text encrypted with it.
 */
public class CryptoUtils {

    /** A random 128-bit AES key as 32 hex digits. */
    public static String randomHex() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return HexUtils.bytesToHexUpper(key);
    }

    /** AES/ECB/PKCS5Padding of the text with the hex key, as Base64. */
    public static String encryptAes(String text, String hexKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The hex key must decode to 16, 24 or 32 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HexUtils.hexToBytes(hexKey), "AES"));
        // NO_WRAP keeps the Base64 output on a single line.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
