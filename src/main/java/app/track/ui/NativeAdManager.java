/*
 * Holds the static native-ad state shared by the dialog and the listeners: a cache of loaded ads,
 * the latest unified loader, and one slot setup that asks for a single unmuted ad with image width
 * 300. showNativeAd renders the first cached ad if there is one. Otherwise it loads through the
 * mediation SDK once its config is ready, or registers a config callback to load later.
 * preloadOnly fills the cache without rendering.
 */
package app.track.ui;

import android.app.Activity;
import android.view.ViewGroup;

import app.dialog.util.AppContextHolder;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdManager {
    public static final NativeAdManager INSTANCE = new NativeAdManager();

    public static final GMAdSlotNative slot = new GMAdSlotNative.Builder().setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()).setImageAdSize(300, 0).setMuted(false).setAdCount(1).build();

    public static final List<GMNativeAd> cachedAds = new ArrayList<>();
    /**
     * Replaced on each new load; CongratsDialog.dismiss destroys it.
     */
    public static GMUnifiedNativeAd unifiedAd;

    /**
     * Attaches a dislike handler only if the ad offers one, sets the render listener, makes the
     * container visible, then renders. The outcome arrives in NativeAdExpressListener. Any
     * exception is printed and swallowed, so callers never see render errors.
     */
    public final void renderAd(GMNativeAd gMNativeAd, Activity activity, ViewGroup viewGroup) {
        try {
            if (gMNativeAd.hasDislike()) {
                gMNativeAd.setDislikeCallback(activity, new NativeAdDislikeCallback(viewGroup));
            }
            gMNativeAd.setNativeAdListener(new NativeAdExpressListener(viewGroup, gMNativeAd));
            viewGroup.setVisibility(0);
            gMNativeAd.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always calls showNativeAd with a null activity and container, whatever is passed in. The
     * callers here pass preloadOnly true, which is the only path that needs neither.
     */
    public static void showNativeAdDefault$default(NativeAdManager nativeAdManager, boolean preloadOnly, Activity activity, ViewGroup viewGroup, int mask) {
        int activityMask = mask & 2;
        int viewGroupMask = mask & 4;
        nativeAdManager.showNativeAd(preloadOnly, null, null);
    }

    public final void showNativeAd(boolean preloadOnly, Activity activity, ViewGroup viewGroup) {
        // A cache hit with preloadOnly returns without loading more. Otherwise the first ad is
        // rendered but stays in the list, so the same ad is reused until the cache is replaced or
        // cleared.
        if (!cachedAds.isEmpty()) {
            if (preloadOnly) {
                return;
            }
            GMNativeAd firstAd = kotlin.collections.CollectionsKt.first(cachedAds);
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNull(viewGroup);
            renderAd(firstAd, activity, viewGroup);
        } else if (GMMediationAdSdk.configLoadSuccess()) {
            // The ad unit id passed to the loader is chosen by the app config's getAdGroMoreEnable
            // flag.
            GMUnifiedNativeAd gMUnifiedNativeAd = new GMUnifiedNativeAd(AppContextHolder.Companion.getContext(), AppContextHolder.Companion.getConfig().getAdGroMoreEnable() ? "YOUR_GM_NATIVE_AD_UNIT_ID" : "");
            unifiedAd = gMUnifiedNativeAd;
            if (gMUnifiedNativeAd != null) {
                gMUnifiedNativeAd.loadAd(slot, new NativeAdLoadCallback(preloadOnly, activity, viewGroup));
            }
        } else {
            // The SDK config is not loaded yet, so the same arguments go to an AdLoadCallback
            // registered as the config callback.
            GMMediationAdSdk.registerConfigCallback(new AdLoadCallback(preloadOnly, activity, viewGroup));
        }
    }
}
