/*
 * Stand-in for the CSJ/Pangle ad SDK with mediation (com.bytedance.sdk.openadsdk): the ad loader.
 * There is no ad network behind it: every load is answered on the main thread by the listener's
 * failure callback (onError / onSplashLoadFail) with code 20001, "no ad".
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int ERROR_CODE_NO_AD = 20001;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        @Deprecated
        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private static void noAd(AdSlot slot, ErrorSink sink) {
        String message = "no ad available for " + slot.getCodeId();
        new Handler(Looper.getMainLooper()).post(() -> sink.onError(ERROR_CODE_NO_AD, message));
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    /**
     * The timeout is ignored because the failure is posted at once, whereas in the real SDK it
     * limits how long a splash load may wait before failing.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        noAd(slot, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        noAd(slot, listener::onError);
    }
}
