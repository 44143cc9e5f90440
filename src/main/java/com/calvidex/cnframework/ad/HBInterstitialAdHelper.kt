/*
 * Loads and shows full-screen interstitial ads through one of two ad SDKs, chosen on each load by
 * HBApplication.config.adGroMoreEnable: the TTAdSdk full-screen video path or the Huawei
 * InterstitialAd path. A successful load stores the ad in cachedInterstitialAds under its
 * placement id, one ad per id. showInterstitialAd takes the ad out of that map, attaches show
 * callbacks, displays it and moves it to usedInterstitialAds, which destroy() later releases. When
 * nothing is cached, showInterstitialAd loads first and shows the ad as soon as the load callback
 * fires.
 */
package com.calvidex.cnframework.ad

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd
import com.huawei.openalliance.ad.inter.HiAd
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics

object HBInterstitialAdHelper {

    private val TAG = "MyTest"

    /**
     * Holds loaded ads that have not been shown yet, one per placement id. A later successful load
     * for the same id overwrites the entry.
     */
    internal val cachedInterstitialAds = mutableMapOf<String, InterstitialAdWrapper>()
    /**
     * Holds ads already passed to showAd, so destroy() can release them. In this object, entries
     * are added only by showInterstitialAd and cleared only by destroy().
     */
    internal val usedInterstitialAds = mutableListOf<InterstitialAdWrapper>()

    /**
     * The TT load path fills only the first field and the Huawei path fills only the second.
     */
    class InterstitialAdWrapper(var ttFullScreenVideoAd: TTFullScreenVideoAd? = null, var huaweiInterstitialAd: InterstitialAd? = null) {
        // Only a TT ad has anything released here, through its mediation manager. For a
        // Huawei-only wrapper this call does nothing.
        fun destroy() {
            ttFullScreenVideoAd?.mediationManager?.destroy()
        }

        // If both fields were set, the TT ad is shown. If neither is set, nothing is shown and no
        // listener is called.
        fun showAd(activity: Activity) {
            if (ttFullScreenVideoAd != null) {
                ttFullScreenVideoAd?.showFullScreenVideoAd(activity)
            } else if (huaweiInterstitialAd != null) {
                huaweiInterstitialAd?.show(activity)
            }
        }
    }

    /**
     * The empty default methods let callers override only the events they need. onFailed is called
     * only from the fallback load in showInterstitialAd.
     */
    abstract class AdShowedListener {
        open fun onShowed() {}
        open fun onClicked() {}
        open fun onDismissed() {}
        open fun onFailed() {}
    }

    abstract class AdLoadedListener {
        /**
         * Called only after the ad is already stored in cachedInterstitialAds.
         */
        open fun onLoaded() {}
        open fun onFailed() {}
    }

    private fun loadTTInterstitialAd(activity: Activity, placementId: String, adLoadListener: AdLoadedListener? = null) {
        // Requests the given code id with sound not muted. This runs only after the TT SDK init
        // callback reports success.
        val adSlot = AdSlot.Builder()
            .setCodeId(placementId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false).build()//聚合广告相关参数
            )
            .build()

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // Clears any entry left for this id before reporting the failure.
                cachedInterstitialAds.remove(placementId)
                adLoadListener?.onFailed()

