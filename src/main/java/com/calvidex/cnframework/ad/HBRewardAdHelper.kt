/*
 * Loads and shows rewarded video ads from one of two networks, chosen by the adGroMoreEnable
 * config flag: the ByteDance ad SDK (TTAdSdk, with mediation) when it is set, otherwise Huawei HMS
 * ads. A loaded ad is kept per placement ID until showRewardAd takes it, shows it and moves it to
 * a used list, which destroy() empties. When nothing is cached, showRewardAd loads first and shows
 * once the load succeeds. Each RewardAdWrapper turns its network's callbacks into AdShowedListener
 * calls and analytics events.
 */
package com.calvidex.cnframework.ad

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import com.huawei.openalliance.ad.inter.HiAd
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics

object HBRewardAdHelper {

    private const val TAG = "MyTest"

    /**
     * At most one loaded, not yet shown ad per placement ID. Only load success callbacks add
     * entries, and showing or a failed load removes them.
     */
    private val cachedRewardAds = mutableMapOf<String, RewardAdWrapper>()

    /**
     * Wrappers that have already been shown, kept so destroy() can release them later.
     */
    private val usedRewardAds = mutableListOf<RewardAdWrapper>()

    /**
     * Releases only ads that have been shown; cached ads that were never shown stay in
     * cachedRewardAds.
     */
    fun destroy() {
        usedRewardAds.forEach {
            it.destroy()
        }
        usedRewardAds.clear()
    }

    fun loadRewardAd(activity: Activity, placementId: String, listener: AdLoadedListener? = null) {
        // Logged before the cache check, so start_load is counted even when the call returns
        // early.
        HBAnalytics.logEvent(activity, "ad", "reward", "start_load")
        // An already cached placement is skipped without calling the listener. A load still in
        // progress has no entry yet, so a second call starts another load.
        if (cachedRewardAds.containsKey(placementId)) return

        if (HBApplication.config.adGroMoreEnable) {
            // The TT load is queued behind SDK initialisation and starts only from the success
            // callback.
            HBAdManagerHolder.addTTAdSDKInitCallbackList(object : TTAdSdk.Callback {
                override fun success() {
                    loadTTRewardAd(activity, placementId, listener)
                }

                override fun fail(code: Int, msg: String?) {
                    cachedRewardAds.remove(placementId)
                    listener?.onFailed()
                    HBAnalytics.logEvent(activity, "ad", "reward", "load_fail")
                }
            })

        } else {
            // Runs before every Huawei load, not once per process.
            HiAd.getInstance(activity).enableUserInfo(true)
            val rewardAd = RewardAd(activity, placementId)

            /**
             * Use an ad request to load the rewarded ad.
             */
            rewardAd.loadAd(AdParam.Builder().build(), object : RewardAdLoadListener() {
                override fun onRewardedLoaded() {
                    // Cached before notifying the listener, so the listener in showRewardAd finds
                    // the entry.
                    cachedRewardAds[placementId] = RewardAdWrapper(huaweiRewardAd = rewardAd)
                    listener?.onLoaded()
                }

                override fun onRewardAdFailedToLoad(errorCode: Int) {
                    cachedRewardAds.remove(placementId)
                    listener?.onFailed()
                    HBAnalytics.logEvent(activity, "ad", "reward", "load_fail")
                }
            })
        }

    }

    fun showRewardAd(activity: Activity, placementId: String, listener: AdShowedListener) {
        if (cachedRewardAds.containsKey(placementId)) {
            // Removed before showing, so the same ad cannot be shown twice and the next
            // loadRewardAd for this placement is not skipped by the containsKey check.
            val wrapper = cachedRewardAds.remove(placementId)!!
            wrapper.showAd(activity, listener)
            usedRewardAds.add(wrapper)
            return
        }

        // With no cached ad, the ad is loaded and then shown at once. Any load failure reaches the
        // caller as onRewardArrived(false).
        loadRewardAd(activity, placementId, object : AdLoadedListener() {
            override fun onLoaded() {
                // Checked again rather than assumed. If the entry is gone, the caller still gets a
                // definite outcome (false) instead of no callback.
                if (cachedRewardAds.containsKey(placementId)) {
                    val wrapper = cachedRewardAds.remove(placementId)!!
                    wrapper.showAd(activity, listener)
                    usedRewardAds.add(wrapper)
                } else {
                    listener.onRewardArrived(false)
                }
            }

            override fun onFailed() {
                listener.onRewardArrived(false)
            }
        })
    }

    private fun loadTTRewardAd(
        activity: Activity,
        placementId: String,
        listener: AdLoadedListener? = null
    ) {
        // Orientation 1: vertical
        val adSlot = AdSlot.Builder()
            .setCodeId(placementId)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build()

        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    cachedRewardAds.remove(placementId)
                    listener?.onFailed()
                    HBAnalytics.logEvent(activity, "ad", "reward", "load_fail")
                }

