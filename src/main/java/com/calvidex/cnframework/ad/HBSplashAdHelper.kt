/*
 * Shows a splash ad in a container the caller supplies, with a progress bar that fills over a 3500
 * ms timeout and hides the splash when it finishes. loadSplashAd chooses the ad network from a
 * config flag. One branch waits for TTAdSdk initialisation through HBAdManagerHolder, then loads
 * and renders a CSJ splash. The other branch builds a Huawei SplashView inside the container.
 * Failure, close, dismissal and the timeout all go through hideSplashAdContainer, which stops the
 * animator, empties and hides the container and calls a listener wrapped so it fires at most once
 * per load.
 */
package com.calvidex.cnframework.ad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.SplashView
import com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
import com.huawei.openalliance.ad.inter.HiAd
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics

/**
 * A singleton, so the current CSJ ad, the Huawei view and the animator are shared by every call; a
 * new load replaces whatever the previous one left.
 */
object HBSplashAdHelper {
    /**
     * Milliseconds; it is both the progress animation length and the CSJ load timeout passed to
     * loadSplashAd as an Int.
     */
    private const val DURATION_SPLASH_AD_TIME_OUT: Long = 3500

    // 穿山甲
    private var splashAd: CSJSplashAd? = null



    /**
     * Holds a view built from the calling Activity until destroy() nulls it, which loadSplashAd
     * does at the start of each load.
     */
    @SuppressLint("StaticFieldLeak")
    private var huaweiSplashAdView: SplashView? = null


    // 广告加载超时的进度条动画
    private var progressAnimator: ValueAnimator? = null

    // --- 穿山甲 ---

    private fun loadTTSplashAd(
        activity: Activity,
        codeId: String,
        splashAdContainer: ViewGroup,
        progressBar: ProgressBar,
        hiddenListener: () -> Unit
    ) {
        // Asks for a 1080x1920 portrait image with mediation sound left on.
        val adSlot: AdSlot = AdSlot.Builder()
            .setImageAcceptedSize(1080, 1920)
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build()

        // Attached to the ad only after it renders, so these events come from the ad actually
        // shown.
        val splashListener: CSJSplashAd.SplashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                // The ad is on screen, so the bar goes away and the timer is stopped without
                // firing its end listener; the splash then stays until onSplashAdClose.
                progressBar.visibility = View.GONE
                progressAnimator?.apply {
                    removeAllUpdateListeners()
                    removeAllListeners()
                    cancel()
                }
                HBAnalytics.logEvent(
                    activity,
                    "splash_ad_viewed",
                    ("splash_ad_viewed")
                )
                HBAnalytics.logEvent(
                    activity,
                    "ad",
                    "splash",
                    "view"
                )
                if (splashAd?.mediationManager?.showEcpm != null) {
                    val ecpm: String? = splashAd?.mediationManager?.showEcpm?.ecpm
                    val sdkName: String? = splashAd?.mediationManager?.showEcpm?.sdkName
                    val slotId: String? = splashAd?.mediationManager?.showEcpm?.slotId
                }
            }

