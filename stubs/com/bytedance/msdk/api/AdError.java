/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK, which no Maven registry serves: the error a failed load reports. */
package com.bytedance.msdk.api;

public class AdError {
    /** The stand-in never has an ad: every load fails with this code. */
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noAd(String adUnitId) {
        return new AdError(ERROR_CODE_NO_AD, "no ad available for " + adUnitId);
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
