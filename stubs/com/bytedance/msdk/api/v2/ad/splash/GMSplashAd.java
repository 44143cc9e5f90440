/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK: a splash ad. A load reports "no ad" through
 * GMSplashAdLoadCallback.onSplashAdLoadFail, so nothing is ever shown.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends TTLoadBase {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        // The slot is ignored here, unlike the GroMore SDK, which builds its ad request from it.
        reportNoAd(callback::onSplashAdLoadFail);
    }

    /** Never reached with a loaded ad; the container is left as it is. */
    public void showAd(ViewGroup container) {
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
