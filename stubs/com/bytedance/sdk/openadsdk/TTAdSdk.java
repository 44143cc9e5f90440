/*
 * Stand-in for the CSJ/Pangle ad SDK with mediation (com.bytedance.sdk.openadsdk): init and start
 * succeed (start reports success once init has run), and the TTAdNative it hands out answers every
 * load with "no ad available".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * The context is not used and only the config is kept, whereas the real SDK initializes itself
     * with the context as well.
     */
    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return true;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init was not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
