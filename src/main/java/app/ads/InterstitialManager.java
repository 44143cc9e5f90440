/*
 * Loads and shows full-screen interstitial ads through GroMore or Huawei HMS, chosen by the app
 * config's GroMore flag at each call, and reports each load and show stage to Umeng as an "ad"
 * event. loadInterstitial stores a successfully loaded ad in loadedAds under its placement id,
 * wrapped in an InterstitialAdHolder that keeps only the field for that SDK. Callers then take a
 * holder, call attachShowListener to wire close and failure callbacks, and call show. All GroMore
 * loads share one static slot configuration built when the class is first used.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.dialog.util.AppContextHolder;
import app.storage.MmkvStore;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.openalliance.ad.inter.HiAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager {
    public static final InterstitialManager instance = new InterstitialManager();

    /**
     * Built once in the static block; every GroMore load reuses it, with muted playback and the
     * device UUID as the user id.
     */
    public static final GMAdSlotInterstitialFull adSlot;

    static {
        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setMuted(true)
                .setVolume(1.0f);
        // 复用已保存的设备 UUID，没有则生成并保存
        String userId;
        // A stored UUID is reused only if the key exists and its value is non-empty; an empty
        // stored string falls through and is replaced by a fresh UUID, so the user id stays stable
        // across launches.
        if (MmkvStore.getMmkv().contains("MMKV_DEVICE_UUID") && MmkvStore.getString2("MMKV_DEVICE_UUID", "").length() > 0) {
            userId = MmkvStore.getString2("MMKV_DEVICE_UUID", "");
        } else {
            userId = UUID.randomUUID().toString();
            MmkvStore.putString2("MMKV_DEVICE_UUID", userId);
        }
        adSlot = builder.setUserID(userId).setOrientation(1).build();
    }

    /**
     * Loaded ads keyed by placement id. An entry is added on load success and removed on load
     * failure for that id, and its presence makes loadInterstitial skip loading. LinkedHashMap
     * keeps insertion order when iterating.
     */
    public static final Map<String, InterstitialAdHolder> loadedAds = new LinkedHashMap();

    /**
     * Holders whose GroMore ads destroyAll destroys before emptying the list; Huawei ads in it are
     * only dropped.
     */
    public static final List<InterstitialAdHolder> activeAds = new ArrayList();

    /**
     * Callbacks for one load request; a null listener is allowed and is simply not called.
     */
    public static abstract class InterstitialLoadListener {
        public abstract void onLoadFailed();

        public abstract void onLoaded();
    }

    /**
     * Callbacks for one shown ad; on GroMore, onShowFailed also fires on a video error.
     */
    public static abstract class InterstitialShowListener {
        public abstract void onClosed();

        public abstract void onShowFailed();
    }

    /**
     * Starts an async load for placementId unless it is already in loadedAds. The "start_load"
     * event is logged before that check, so a repeated call for a cached id logs the event yet
     * returns without calling the listener; a caller waiting on onLoaded should check loadedAds
     * first. The SDK is picked by the config flag at call time.
     */
    public final void loadInterstitial(final Activity activity, final String placementId, final InterstitialLoadListener interstitialLoadListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Map<String, String> map = new HashMap<>();
        map.put("interstitial", "start_load");
        MobclickAgent.onEvent(activity, "ad", map);
        if (loadedAds.containsKey(placementId)) {
            return;
        }
        if (AppContextHolder.Companion.getConfig().getAdGroMoreEnable()) {
            // GroMore path: the ad object is created here and captured by the callback, which
            // stores it only once loading succeeds.
            final GMInterstitialFullAd ad = new GMInterstitialFullAd(activity, placementId);
            ad.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
                @Override
                public void onInterstitialFullAdLoad() {
                    // Mask 2 clears huaweiAd and keeps the GroMore ad in fullAd. The put comes
                    // first, so inside onLoaded the new ad is already in loadedAds.
                    loadedAds.put(placementId, new InterstitialAdHolder(ad, null, 2));
                    if (interstitialLoadListener != null) {
                        interstitialLoadListener.onLoaded();
                    }
                }

                @Override
                public void onInterstitialFullCached() {
                    Map<String, String> map = new HashMap<>();
                    map.put("interstitial", "cached");
                    MobclickAgent.onEvent(activity, "ad", map);
                }

                @Override
                public void onInterstitialFullLoadFail(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "error");
                    if (interstitialLoadListener != null) {
                        interstitialLoadListener.onLoadFailed();
                    }
                    // Removes any entry for this id, so a later loadInterstitial call with the
                    // same id loads again.
                    loadedAds.remove(placementId);
                    Map<String, String> map = new HashMap<>();
                    map.put("interstitial", "load_fail");
                    MobclickAgent.onEvent(activity, "ad", map);
                }
            });
            return;
        }
        // Huawei path: user info is enabled on the shared HiAd instance before the load request.
        HiAd.getInstance(activity).enableUserInfo(true);
        final InterstitialAd ad2 = new InterstitialAd(activity);
        ad2.setAdId(placementId);
        ad2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Mask 1 clears fullAd and keeps the Huawei ad: holder(null, ad2, 1) gives
                // fullAd=null, huaweiAd=ad2.
                loadedAds.put(placementId, new InterstitialAdHolder(null, ad2, 1));
                if (interstitialLoadListener != null) {
                    interstitialLoadListener.onLoaded();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                if (interstitialLoadListener != null) {
                    interstitialLoadListener.onLoadFailed();
                }
                loadedAds.remove(placementId);
                Map<String, String> map = new HashMap<>();
                map.put("interstitial", "load_fail");
                MobclickAgent.onEvent(activity, "ad", map);
                StringBuilder sb = new StringBuilder();
                sb.append("interstitial ad load fail, code: ");
                sb.append(errorCode);
            }
        });
        // The listener is set before loadAd, so no load result is missed.
        ad2.loadAd(new AdParam.Builder().build());
    }

    /**
     * Wraps one loaded ad; each load path fills exactly one field, and show tries fullAd first.
     */
    public static final class InterstitialAdHolder {
        public GMInterstitialFullAd fullAd;

        public InterstitialAd huaweiAd;

        /**
         * Mask 3 sets both bits, so this holder starts with both fields null.
         */
        public InterstitialAdHolder() {
            this(null, null, 3);
        }

        /**
         * Each set bit in defaultsMask forces its field to null whatever the argument: bit 1
         * clears fullAd and bit 2 clears huaweiAd. Example: mask 2 with (gmAd, null) keeps
         * fullAd=gmAd and huaweiAd=null; mask 0 keeps both arguments.
         */
        public InterstitialAdHolder(GMInterstitialFullAd fullAd, InterstitialAd huaweiAd, int defaultsMask) {
            this.fullAd = (defaultsMask & 1) != 0 ? null : fullAd;
            this.huaweiAd = (defaultsMask & 2) != 0 ? null : huaweiAd;
        }

        /**
         * Shows the GroMore ad if present and returns; otherwise it shows the Huawei ad; with both
         * null nothing happens. Call attachShowListener before this so the close and failure
         * callbacks are in place when the ad appears.
         */
        public final void show(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            GMInterstitialFullAd fullAd = this.fullAd;
            if (fullAd != null) {
                if (fullAd != null) {
                    fullAd.showAd(activity);
                    return;
                }
                return;
            }
            InterstitialAd interstitialAd = this.huaweiAd;
            if (interstitialAd != null) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
            }
        }
    }

    /**
     * Installs a listener on the holder's ad that forwards close and failure to
     * interstitialShowListener and logs each stage as an Umeng event. The branch follows the
     * current config flag, not which field the holder has. If the flag differs from the one used
     * at load time, the matching field is null and no listener is set.
     */
    public final void attachShowListener(final InterstitialAdHolder holder, final InterstitialShowListener interstitialShowListener) {
        if (AppContextHolder.Companion.getConfig().getAdGroMoreEnable()) {
            GMInterstitialFullAd fullAd = holder.fullAd;
            if (fullAd != null) {
                fullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        // A show logs two events: a dedicated "interstitial_ad_viewed" event and
                        // the generic "ad" event with value "view".
                        Context context = AppContextHolder.Companion.getContext();
                        MobclickAgent.onEvent(context, "interstitial_ad_viewed", "interstitial_ad_viewed");
                        Context context1 = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "view");
                        MobclickAgent.onEvent(context1, "ad", map);
                    }

                    @Override
                    public void onInterstitialFullShowFail(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "error");
                        if (interstitialShowListener != null) {
                            interstitialShowListener.onShowFailed();
                        }
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "fail");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "click");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        if (interstitialShowListener != null) {
                            interstitialShowListener.onClosed();
                        }
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "close");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onAdOpened() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "opened");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "left");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "video_skip");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onVideoComplete() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "video_complete");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onVideoError() {
                        if (interstitialShowListener != null) {
                            interstitialShowListener.onShowFailed();
                        }
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "video_error");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
                    }
                });
            }
        } else {
            // Huawei path: impression, click, open, leave and close map to the same "ad" event
            // values as the GroMore callbacks. This listener has no failure callback, so
            // onShowFailed is never called on this path.
            InterstitialAd interstitialAd = holder.huaweiAd;
            if (interstitialAd != null) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdImpression() {
                        Context context = AppContextHolder.Companion.getContext();
                        MobclickAgent.onEvent(context, "interstitial_ad_viewed", "interstitial_ad_viewed");
                        Context context1 = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "view");
                        MobclickAgent.onEvent(context1, "ad", map);
                    }

                    @Override
                    public void onAdClicked() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "click");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onAdOpened() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "opened");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onAdLeave() {
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "left");
                        MobclickAgent.onEvent(context, "ad", map);
                    }

                    @Override
                    public void onAdClosed() {
                        if (interstitialShowListener != null) {
                            interstitialShowListener.onClosed();
                        }
                        Context context = AppContextHolder.Companion.getContext();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("interstitial", "close");
                        MobclickAgent.onEvent(context, "ad", map);
                    }
                });
            }
        }
    }

    /**
     * Destroys the GroMore ad of each holder in activeAds, then empties the list; loadedAds is not
     * touched.
     */
    public final void destroyAll() {
        for (InterstitialAdHolder holder : activeAds) {
            GMInterstitialFullAd fullAd = holder.fullAd;
            if (fullAd != null) {
                fullAd.destroy();
            }
        }
        activeAds.clear();
    }

    /**
     * Reads the bidding, best and cached eCPM entries of a GroMore ad; each list, and the best
     * entry, is skipped when null.
     */
    public final void logEcpmInfo(TTLoadBase ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        List<GMAdEcpmInfo> multiBiddingEcpm = ad.getMultiBiddingEcpm();
        if (multiBiddingEcpm != null) {
            for (GMAdEcpmInfo ecpm : multiBiddingEcpm) {
                ecpm.getAdNetworkPlatformId();
                ecpm.getAdNetworkRitId();
                ecpm.getReqBiddingType();
                ecpm.getPreEcpm();
                ecpm.getLevelTag();
                ecpm.getErrorMsg();
            }
        }
        GMAdEcpmInfo preEcpm = ad.getBestEcpm();
        if (preEcpm != null) {
            preEcpm.getAdNetworkPlatformId();
            preEcpm.getAdNetworkRitId();
            preEcpm.getReqBiddingType();
            preEcpm.getPreEcpm();
            preEcpm.getLevelTag();
            preEcpm.getErrorMsg();
        }
        List<GMAdEcpmInfo> cacheList = ad.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo ecpm2 : cacheList) {
                ecpm2.getAdNetworkPlatformId();
                ecpm2.getAdNetworkRitId();
                ecpm2.getReqBiddingType();
                ecpm2.getPreEcpm();
                ecpm2.getLevelTag();
                ecpm2.getErrorMsg();
            }
        }
        ad.getAdNetworkPlatformId();
        ad.getAdNetworkRitId();
        ad.getPreEcpm();
        Intrinsics.stringPlus("ad load infos: ", ad.getAdLoadInfoList());
    }
}
