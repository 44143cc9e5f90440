package com.dortano.multicriteriasdk.auth;

import app.device.scan.AppConfig;
import app.device.util.CryptoUtils;
import app.device.scan.util.QueryStringUtil;
import app.device.util.Md5Util;
import app.device.util.RsaUtil;

import com.dortano.multicriteriasdk.utils.JsonInterface;

import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Request body for authorization. All values are built in the constructor.
 */
public class AuthRequest implements JsonInterface {
    public final String terminalType;
    /**
     * 终端Key
     */
    public  String appKey;
    /**
     * 终端标识
     */
    public  String appIdentifier;
    /**
     * 终端签名
     */
    public  String appSignature;
    /**
     * 随机数
     */
    public  String nonce;
    /**
     * 时间戳 当前系统时间戳（精确到毫秒）
     */
    public  String timestamp;
    /**
     * 由RSA加密的aesKey
     */
    public  String aesKey;
    /**
     * 随机盐值
     */
    public  String salt;
    /**
     * MD5签名
     */
    public String sign;

    public static final String TAG = "AuthRequest";

    /**
     * Any exception is swallowed, so a failure partway through leaves the later fields, such as
     * aesKey, salt and sign, null.
     */
    public AuthRequest( String appKey,  String appIdentifier,  String appSignature) {
        terminalType="1";
        try {
            nonce = UUID.randomUUID().toString().replaceAll("-", "");
            this.appKey = appKey;
            this.appIdentifier = appIdentifier;
            this.appSignature = appSignature;
            timestamp = System.currentTimeMillis() + "";
            //生产一个aesKey
            String aesKeyKey = CryptoUtils.randomHex();
            // The plain AES key exists only in this local. Only its RSA-encrypted form is sent.
            aesKey = RsaUtil.rsaEncrypt(aesKeyKey, AppConfig.encryptedConfig);
            //用aesKey加密一个salt
            String tempSalt = getSalt();
            // salt must be assigned before getSign, which reads this.salt as the encrypted value.
            salt = CryptoUtils.encryptAes(tempSalt, aesKeyKey);
            // The plain salt is passed separately so the sign covers both the encrypted and the
            // unencrypted salt.
            sign = getSign(tempSalt);
        } catch (Exception e) {
            // 忽略异常
        }

    }

    private String getRandomNonce() {
        SecureRandom random = new SecureRandom();
        // Picks one uppercase letter from A to Z: 65 is 'A' and the range is 0 to 25.
        int num = random.nextInt(26);
        return "" + (char) ((char) 65 + num);
    }

    /**
     * One letter followed by the millisecond clock, for example "K" plus the current millis.
     */
    private String getSalt() {
        return getRandomNonce() + System.currentTimeMillis();
    }

    private String getSign(String salt) {
        Map<String, String> map = new HashMap<>();
        map.put("terminalType", terminalType);
        map.put("appKey", appKey);
        map.put("appIdentifier", appIdentifier);
        map.put("appSignature", appSignature);
        map.put("nonce", nonce);
        map.put("timestamp", timestamp);
        map.put("aesKey", aesKey);
        // This is the encrypted field value, not the parameter of the same name.
        map.put("salt", this.salt);

        String params = QueryStringUtil.toQueryString(map);
        // The plain salt is appended after the query string, so the string ends with a second salt
        // entry.
        params += "&salt=" + salt;

        return Md5Util.md5(params);
    }
}