            // Every close type, whether skipped or finished, hides the container and is logged as
            // a skip.
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                hideSplashAdContainer(splashAdContainer, progressBar, hiddenListener)
                HBAnalytics.logEvent(
                    activity,
                    "ad",
                    "splash",
                    "skip"
                )
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                HBAnalytics.logEvent(
                    activity,
                    "ad",
                    "splash",
                    "click"
                )
            }
        }

        val adNativeLoadListener: TTAdNative.CSJSplashAdListener =
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    // The container is already GONE when the timeout or a failure hid it first;
                    // the late ad is destroyed instead of shown over the app.
                    if (splashAdContainer.visibility == View.GONE) {
                        ad?.mediationManager?.destroy()
                        return
                    }
                    // Kept so destroy() on the next load can release this ad's mediation manager.
                    splashAd = ad
                    splashAd?.setSplashAdListener(splashListener)
                    splashAd?.showSplashView(splashAdContainer)
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "load_success"
                    )
                }

                override fun onSplashLoadFail(adError: CSJAdError?) {
                    hideSplashAdContainer(splashAdContainer, progressBar, hiddenListener)
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "load_fail"
                    )
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, adError: CSJAdError?) {
                    hideSplashAdContainer(splashAdContainer, progressBar, hiddenListener)
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "render_fail"
                    )
                }
            }
        // The timeout is the same 3500 ms as the progress bar, so the SDK and the bar give up at
        // about the same time.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(
            adSlot, adNativeLoadListener,
            DURATION_SPLASH_AD_TIME_OUT.toInt()
        )
    }

    /**
     * Null fields make each step a no-op, so it can run before any ad was loaded.
     */
    fun destroy() {
        huaweiSplashAdView?.destroyView()
        huaweiSplashAdView = null
        splashAd?.mediationManager?.destroy()
        splashAd = null
    }

    /**
     * Order matters: the animator is stopped first so its end listener cannot re-enter. The
     * container is then hidden, which late CSJ renders check, and emptied before the callback
     * runs. Repeated calls repeat the view changes; only the hideOnce wrapper from loadSplashAd
     * keeps the callback to one run.
     */
    fun hideSplashAdContainer(
        splashAdContainer: ViewGroup, progressBar: ProgressBar,
        hiddenListener: () -> Unit
    ) {
        progressAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }

        splashAdContainer.visibility = View.GONE
        // 从显示的缓存容器中移除所有子项，因为跳过后，我们不想再显示
        splashAdContainer.removeAllViews()
        progressBar.visibility = View.GONE
        hiddenListener()
    }

    /**
     * Starts the timeout bar, shows the container, releases the previous ad and loads from the
     * network chosen by adGroMoreEnable. The caller learns the splash has ended only through
     * hiddenListener.
     */
    fun loadSplashAd(
        activity: Activity,
        placementId: String,
        splashAdContainer: ViewGroup,
        progressBar: ProgressBar,
        hiddenListener: () -> Unit
    ) {
        HBAnalytics.logEvent(
            activity,
            "ad",
            "splash",
            "start_load"
        )
        // hiddenListener runs at most once per load, whichever of the timeout or an SDK callback
        // ends the splash first.
        var hidden = false
        // hidden is a local captured by this lambda, so each call gets its own flag. For example,
        // a timeout followed by a late close calls hiddenListener once.
        val hideOnce: () -> Unit = {
            if (!hidden) {
                hidden = true
                hiddenListener()
            }
        }
        progressBar.apply {
            progress = 0
            max = 100
            visibility = View.VISIBLE
            // The timer starts only when this posted block runs. If an ad has already shown or a
            // failure has hidden the bar by then, no timer is started.
            post {
                if (visibility == View.GONE) {
                    return@post
                }
                progressAnimator?.apply {
                    removeAllUpdateListeners()
                    removeAllListeners()
                    cancel()
                }
                // Runs 0 to 100 over 3500 ms with fast-out-slow-in easing, so the bar moves
                // quickly early and crawls near the end. Reaching 100 triggers onAnimationEnd.
                progressAnimator = ValueAnimator.ofInt(0, 100)
                progressAnimator?.duration = DURATION_SPLASH_AD_TIME_OUT
                progressAnimator?.interpolator = FastOutSlowInInterpolator()
                progressAnimator?.addUpdateListener { animation: ValueAnimator ->
                    progress = animation.animatedValue as Int
                }
                progressAnimator?.addListener(object : AnimatorListenerAdapter() {
                    // Reached only when the animation ran to the end with its listeners still
                    // attached, meaning no ad was shown in time.
                    override fun onAnimationEnd(animation: Animator) {
                        progressBar.visibility = View.GONE
                        hideSplashAdContainer(splashAdContainer, progressBar, hideOnce)
                    }
                })
                progressAnimator?.start()
            }
        }
        // Must be VISIBLE before the CSJ render callback, which treats a GONE container as already
        // abandoned.
        splashAdContainer.visibility = View.VISIBLE
        // Releases the ad or view left by any earlier load before a new one is created.
        destroy()
        if (HBApplication.config.adGroMoreEnable) {
            val loadAdMediationCallBack: TTAdSdk.Callback = object : TTAdSdk.Callback {
                // Runs once TTAdSdk reports it has initialised; failure to initialise hides the
                // splash straight away.
                override fun success() {
                    loadTTSplashAd(activity, placementId, splashAdContainer, progressBar, hideOnce)
                }

                override fun fail(code: Int, msg: String?) {
                    hideSplashAdContainer(splashAdContainer, progressBar, hideOnce)
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "load_fail"
                    )
                }
            }

            // 等待TTAdSdk初始化完成后再加载广告
            HBAdManagerHolder.addTTAdSDKInitCallbackList(loadAdMediationCallBack)
        } else {
            // The new view fills the container and is the only child it adds;
            // hideSplashAdContainer later removes it.
            huaweiSplashAdView = SplashView(activity)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            splashAdContainer.addView(huaweiSplashAdView, lp)
            val hiAd = HiAd.getInstance(activity)
            hiAd.enableUserInfo(true)
            huaweiSplashAdView?.setSloganResId(R.color.transparent)
            // 设置音频焦点类型
            huaweiSplashAdView?.setAudioFocusType(1)
            huaweiSplashAdView?.setAdDisplayListener(object : SplashAdDisplayListener() {
                override fun onAdShowed() {
                    progressBar.visibility = View.GONE
                    progressAnimator?.apply {
                        removeAllUpdateListeners()
                        removeAllListeners()
                        cancel()
                    }
                    HBAnalytics.logEvent(
                        activity,
                        "splash_ad_viewed",
                        ("splash_ad_viewed")
                    )
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "view"
                    )
                }

                override fun onAdClick() {
                    // Only hides the container. It neither clears its children nor calls the
                    // listener, which is left to onAdDismissed or the timeout.
                    splashAdContainer.visibility = View.GONE
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "click"
                    )
                }
            })
            val splashAdLoadListener: SplashAdLoadListener = object : SplashAdLoadListener() {
                // Any error code ends the splash at once, without waiting for the timer.
                override fun onAdFailedToLoad(errorCode: Int) {
                    hideSplashAdContainer(splashAdContainer, progressBar, hideOnce)
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "fail"
                    )
                }

                override fun onAdLoaded() {
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "load_success"
                    )
                }

                // The user skipped or the ad finished, so the splash ends with the once-only
                // listener.
                override fun onAdDismissed() {
                    hideSplashAdContainer(splashAdContainer, progressBar, hideOnce)
                    HBAnalytics.logEvent(
                        activity,
                        "ad",
                        "splash",
                        "dismiss"
                    )
                }
            }
            // A default request with no extra targeting options set.
            val para: AdParam = AdParam.Builder().build()
            // 竖屏方向
            huaweiSplashAdView?.load(
                placementId,
                1,
                para,
                splashAdLoadListener
            )
        }
    }

    private const val TAG = "MyTest"
}
