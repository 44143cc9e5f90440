/*
 * Builds a signed upload request for one test result. The constructor records the ids, a fresh
 * nonce and timestamp, and phone details, and copies fields from AppConfig.pharmacyInfo when one
 * is set. The caller then fills testTime, originalResult and indexData, and only afterwards calls
 * setSign. setSign creates a random secret key, RSA-encrypts it into aesKey, and AES-encrypts a
 * new plain salt into salt. It then signs an MD5 hash of all fields plus that plain salt. Any
 * field changed after setSign leaves sign stale.
 */
package com.dortano.multicriteriasdk.entity;

import app.device.scan.AppConfig;
import app.device.util.CryptoUtils;
import app.device.scan.util.DeviceInfoUtil;
import app.device.util.GsonUtils;
import app.device.util.Md5Util;
import app.device.scan.util.QueryStringUtil;
import app.device.util.RsaUtil;

import android.text.TextUtils;

import com.dortano.multicriteriasdk.utils.LogUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ResultUploadRequest extends ResultAgencyInfo {
    public String orgId;
    public String deviceMac;
    /**
     * Fixed at "1" and always part of the signed parameters.
     */
    public final String terminalType = "1";
    public String osVersion;
    public String mobileManufacturer;
    public String mobileType;
    /**
     * sdk版本
     */
    public String sdkVersion;
    public String sn;
    public String timestamp;
    public String sign;
    public String nonce;
    public String salt;
    public String aesKey;
    /**
     * Fixed at "3" and included in the signature under foodStatus.
     */
    public final String foodStatus = "3";
    public String heightResult;
    public String weightResult;
    public String testTime;
    public DetectionResultInfo indexData;
    public String originalResult;

    /**
     * mySeries becomes sn unless the current PharmacyInfo has a non-empty deviceSN, which replaces
     * it.
     */
    public ResultUploadRequest(String orgId, String deviceMac, String mySeries) {
        try {
            this.orgId = orgId;
            this.deviceMac = deviceMac;
            this.sn = mySeries;
            // A random UUID with its hyphens removed, giving 32 hex characters, new for each
            // request object.
            nonce = UUID.randomUUID().toString().replaceAll("-", "");
            // Epoch milliseconds as text, fixed at construction rather than when setSign runs.
            timestamp = System.currentTimeMillis() + "";
            osVersion = DeviceInfoUtil.osVersion();
            mobileManufacturer = DeviceInfoUtil.manufacturer();
            mobileType = DeviceInfoUtil.model();
            sdkVersion = "2.0.2_lite";
            // Read from static shared state. When it is null the whole copy is skipped, and the
            // inherited subject fields, heightResult and weightResult stay null.
            PharmacyInfo pharmacyInfo = AppConfig.pharmacyInfo;
            if (pharmacyInfo!=null){
                surveyorPhone = pharmacyInfo.getInspectorPhone();
                detectOrgName = pharmacyInfo.getPharmacyName();
                detectOrgBusLicense = pharmacyInfo.getPharmacyLicenseNumber();
                name = pharmacyInfo.getPatientName();
                sex = pharmacyInfo.getPatientSex();
                birthday = pharmacyInfo.getPatientBirthday();
                uid = pharmacyInfo.getPatientPhone();
                heightResult = pharmacyInfo.getPatienHeight();
                weightResult = pharmacyInfo.getPatienWeight();
                // TextUtils.isEmpty is true for null or zero length, so only a real value
                // overrides mySeries.
                if (!TextUtils.isEmpty(pharmacyInfo.getDeviceSN())) {
                    sn = pharmacyInfo.getDeviceSN();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            SimpleDateFormat dateFormat = LogUtils.dateFormat;
        }
    }

    /**
     * 获取随机字母
     */
    private String getRandomNonce() {
        SecureRandom random = new SecureRandom();
        // nextInt(26) yields 0..25; adding 65 maps that to 'A'..'Z'. For example, 3 gives 68,
        // which is 'D'.
        return String.valueOf((char) (random.nextInt(26) + 65));
    }

    /**
     * 获取接口加密盐salt.
     */
    private String getSalt() {
        // One random capital letter followed by the current epoch milliseconds, such as "D" plus
        // the millisecond digits.
        return getRandomNonce() + System.currentTimeMillis();
    }

    /**
     * 获取接口加密sign.
     */
    private String getSign(String saltValue) {
        // Collects every signed field under its JSON name. Null values are put as they are, so how
        // they show in the signed text is up to QueryStringUtil.toQueryString.
        Map<String, Object> params = new HashMap<>();
        params.put("terminalType", terminalType);
        params.put("osVersion", osVersion);
        params.put("mobileManufacturer", mobileManufacturer);
        params.put("mobileType", mobileType);
        params.put("sdkVersion", sdkVersion);

        params.put("orgId", orgId);


        params.put("originalResult", originalResult);
        params.put("sn", sn);
        params.put("deviceMac", deviceMac);
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        // aesKey and salt here are the encrypted values setSign assigned just before this call.
        // The plain salt goes in separately at the end.
        params.put("aesKey", aesKey);
        params.put("salt", salt);
        //用餐状态
        params.put("foodStatus", foodStatus);
        params.put("heightResult", heightResult);
        params.put("weightResult", weightResult);
        params.put("testTime", testTime);
        //个人信息参数
        params.put("surveyorPhone", surveyorPhone);
        params.put("detectOrgName", detectOrgName);
        params.put("detectOrgBusLicense", detectOrgBusLicense);
        params.put("name", name);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("uid", uid);
        //个人信息参数-end

        params.put("heightResult", heightResult);
        params.put("weightResult", weightResult);

        // indexData is signed as its Gson JSON form; when it is null the key is left out entirely.
        if (indexData != null) {
            params.put("indexData", GsonUtils.toJson(indexData));
        }
        String signStr = QueryStringUtil.toQueryString(params);
        // The hash covers the query string followed by "&salt=" and the plain salt value. The
        // receiver needs that unencrypted salt to check the sign.
        return Md5Util.md5(signStr + "&salt=" + saltValue);
    }


    public String getHeightResult() {
        return heightResult;
    }

    public String getOriginalResult() {
        return originalResult;
    }

    public String getTestTime() {
        return testTime;
    }

    public String getWeightResult() {
        return weightResult;
    }

    /**
     * Returns the indexData field; setIndexMap below is its setter.
     */
    public DetectionResultInfo getndexMap() {
        return indexData;
    }

    public void setHeightResult(String heightResult) {
        this.heightResult = heightResult;
    }

    public void setIndexMap(DetectionResultInfo indexData) {
        this.indexData = indexData;
    }

    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    /**
     * Call it last, after every signed field is set. Any failure is rethrown as an unchecked
     * IllegalStateException. Fields assigned before the failure keep their new values: aesKey can
     * be set while salt and sign are not.
     */
    public void setSign() {
        try {
            String secretKey = CryptoUtils.randomHex();
            // The one-off secret is only ever stored RSA-encrypted with AppConfig.encryptedConfig;
            // the plain key stays local to this call.
            aesKey = RsaUtil.rsaEncrypt(secretKey, AppConfig.encryptedConfig);
            String saltValue = getSalt();
            salt = CryptoUtils.encryptAes(saltValue,secretKey);
            // getSign reads the aesKey and salt fields, so both must be assigned before it runs.
            sign = getSign(saltValue);
        }catch (Exception e){
            throw new IllegalStateException("setSign failed", e);
        }
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setWeightResult(String weightResult) {
        this.weightResult = weightResult;
    }

    /**
     * Lists only this class's own fields; the inherited surveyor and subject fields do not appear.
     */
    @Override
    public String toString() {
        return "ResultUploadRequest{" +
                "orgId='" + orgId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", mobileManufacturer='" + mobileManufacturer + '\'' +
                ", mobileType='" + mobileType + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", sn='" + sn + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", nonce='" + nonce + '\'' +
                ", salt='" + salt + '\'' +
                ", aesKey='" + aesKey + '\'' +
                ", foodStatus='" + foodStatus + '\'' +
                ", heightResult='" + heightResult + '\'' +
                ", weightResult='" + weightResult + '\'' +
                ", testTime='" + testTime + '\'' +
                ", indexData=" + indexData +
                ", originalResult='" + originalResult + '\'' +
                '}';
    }
}
