/*
 * Loads and shows mediated feed express ads through the TT ad SDK, keeping at most one loaded,
 * unshown ad per placement id in cachedExpressAds. loadExpressAd waits for the SDK init callback
 * registered with HBAdManagerHolder, then loadTTExpressAd requests one ad and caches it.
 * showExpressAd takes the cached ad, or loads one first and shows it from the success listener.
 * The private overload attaches dislike and render listeners and calls render(), which puts the ad
 * view into the container once rendering succeeds. Shown ads move to usedExpressAds until
 * destroy() releases them.
 */
package com.calvidex.cnframework.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics

object HBExpressAdHelper {

    /**
     * Log tag for load and render failures.
     */
    private val TAG = "MyTest"

    /**
     * Requests one ad sized width by height dp. On success the first ad replaces any cached entry
     * for placementId and the listener runs. An empty list only logs load_fail, so the cache is
     * unchanged and the listener is not called.
     */
    private fun loadTTExpressAd(activity: Activity, placementId: String, width:Int, height:Int, loadSuccessListener: (() -> Unit)? = null) {
        val adSlot = AdSlot.Builder()
            .setCodeId(placementId)
            .setAdCount(1)

            //期望模板广告view的size,单位dp
            .setImageAcceptedSize(width, height)

            .supportRenderControl()
            .setMediationAdSlot(           //一些媒体平台的配置，聚合SDK，会根据 mediationAdSlot 中相关的配置向三方SDK透传请求中的信息
                MediationAdSlot.Builder()
                    .setMuted(false) //关闭视频广告静音播放功能
                    .build()
            )
            .build()


        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot,object : TTAdNative.FeedAdListener{
            override fun onError(code: Int, message: String?) {
                // Clears the placement so the next loadExpressAd call sends a new request instead
                // of stopping at the cache check.
                cachedExpressAds.remove(placementId)
                HBAnalytics.logEvent(activity,"ad","express","load_fail")
                Log.d(TAG, "express ad load fail, code: $code, message: $message")
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (ads.isNullOrEmpty()) {
                    HBAnalytics.logEvent(activity,"ad","express","load_fail")
                    return
                }
                HBAnalytics.logEvent(activity,"ad","express","load_success")
                cachedExpressAds[placementId] = ads.first()
                loadSuccessListener?.invoke()
            }
        })
    }

    /**
     * Returns without loading when GroMore is disabled or an ad for placementId is already cached,
     * and loadSuccessListener is not invoked in either case. start_load is logged before the cache
     * check, so it also counts cache hits while ads are enabled.
     */
    fun loadExpressAd(activity: Activity, placementId: String, width:Int, height:Int, loadSuccessListener: (() -> Unit)? = null) {
        if (!HBApplication.config.adGroMoreEnable) {
            return
        }

        HBAnalytics.logEvent(activity,"ad","express","start_load")

        if (cachedExpressAds.containsKey(placementId)) {
            return
        }


        // The request is deferred until SDK init reports success, and an init failure is logged as
        // a load failure.
        HBAdManagerHolder.addTTAdSDKInitCallbackList(object : TTAdSdk.Callback{
            override fun fail(code: Int, message: String?) {
                cachedExpressAds.remove(placementId)
                HBAnalytics.logEvent(activity,"ad","express","load_fail")
                Log.d(TAG, "express ad load fail, code: $code, message: $message")
            }

            override fun success() {
                loadTTExpressAd(activity,placementId,width,height,loadSuccessListener)
            }
        })
    }

    /**
     * Holds one ready, unshown ad per placement id, and a later successful load for the same id
     * overwrites the entry.
     */
    private val cachedExpressAds = LinkedHashMap<String,TTFeedAd>()
    // Ads that have been taken from the cache; released in destroy()
    private val usedExpressAds = ArrayList<TTFeedAd>()
    /**
     * Destroys every ad that has been shown and empties the list. Cached, unshown ads are left in
     * place.
     */
    fun destroy() {
        for (ad in usedExpressAds) {
            ad.destroy()
        }
        usedExpressAds.clear()
    }

    /**
     * A cache hit shows the ad at once. A miss starts loadExpressAd with a listener that repeats
     * the same take-and-show steps when the ad arrives. Either way the ad leaves the cache, so it
     * is shown only once, and it is recorded for destroy(). Only ads whose mediation manager
     * reports express rendering are rendered, but all taken ads are recorded.
     */
    fun showExpressAd(activity: Activity, placementId: String,width:Int, height:Int, container: ViewGroup, dislikeListener: (()->Unit)? = null) {
        if (cachedExpressAds.containsKey(placementId)) {

            val ad = cachedExpressAds.remove(placementId)

            ad?.let {
                if (ad.mediationManager != null && ad.mediationManager.isExpress) {
                    showExpressAd(activity,it,container,dislikeListener)
                }
            }
            usedExpressAds.add(ad!!)
        } else {
            // If loading is disabled or fails, this listener never runs and the container keeps
            // its current views.
            loadExpressAd(activity, placementId,width,height, loadSuccessListener = {
                if (cachedExpressAds.containsKey(placementId)) {

                    val ad = cachedExpressAds.remove(placementId)

                    ad?.let {
                        if (ad.mediationManager != null && ad.mediationManager.isExpress) {
                            showExpressAd(activity,it,container,dislikeListener)
                        }
                    }
                    usedExpressAds.add(ad!!)
                }
            })
        }
    }

    /**
     * Listeners are set before render(), because the render result comes back through the
     * listener. Any exception is printed, not rethrown.
     */
    private fun showExpressAd(activity: Activity, ad: TTFeedAd, container: ViewGroup, dislikeListener: (() -> Unit)? = null) {
        try {
            ad.setDislikeCallback(
                activity,
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {

                        // Picking a dislike reason removes the ad view before notifying the
                        // caller.
                        container.removeAllViews()

                        dislikeListener?.invoke()
                    }
                    override fun onCancel() {
                    }

                    override fun onShow() {
                    }

                })


            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdClick() {
                    HBAnalytics.logEvent(activity,"ad","express","click")
                }

                override fun onAdShow() {
                    HBAnalytics.logEvent(activity,"ad","express","view")
                }

                override fun onRenderFail(view: View?, message: String?, code: Int) {
                    HBAnalytics.logEvent(activity,"ad","express","fail")
                    Log.d(TAG, "express ad fail, code: $code, message: $message")
                }

                // The container is replaced only after a successful render, so after a render
                // failure it keeps its previous content.
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    //返回view的宽高 单位 dp
                    container.removeAllViews()

                    container.addView(ad.adView)
                    HBAnalytics.logEvent(activity,"ad","express","render")
                }

            })

            ad.render()
        }catch (exception:Exception) {
            exception.printStackTrace()
        }
    }

}
