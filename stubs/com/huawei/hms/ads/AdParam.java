/* Stand-in for the Huawei ads SDK (com.huawei.hms.ads): an ad request, and the error code of an unfilled one. */
package com.huawei.hms.ads;

public class AdParam {
    private AdParam() {
    }

    public static final class ErrorCode {
        /** The stand-in has no ad server: every load fails with this code. */
        public static final int NO_AD = 3;

        private ErrorCode() {
        }
    }

    public static final class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
