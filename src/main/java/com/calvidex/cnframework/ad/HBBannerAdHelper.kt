/*
 * Loads one banner express ad through TTAdSdk once the SDK has reported its start result, puts its
 * view in a container, and logs analytics events at each stage. Control runs from loadBannerAd to
 * the init-callback queue in HBAdManagerHolder, then to loadTTBannerAd, then to showBannerView.
 * The single bannerAd field holds the latest loaded ad, and destroy acts only on that one.
 */
package com.calvidex.cnframework.ad

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics

object HBBannerAdHelper {
    private const val TAG = "MyTest"
    private var bannerAd: TTNativeExpressAd? = null

    fun destroy() {
        bannerAd?.destroy()
    }

    fun loadBannerAd(activity: Activity,
                     placementId: String,
                     bannerAdContainer: ViewGroup,
                     loadSuccessListener: () -> Unit) {
        // When adGroMoreEnable is off, the method returns without logging and without registering
        // a callback.
        if (!HBApplication.config.adGroMoreEnable) return
        HBAnalytics.logEvent(activity, "ad", "banner", "start_load")
        // This callback runs at once if the SDK has already reported back, or it is queued until
        // start succeeds or fails.
        HBAdManagerHolder.addTTAdSDKInitCallbackList(object : TTAdSdk.Callback {
            override fun success() {
                loadTTBannerAd(activity, placementId, bannerAdContainer, loadSuccessListener)
            }

            override fun fail(code: Int, message: String?) {
                HBAnalytics.logEvent(activity, "ad", "banner", "load_fail")
            }
        })
    }

    private fun loadTTBannerAd(activity: Activity,
                               codeId: String,
                               bannerAdContainer: ViewGroup,
                               loadSuccess: () -> Unit) {
        // The image size asked for is 1080 by 180.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(1080, 180)
            .build()

        val manager = TTAdSdk.getAdManager().createAdNative(activity)
        manager.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                HBAnalytics.logEvent(activity, "ad", "banner", "load_fail")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Only the first returned ad is used. A null or empty list is logged as load_fail.
                if (ads?.isNotEmpty() == true) {
                    bannerAd = ads.first()
                    showBannerView(activity, bannerAdContainer, loadSuccess)
                    HBAnalytics.logEvent(activity, "ad", "banner", "load_success")
                } else {
                    HBAnalytics.logEvent(activity, "ad", "banner", "load_fail")
                }
            }

        })
    }

    /**
     * The listeners are attached before the view is added and render is requested, so show, click
     * and render-failure events are not missed.
     */
    private fun showBannerView(activity: Activity, bannerAdContainer: ViewGroup, loadSuccess: () -> Unit) {
        bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                HBAnalytics.logEvent(activity, "ad", "banner", "click")
            }

            override fun onAdShow(view: View?, type: Int) {
                HBAnalytics.logEvent(activity, "ad", "banner", "view")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                HBAnalytics.logEvent(activity, "ad", "banner", "fail")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

            }

        })
        bannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            // When the user dismisses the ad through the dislike dialog, every child is removed
            // from the container, not only the ad view.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                bannerAdContainer.removeAllViews()
            }

            override fun onCancel() {

            }

            override fun onShow() {
            }
        })

        val bAd = bannerAd?.expressAdView
        // loadSuccess runs right after render is requested, not after onRenderSuccess. It runs
        // only when the ad returns a view. A later render failure shows up only as the "fail"
        // event.
        bAd?.let {
            bannerAdContainer.removeAllViews()
            bannerAdContainer.setBackgroundColor(Color.WHITE)
            bannerAdContainer.addView(bAd)
            bannerAd?.render()
            loadSuccess()
        }
    }
}