                // Callback on successful reward ad caching
                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                    // Only logs the event. The ad was already cached in onRewardVideoAdLoad, so it
                    // can be shown before this callback arrives.
                    HBAnalytics.logEvent(activity, "ad", "reward", "cached")
                }

                @Deprecated("Deprecated in Java")
                override fun onRewardVideoCached() {
                }

                // Callback on successful reward ad loading
                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                    // The wrapper is created from whatever the SDK passes in, so a null ad gives a
                    // wrapper with neither field set.
                    cachedRewardAds[placementId] = RewardAdWrapper(ttRewardVideoAd = ttRewardVideoAd)
                    listener?.onLoaded()
                }
            })
    }

    /**
     * Expected to hold exactly one of the two network ads; the other field stays null.
     */
    class RewardAdWrapper(
        var ttRewardVideoAd: TTRewardVideoAd? = null,
        var huaweiRewardAd: com.huawei.hms.ads.reward.RewardAd? = null
    ) {
        /**
         * The TT ad takes priority: if it is set, the method returns after showing it, and the
         * Huawei ad is used only when the TT field is null.
         */
        fun showAd(activity: Activity, listener: AdShowedListener) {
            ttRewardVideoAd?.let {
                // The interaction listener is attached before showing, so onAdShow and later
                // events are not missed.
                setTTRewardAdListener(activity, it, listener)
                ttRewardVideoAd?.showRewardVideoAd(activity)
                return
            }

            huaweiRewardAd?.show(activity, object : RewardAdStatusListener() {
                override fun onRewardAdOpened() {
                    listener.onShowed()
                    HBAnalytics.logEvent(activity, "reward_ad_viewed", "reward_ad_viewed")
                    HBAnalytics.logEvent(activity, "ad", "reward", "view")
                }

                // A show failure is reported as a denied reward, so callers only need to handle
                // onRewardArrived for both outcomes.
                override fun onRewardAdFailedToShow(errorCode: Int) {
                    listener.onRewardArrived(false)
                    HBAnalytics.logEvent(activity, "ad", "reward", "reward_arrived_false")
                }

                override fun onRewardAdClosed() {
                    listener.onDismissed()
                    HBAnalytics.logEvent(activity, "ad", "reward", "close")
                }

                override fun onRewarded(reward: Reward) {
                    listener.onRewardArrived(true)
                    HBAnalytics.logEvent(activity, "ad", "reward", "reward_arrived_true")
                }
            })
        }

        private fun setTTRewardAdListener(
            activity: Activity, ttRewardVideoAd: TTRewardVideoAd,
            listener: AdShowedListener? = null
        ) {
            ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        listener?.onShowed()
                        HBAnalytics.logEvent(activity, "reward_ad_viewed", "reward_ad_viewed")
                        HBAnalytics.logEvent(activity, "ad", "reward", "view")
                        //获取RewardVideoAd广告相关的ecpm和渠道信息
                        val manager = ttRewardVideoAd.mediationManager
                        // Both the mediation manager and its showEcpm can be null, so they are
                        // checked before their fields are read.
                        if (null != manager
                            && manager.showEcpm != null
                        ) {
                            val ecpm = manager.showEcpm.ecpm
                            val sdkName = manager.showEcpm.sdkName
                            val slotId = manager.showEcpm.slotId
                        }
                    }

                    override fun onAdVideoBarClick() {
                        listener?.onClicked()
                        HBAnalytics.logEvent(activity, "ad", "reward", "click")
                    }

                    override fun onAdClose() {
                        listener?.onDismissed()
                        HBAnalytics.logEvent(activity, "ad", "reward", "close")
                    }

                    override fun onVideoComplete() {
                        HBAnalytics.logEvent(activity, "ad", "reward", "video_complete")
                    }

                    override fun onVideoError() {
                        HBAnalytics.logEvent(activity, "ad", "reward", "video_error")
                    }

                    // Left empty because the reward outcome is handled in onRewardArrived.
                    @Deprecated("Deprecated in Java")
                    override fun onRewardVerify(
                        rewardVerify: Boolean, rewardAmount: Int, rewardName: String?,
                        errorCode: Int, errorMsg: String?
                    ) {
                    }

                    override fun onRewardArrived(
                        isRewardValid: kotlin.Boolean, rewardType: kotlin.Int, extraInfo: Bundle?
                    ) {
                        listener?.onRewardArrived(isRewardValid)
                        // The event name embeds the flag, for example isRewardValid = false gives
                        // "reward_arrived_false".
                        HBAnalytics.logEvent(activity, "ad", "reward", "reward_arrived_$isRewardValid")
                    }

                    override fun onSkippedVideo() {
                        HBAnalytics.logEvent(activity, "ad", "reward", "video_skip")
                    }
                })
        }

        /**
         * Only the TT mediation manager is released; a Huawei-only wrapper has nothing to release
         * here.
         */
        fun destroy() {
            ttRewardVideoAd?.mediationManager?.destroy()
        }
    }

    /**
     * Empty default bodies let callers override only the callbacks they need.
     */
    abstract class AdLoadedListener {
        open fun onLoaded() {}
        open fun onFailed() {}
    }

    /**
     * For one show, onShowed, onClicked and onDismissed may each fire, while onRewardArrived
     * carries the reward result, and also false when the load or show fails.
     */
    abstract class AdShowedListener {
        open fun onShowed() {}
        open fun onDismissed() {}
        open fun onClicked() {}
        open fun onRewardArrived(isRewardValid: Boolean) {}
    }
}
