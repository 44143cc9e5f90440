package com.dortano.multicriteriasdk.auth;

import app.device.scan.AppConfig;
import app.device.util.SdkPrefs;
import app.device.util.GsonUtils;
import app.device.util.PackageUtils;
import app.device.util.RsaUtil;

import android.text.TextUtils;

import com.dortano.multicriteriasdk.utils.JsonInterface;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.text.SimpleDateFormat;

public class AuthUtils {

    public static class AuthInfo implements JsonInterface {
        public String sdkAccessToken;

        public String getSdkAccessToken() {
            return sdkAccessToken;
        }

        public void setSdkAccessToken(String sdkAccessToken) {
            this.sdkAccessToken = sdkAccessToken;
        }

        @Override
        public String toString() {
            return "AuthInfo{" +
                    "sdkAccessToken='" + sdkAccessToken + '\'' +
                    '}';
        }
    }


    public static class AppSignWrap implements JsonInterface {
        /**
         * 终端签名
         */
        public String sign;

        public AppSignWrap(String sign) {
            this.sign = sign;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * 在已授权的情况下，加载授权信息
     *
     * @return 授权成功返回授权信息，否则返回null
     */
    public static AuthInfo loadAuthInfo() {
        // Returns null when nothing is stored, decryption fails or the decrypted text is empty.
        AuthInfo result = null;
        String t = SdkPrefs.getInstance().getAuth();
        try {
            // The stored auth string is RSA-decrypted before it is parsed as JSON.
            t = RsaUtil.rsaDecrypt(t, AppConfig.encryptedConfig);
            if (!TextUtils.isEmpty(t)) {
                result = GsonUtils.fromJson(t, AuthInfo.class);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Checks the running app's signing certificate SHA-1. True for either of the two fixed values,
     * or when it matches the "sign" inside the decrypted DORTANO_APPKEY meta-data.
     */
    public static boolean isAppSignValid() {
        String sign = PackageUtils.getSignatureSha1();


        // The two fixed fingerprints pass without reading the meta-data.
        if ("A5EBAB0AFEE126ADA670435250BA58D60D038036".equals(sign) || "A374C703D4D86CEDD6A78EEA466A1E1D3D837E55".equals(sign)) {
            return true;
        }

        String appKey = PackageUtils.getMetaData("DORTANO_APPKEY");

        String signature = PackageUtils.getSignatureSha1();
        AppSignWrap signWrap = null;

        try {
            // The meta-data holds RSA-encrypted JSON carrying the expected signature.
            appKey = RsaUtil.rsaDecrypt(appKey, AppConfig.encryptedConfig);
            if (!TextUtils.isEmpty(appKey)) {
                signWrap = GsonUtils.fromJson(appKey, AppSignWrap.class);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        boolean isValid = false;

        // If the meta-data is missing or unreadable, the check fails and the method returns false.
        if (signWrap == null) {
            SimpleDateFormat dateFormat = LogUtils.dateFormat;
        } else {
            // Hex case is ignored when comparing fingerprints.
            if (signature.equalsIgnoreCase(signWrap.getSign())) {
                isValid = true;
            } else {
                SimpleDateFormat dateFormat = LogUtils.dateFormat;
            }
        }

        return isValid;


    }

}
