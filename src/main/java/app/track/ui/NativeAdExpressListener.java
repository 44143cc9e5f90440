/*
 * Handles display events for one rendered native ad. Each callback logs an "express" event whose
 * action is click, view, fail or render, under the "ad" event id. A successful render also puts
 * the ad's express view into the container, which renderAd has already made visible.
 */
package app.track.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventTracker;
import app.dialog.util.AppContextHolder;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public final class NativeAdExpressListener implements GMNativeExpressAdListener {
    public final ViewGroup container;

    public final GMNativeAd ad;

    public NativeAdExpressListener(ViewGroup viewGroup, GMNativeAd gMNativeAd) {
        this.container = viewGroup;
        this.ad = gMNativeAd;
    }

    @Override
    public void onAdClick() {
        Context context = EventTracker.createContext$default(AppContextHolder.Companion, "context", "ad", "eventId", "express", "eventKey", "click", "eventValue");
        EventTracker.trackEvent$default("express", "click", context, "context", "ad", "eventId", "eventMap", context, "ad");
    }

    @Override
    public void onAdShow() {
        Context context = EventTracker.createContext$default(AppContextHolder.Companion, "context", "ad", "eventId", "express", "eventKey", "view", "eventValue");
        EventTracker.trackEvent$default("express", "view", context, "context", "ad", "eventId", "eventMap", context, "ad");
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        Context context = EventTracker.createContext$default(AppContextHolder.Companion, "context", "ad", "eventId", "express", "eventKey", "fail", "eventValue");
        EventTracker.trackEvent$default("express", "fail", context, "context", "ad", "eventId", "eventMap", context, "ad");
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        // Clearing first ensures the container holds only this ad's view, with no earlier ad or
        // placeholder beside it.
        this.container.removeAllViews();
        this.container.addView(this.ad.getExpressView());
        Context context = EventTracker.createContext$default(AppContextHolder.Companion, "context", "ad", "eventId", "express", "eventKey", "render", "eventValue");
        EventTracker.trackEvent$default("express", "render", context, "context", "ad", "eventId", "eventMap", context, "ad");
    }
}
