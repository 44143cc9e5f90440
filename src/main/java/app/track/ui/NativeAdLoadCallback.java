/*
 * Receives the result of a native ad load started by NativeAdManager. On success it replaces the
 * shared cache with the loaded ads and, unless the load was a preload, renders the first one into
 * the container given at load time. Failures are only logged.
 */
package app.track.ui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.analytics.EventTracker;
import app.dialog.util.AppContextHolder;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadCallback implements GMNativeAdLoadCallback {
    public final boolean preloadOnly;
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdLoadCallback(boolean preloadOnly, Activity activity, ViewGroup viewGroup) {
        this.preloadOnly = preloadOnly;
        this.activity = activity;
        this.container = viewGroup;
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> list) {
        Intrinsics.checkNotNullParameter(list, "adList");
        Context context = EventTracker.createContext$default(AppContextHolder.Companion, "context", "ad", "eventId", "express", "eventKey", "load_success", "eventValue");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("express", "load_success");
        // Success is sent straight to MobclickAgent with the map {"express": "load_success"} under
        // the "ad" event.
        MobclickAgent.onEvent(context, "ad", hashMap);
        // Clearing before adding means the cache holds only the latest batch.
        NativeAdManager.cachedAds.clear();
        NativeAdManager.cachedAds.addAll(list);
        // An empty result renders nothing. A preload leaves the ad cached, and a later
        // showNativeAd(false, ...) renders it from the cache.
        if ((true ^ NativeAdManager.cachedAds.isEmpty()) && !this.preloadOnly) {
            GMNativeAd firstAd = kotlin.collections.CollectionsKt.first(NativeAdManager.cachedAds);
            Activity activity = this.activity;
            // A load that is not a preload must have been started with a non-null activity and
            // container; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(activity);
            ViewGroup container = this.container;
            Intrinsics.checkNotNull(container);
            NativeAdManager.INSTANCE.renderAd(firstAd, activity, container);
        }
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        Context context = EventTracker.createContext$default(AppContextHolder.Companion, "context", "ad", "eventId", "express", "eventKey", "load_fail", "eventValue");
        EventTracker.trackEvent$default("express", "load_fail", context, "context", "ad", "eventId", "eventMap", context, "ad");
    }
}
