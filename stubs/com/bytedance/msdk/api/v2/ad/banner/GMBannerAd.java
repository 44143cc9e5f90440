/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK: a banner ad. A load reports "no ad" through
 * GMBannerAdLoadCallback.onAdFailedToLoad; getBannerView() is null as no banner was filled.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends TTLoadBase {
    private GMBannerAdListener listener;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        // The slot is ignored here, unlike the GroMore SDK, which builds its ad request from it.
        reportNoAd(callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return null;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
