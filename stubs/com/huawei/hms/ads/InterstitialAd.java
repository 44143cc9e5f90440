/*
 * Stand-in for the Huawei ads SDK (com.huawei.hms.ads): an interstitial ad. loadAd reports "no ad"
 * (AdListener.onAdFailed with AdParam.ErrorCode.NO_AD), so show() has nothing to show.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdId() { return adId; }

    public void setAdId(String adId) { this.adId = adId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdParam param) {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(AdParam.ErrorCode.NO_AD));
        }
    }

    public void show(Activity activity) {
    }
}
