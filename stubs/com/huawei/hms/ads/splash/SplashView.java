/*
 * Stand-in for the Huawei ads SDK (com.huawei.hms.ads): the splash ad view. A plain FrameLayout so
 * layouts holding it inflate; load() finds no ad and reports SplashAdLoadListener.onAdFailedToLoad
 * (AdParam.ErrorCode.NO_AD) on the main thread, so the app's own "hide the splash" path runs.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) { displayListener = listener; }

    /**
     * The slogan image is never shown here, unlike the Huawei SDK, which displays it until the
     * splash ad appears.
     */
    public void setSloganResId(int resId) { }

    public void setAudioFocusType(int type) { }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdParam.ErrorCode.NO_AD));
    }

    public void destroyView() {
        displayListener = null;
        removeAllViews();
    }
}
