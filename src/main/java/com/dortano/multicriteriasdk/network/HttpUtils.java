/*
 * Turns a parsed device reading into a signed upload request and posts it as JSON.
 * uploadDetectionResult checks its inputs and builds a ResultUploadRequest from the stored access
 * token and the device MAC and serial. It then parses the reading's data into indicator results
 * and, by the device's data protocol code, copies the relevant indicators into a
 * DetectionResultInfo through buildResultInfo. The request is signed, serialized with Gson and
 * handed to uploadDetectRecord, which posts it and keeps the outcome to itself. Each early return
 * ends the call without any upload and without telling the caller.
 */
package com.dortano.multicriteriasdk.network;

import app.device.util.GsonUtils;
import app.device.util.StringUtils;

import android.text.TextUtils;

import com.dortano.multicriteriasdk.auth.AuthUtils;
import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.DetectionResultInfo;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.ResultUploadRequest;
import com.dortano.multicriteriasdk.entity.ResutInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.base.common.tools.TimeUtils;

import java.text.DecimalFormat;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public class HttpUtils {


    /**
     * Uploads one reading when its code is 04 or 0E and its protocol is one of the cases below;
     * any other input returns quietly. originalResult must be non-empty, and the reading's data
     * must parse into a DeviceDetectionData with a non-null result.
     */
    public static void uploadDetectionResult(final SNDevice snDevice, final BaseDetectionData baseDetectionData, final String originalResult) {

        // Returns before any work when there is no reading or when AuthUtils.isAppSignValid()
        // reports true.
        if (baseDetectionData == null || AuthUtils.isAppSignValid()) {
            return;
        }

        if (TextUtils.isEmpty(originalResult)) {
            return;
        }

        // A missing auth record gives an empty access token rather than stopping the upload.
        final AuthUtils.AuthInfo authInfo = AuthUtils.loadAuthInfo();

        // Colons are stripped from the MAC, so AA:BB:CC:DD:EE:FF is sent as AABBCCDDEEFF.
        final ResultUploadRequest uploadRequest = new ResultUploadRequest(authInfo == null ? "" : authInfo.sdkAccessToken,
                snDevice.getMac().replaceAll(":", ""),
                snDevice.getSn());
        if (!TextUtils.isEmpty(originalResult)) {
            uploadRequest.setOriginalResult(originalResult);
        }
        // The reading's data is JSON text, and if Gson yields null the reading is dropped.
        DeviceDetectionData deviceDetectionData = GsonUtils.fromJson(baseDetectionData.getData(), DeviceDetectionData.class);
        if (deviceDetectionData == null) {
            return;
        }
        // The device's own test time is used; an empty one is replaced by TimeUtils.now().
        uploadRequest.setTestTime(TextUtils.isEmpty(deviceDetectionData.getTestTime()) ? TimeUtils.now() : deviceDetectionData.getTestTime());
        IndicatorResultsInfo result = deviceDetectionData.getResult();
        if (result == null) {
            return;
        }
        // Only codes 04 and 0E reach the protocol switch; for any other code nothing is sent, even
        // though the request has already been built.
        if (baseDetectionData.getCode().equals("04") || baseDetectionData.getCode().equals("0E")) {
            DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
            // Each case copies only the indicators that protocol reports. The FER and HbA1c cases
            // drop the whole upload when that indicator is absent, while the others attach
            // whatever they found, which may be an empty DetectionResultInfo.
            switch (snDevice.getDataProtocolCode()) {
                // Weight and height are each optional, and the map is attached even when both are
                // missing.
                case "sino_body_scale_ble":
                    if (result.getWeight() != null) {
                        detectionResultInfo.setWEIGHT(buildResultInfo(result.getWeight().getValue(), result.getWeight().getUnit()));
                    }
                    if (result.getHeight() != null) {
                        detectionResultInfo.setHEIGHT(buildResultInfo(result.getHeight().getValue(), result.getHeight().getUnit()));
                    }
                    uploadRequest.setIndexMap(detectionResultInfo);
                    break;
                case "GT2016_bt":
                    if (result.getFER() != null) {
                        detectionResultInfo.setFER(buildResultInfo(result.getFER().getValue(), result.getFER().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        return;
                    }
                    break;
                // SPO2 and P are both optional; both branches of the P check attach the same map.
                case "CMS50D_oximeter_ble":
                    if (result.getSPO2() != null) {
                        detectionResultInfo.setSPO2(buildResultInfo(result.getSPO2().getValue(), result.getSPO2().getUnit()));
                    }
                    if (result.getP() != null) {
                        detectionResultInfo.setP(buildResultInfo(result.getP().getValue(), result.getP().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        uploadRequest.setIndexMap(detectionResultInfo);
                    }

                    break;
                // Handled the same way as the oximeter case above.
                case "AET_exergen_ble":
                    if (result.getSPO2() != null) {
                        detectionResultInfo.setSPO2(buildResultInfo(result.getSPO2().getValue(), result.getSPO2().getUnit()));
                    }
                    if (result.getP() != null) {
                        detectionResultInfo.setP(buildResultInfo(result.getP().getValue(), result.getP().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        uploadRequest.setIndexMap(detectionResultInfo);
                    }
                    break;
                case "pch_100_ble":
                    if (result.getHbA1c() != null) {
                        detectionResultInfo.setHbA1c(buildResultInfo(result.getHbA1c().getValue(), result.getHbA1c().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        return;
                    }
                    break;

                // Unlike pch_100_ble, an HbA1c given in mmol/mol is converted to percent before
                // upload; other units pass through unchanged.
                case "pch_50_ble":
                    if (result.getHbA1c() != null) {
                        if (!"mmol/mol".equals(result.getHbA1c().getUnit())) {
                            detectionResultInfo.setHbA1c(buildResultInfo(result.getHbA1c().getValue(), result.getHbA1c().getUnit()));
                        } else {
                            // mmol/mol values are converted to percent as 0.09148 * value + 2.152
                            DecimalFormat df = new DecimalFormat("#.00");
                            // Example: 48 mmol/mol gives 2.152 + 0.09148 * 48 = 6.54304, which
                            // #.00 formats as 6.54 with unit %. A value that Float.parseFloat
                            // rejects falls back to the raw value and unit.
                            try {
                                detectionResultInfo.setHbA1c(buildResultInfo(df.format(2.15200 + (0.09148 * Float.parseFloat(result

                                        .getHbA1c()
                                        .getValue()))), "%"));
                            } catch (NumberFormatException e) {
                                detectionResultInfo.setHbA1c(buildResultInfo(result.getHbA1c().getValue(), result.getHbA1c().getUnit()));
                            }
                        }
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        return;
                    }
                    break;
                // CHOL is clamped first, and then the other lipid and GLU fields, all optional,
                // are copied. The map is attached in either branch.
                case "Cardio_Chek_ble":
                    if (result.getCHOL() != null) {
                        String value = result.getCHOL().getValue();
                        // values above 10.36 are reported as ">10.36"
                        if (!value.contains("<")) {
                            value = value.replace(">", "");
                            if (StringUtils.toFloatOrZero(value) > 10.36) {
                                value = ">10.36";
                            }
                        }
                        detectionResultInfo.setCHOL(buildResultInfo(value, result.getCHOL().getUnit()));
                    }
                    if (result.getTG() != null) {
                        detectionResultInfo.setTG(buildResultInfo(result.getTG().getValue(), result.getTG().getUnit()));
                    }
                    if (result.getHDLC() != null) {
                        detectionResultInfo.setHDLC(buildResultInfo(result.getHDLC().getValue(), result.getHDLC().getUnit()));
                    }
                    if (result.getLDLC() != null) {
                        detectionResultInfo.setLDLC(buildResultInfo(result.getLDLC().getValue(), result.getLDLC().getUnit()));
                    }
                    if (result.getTCHDLC() != null) {
                        detectionResultInfo.setTCHDLC(buildResultInfo(result.getTCHDLC().getValue(), result.getTCHDLC().getUnit()));
                    }
                    if (result.getGLU() != null) {
                        detectionResultInfo.setGLU(buildResultInfo(result.getGLU().getValue(), result.getGLU().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        uploadRequest.setIndexMap(detectionResultInfo);
                    }
                    break;
                case "one_test_BPG_ble":
                    // BP needs both readings. High 120 and low 80 become 120/80, taking the unit
                    // from the low reading.
                    if (result.getBloodMeasureHigh() != null && result.getBloodMeasureLow() != null) {
                        detectionResultInfo.setBP(buildResultInfo(result.getBloodMeasureHigh().getValue() + "/" + result.getBloodMeasureLow().getValue(), result.getBloodMeasureLow()
                                .getUnit()));
                    }

                    if (result.getP() != null) {
                        detectionResultInfo.setP(buildResultInfo(result.getP().getValue(), result.getP().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else {
                        uploadRequest.setIndexMap(detectionResultInfo);
                    }
                    break;
                // All eight fields are optional and the map is always attached.
                case "slx_120_ble":
                    if (result.getCHOL() != null) {
                        detectionResultInfo.setCHOL(buildResultInfo(result.getCHOL().getValue(), result.getCHOL().getUnit()));
                    }
                    if (result.getTG() != null) {
                        detectionResultInfo.setTG(buildResultInfo(result.getTG().getValue(), result.getTG().getUnit()));
                    }
                    if (result.getHDLC() != null) {
                        detectionResultInfo.setHDLC(buildResultInfo(result.getHDLC().getValue(), result.getHDLC().getUnit()));
                    }
                    if (result.getGLU() != null) {
                        detectionResultInfo.setGLU(buildResultInfo(result.getGLU().getValue(), result.getGLU().getUnit()));
                    }

                    if (result.getLDLC() != null) {
                        detectionResultInfo.setLDLC(buildResultInfo(result.getLDLC().getValue(), result.getLDLC().getUnit()));
                    }

                    if (result.getTCHDLC() != null) {
                        detectionResultInfo.setTCHDLC(buildResultInfo(result.getTCHDLC().getValue(), result.getTCHDLC().getUnit()));
                    }
                    if (result.getLDLCHDLC() != null) {
                        detectionResultInfo.setLDLCHDLC(buildResultInfo(result.getLDLCHDLC().getValue(), result.getLDLCHDLC().getUnit()));
                    }
                    if (result.getNONHDLC() != null) {
                        detectionResultInfo.setNONHDLC(buildResultInfo(result.getNONHDLC().getValue(), result.getNONHDLC().getUnit()));
                    }
                    uploadRequest.setIndexMap(detectionResultInfo);
                    break;
                // These protocols carry a single reading, and the first non-null of GLU, UA, then
                // KET is used while the rest are ignored. If none is present no index map is set,
                // but the request is still signed and sent.
                case "ug_11_ble":
                case "ea_ka_ble":
                case "sino_standard_ble_01":
                case "wl_one_general_ble":
                case "safe_aq_air_ble":
                case "jin_wen_air_ble":
                case "gold_aq_ble":
                case "true_metrix_air_ble":
                case "gold_aq_air_ble":
                    if (result.getGLU() != null) {
                        detectionResultInfo.setGLU(buildResultInfo(result.getGLU().getValue(), result.getGLU().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else if (result.getUA() != null) {
                        detectionResultInfo.setUA(buildResultInfo(result.getUA().getValue(), result.getUA().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    } else if (result.getKET() != null) {
                        detectionResultInfo.setKET(buildResultInfo(result.getKET().getValue(), result.getKET().getUnit()));
                        uploadRequest.setIndexMap(detectionResultInfo);
                    }
                    break;
                // An unknown protocol code sends nothing.
                default:
                    return;
            }
            // The request is signed only after every field has been set; it is then serialized by
            // Gson and posted.
            uploadRequest.setSign();
            final String json = GsonUtils.toJson(uploadRequest);
            uploadDetectRecord(json);
        }
    }

    /**
     * Posts the JSON through an anonymous HttpClient whose callbacks only check the log flag, so
     * neither success nor failure is passed back to the caller.
     */
    public static void uploadDetectRecord(String json) {
        if (LogUtils.logEnabled) {
        }
        new HttpClient() {
            @Override
            public void onSuccess(BaseHttpResult httpResult) {
                httpResult.toString();
                if (LogUtils.logEnabled) {
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (LogUtils.logEnabled) {

                }
            }
        }.requestDataByPost("https://iot.vendor.example/api/device-access/sdk/upload-detect-record", json);
    }

    /**
     * Wraps one indicator as a ResutInfo. It returns null only when the value is empty or null and
     * the unit is null. Otherwise a null unit leaves the unit unset, and an empty value with a
     * unit still yields an object. Callers pass the result straight to setters, so a null may be
     * stored.
     */
    public static com.dortano.multicriteriasdk.entity.ResutInfo buildResultInfo(String value, String unit) {
        if (TextUtils.isEmpty(value) && unit == null) {
            return null;
        }

        com.dortano.multicriteriasdk.entity.ResutInfo resutInfo = new com.dortano.multicriteriasdk.entity.ResutInfo();
        resutInfo.setResult(value);
        if (unit != null) {
            resutInfo.setUnit(unit);
        }
        return resutInfo;
    }

}
