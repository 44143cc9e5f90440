/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK: a full-screen interstitial. A load reports
 * "no ad" through GMInterstitialFullAdLoadCallback.onInterstitialFullLoadFail, so it is never shown.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends TTLoadBase {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        // The slot is ignored here, unlike the GroMore SDK, which builds its ad request from it.
        reportNoAd(callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /** Never reached with a loaded ad; shows nothing. */
    public void showAd(Activity activity) {
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