                HBAnalytics.logEvent(activity, "ad", "interstitial", "load_fail")
            }

            override fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd?) {
                // The ad is cached and reported as loaded before its video is cached. The cached
                // callbacks below only log.
                cachedInterstitialAds[placementId] = InterstitialAdWrapper(fullScreenVideoAd)
                adLoadListener?.onLoaded()
            }

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
                HBAnalytics.logEvent(activity, "ad", "interstitial", "cached")
            }
        })
    }

    /**
     * Must run before showAd so the SDK already has the listener when show events fire. For a
     * Huawei ad, this replaces the listener set in loadInterstitialAd, so that listener's load
     * callbacks are no longer called.
     */
    private fun setInterstitialFullAdListener(activity: Activity, adWrapper: InterstitialAdWrapper, adShowedListener: AdShowedListener? = null) {
        if (adWrapper.ttFullScreenVideoAd != null) {
            adWrapper.ttFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdClose() {
                    adShowedListener?.onDismissed()

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "close")
                }

                override fun onAdShow() {
                    // For both SDKs, the impression event maps to onShowed and logs the same two
                    // view events.
                    adShowedListener?.onShowed()

                    HBAnalytics.logEvent(activity, "interstitial_ad_viewed", "interstitial_ad_viewed")

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "view")

                    adWrapper.ttFullScreenVideoAd?.mediationManager?.let { mediationManager ->
                        if (mediationManager.showEcpm != null) {
                            val showEcpm: String? = mediationManager.showEcpm.ecpm
                            val sdkName: String? = mediationManager.showEcpm.sdkName
                            val slotId: String? = mediationManager.showEcpm.slotId
                        }
                    }
                }

                override fun onAdVideoBarClick() {
                    adShowedListener?.onClicked()

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "click")
                }

                override fun onSkippedVideo() {
                    HBAnalytics.logEvent(activity, "ad", "interstitial", "video_skip")
                }

                override fun onVideoComplete() {
                    HBAnalytics.logEvent(activity, "ad", "interstitial", "video_complete")
                }
            })
        } else if (adWrapper.huaweiInterstitialAd != null) {
            adWrapper.huaweiInterstitialAd?.adListener = object : AdListener() {
                override fun onAdClicked() {
                    adShowedListener?.onClicked()

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "click")
                }

                override fun onAdClosed() {
                    adShowedListener?.onDismissed()

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "close")
                }

                override fun onAdImpression() {
                    adShowedListener?.onShowed()

                    HBAnalytics.logEvent(activity, "interstitial_ad_viewed", "interstitial_ad_viewed")

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "view")
                }

                override fun onAdLeave() {
                    HBAnalytics.logEvent(activity, "ad", "interstitial", "left")
                }

                override fun onAdOpened() {
                    HBAnalytics.logEvent(activity, "ad", "interstitial", "opened")
                }
            }
        }
    }

    /**
     * Releases only ads that have been shown. Ads still in cachedInterstitialAds are kept and can
     * still be shown later.
     */
    fun destroy() {
        usedInterstitialAds.forEach {
            it.destroy()
        }
        usedInterstitialAds.clear()
    }

    fun loadInterstitialAd(activity: Activity, placementId: String, adLoadListener: AdLoadedListener? = null) {
        // Logged even when the early return below skips the load.
        HBAnalytics.logEvent(activity, "ad", "interstitial", "start_load")

        // If an ad is already cached for this id, no new request is made, and adLoadListener gets
        // no callback.
        if (cachedInterstitialAds.containsKey(placementId)) {
            return
        }

        if (HBApplication.config.adGroMoreEnable) {
            // The request waits for the TT SDK init result. A failed init is reported and logged
            // the same way as a failed load.
            HBAdManagerHolder.addTTAdSDKInitCallbackList(object : TTAdSdk.Callback {
                override fun fail(code: Int, message: String?) {
                    cachedInterstitialAds.remove(placementId)
                    adLoadListener?.onFailed()

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "load_fail")
                }

                override fun success() {
                    loadTTInterstitialAd(activity, placementId, adLoadListener)
                }
            })
        } else {
            HiAd.getInstance(activity).enableUserInfo(true)

            val interstitialAd = InterstitialAd(activity)
            interstitialAd.adId = placementId
            interstitialAd.adListener = object : AdListener() {
                override fun onAdFailed(errorCode: Int) {
                    cachedInterstitialAds.remove(placementId)
                    adLoadListener?.onFailed()

                    HBAnalytics.logEvent(activity, "ad", "interstitial", "load_fail")
                }

                override fun onAdLoaded() {
                    // The listener captures interstitialAd, so the object that finished loading is
                    // the one that gets cached.
                    cachedInterstitialAds[placementId] = InterstitialAdWrapper(null, interstitialAd)
                    adLoadListener?.onLoaded()
                }
            }

            val adParam = AdParam.Builder().build()
            interstitialAd.loadAd(adParam)
        }
    }

    /**
     * Example: with an ad cached for "p1", the first call shows it at once and empties that slot.
     * A second call finds nothing, so it loads a new ad and shows it when it arrives.
     */
    fun showInterstitialAd(activity: Activity, placementId: String, adShowedListener: AdShowedListener? = null) {
        if (cachedInterstitialAds.containsKey(placementId)) {
            // The ad is removed before it is shown so the same ad cannot be shown twice. The !!
            // holds because containsKey was just checked.
            val adWrapper = cachedInterstitialAds.remove(placementId)!!
            setInterstitialFullAdListener(activity, adWrapper, adShowedListener)
            adWrapper.showAd(activity)
            usedInterstitialAds.add(adWrapper)
            return
        }

        loadInterstitialAd(activity, placementId, object : AdLoadedListener() {
            override fun onLoaded() {
                // onLoaded fires only after the ad is cached, so the entry is normally present. If
                // it was removed in the meantime, the caller gets onFailed instead of a show.
                if (cachedInterstitialAds.containsKey(placementId)) {
                    val adWrapper = cachedInterstitialAds.remove(placementId)!!
                    setInterstitialFullAdListener(activity, adWrapper, adShowedListener)
                    adWrapper.showAd(activity)
                    usedInterstitialAds.add(adWrapper)
                } else {
                    adShowedListener?.onFailed()
                }
            }

            override fun onFailed() {
                adShowedListener?.onFailed()
            }
        })
    }

}
