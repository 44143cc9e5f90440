/*
 * Encrypts and decrypts text with RSA in PKCS#1 v1.5 mode, using an X.509-encoded public key
 * passed as Base64. Since one RSA operation handles limited data, input is processed in chunks of
 * 117 plaintext bytes when encrypting and 128 ciphertext bytes when decrypting, sizes that fit a
 * 1024-bit key, and the results are concatenated. Encrypted output is Base64 without line breaks,
 * and decryption expects that same form. Null or empty input returns null.
 */
package app.device.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * rsa 加解密
 */
public class RsaUtil {
    /**
     * 解密
     */
    public static String rsaDecrypt(String data, String publicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if(TextUtils.isEmpty(data)) {
            return null;
        }

        Cipher cipher;
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKeyFromString(publicKey));
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        int inputLen = bytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Each 128-byte chunk is one ciphertext block; a 256-byte input takes two doFinal
            // calls, at offsets 0 and 128.
            if (inputLen - offSet > 128) {
                cache = cipher.doFinal(bytes, offSet, 128);
            } else {
                cache = cipher.doFinal(bytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * 128;
        }
        byte[] decodedData = out.toByteArray();
        out.close();
        // Decrypted bytes are read as UTF-8 while rsaEncrypt uses data.getBytes() in the default
        // charset, so round trips match when that default is UTF-8, as on Android.
        return new String(decodedData, StandardCharsets.UTF_8);

    }

    public static PublicKey publicKeyFromString(String publicKeyString) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // 获取公钥密钥对
        byte[] publicKeyBytes = Base64.decode(publicKeyString.getBytes(), Base64.NO_WRAP);
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
        return publicKey;
    }

    /**
     * 加密
     */
    public static String rsaEncrypt(String data, String publicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if(TextUtils.isEmpty(data)) {
            return null;
        }

        Cipher cipher;
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKeyFromString(publicKey));
        // Length is counted in encoded bytes, not characters, so a multi-byte character takes
        // several bytes of each 117-byte chunk.
        int inputLen = data.getBytes().length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // 117 is 128 minus the 11 bytes of PKCS#1 padding; 250 bytes split into 117, 117 and
            // 16, giving three 128-byte blocks.
            if (inputLen - offSet > 117) {
                cache = cipher.doFinal(data.getBytes(), offSet, 117);
            } else {
                cache = cipher.doFinal(data.getBytes(), offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * 117;
        }
        byte[] encryptData = out.toByteArray();
        out.close();

        // NO_WRAP keeps the result on one line, matching the decode flag in rsaDecrypt.
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);

    }
}
