/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK. The stand-in has no remote mediation config to
 * wait for, so the config counts as loaded and a registered callback is told so at once; the loads that
 * follow report that no ad is available.
 */
package com.bytedance.msdk.api.v2;

public final class GMMediationAdSdk {
    private GMMediationAdSdk() {
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callback.configLoad();
    }
}
