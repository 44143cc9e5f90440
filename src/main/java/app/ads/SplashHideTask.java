/*
 * Hides the splash screen once: it collapses the ad container, the Huawei splash view and the
 * logo, notifies the caller, and destroys the current GroMore splash ad, using the flag and
 * handler shared in SplashAdManager.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.huawei.hms.ads.splash.SplashView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashHideTask implements Runnable {
    public final SplashView huaweiSplashAdView;

    public final View logoView;

    public final FrameLayout splashAdContainer;

    public final Function0<Unit> hiddenListener;


    public SplashHideTask(SplashView huaweiSplashAdView, View logoView, FrameLayout splashAdContainer, Function0<Unit> hiddenListener) {
        this.huaweiSplashAdView = huaweiSplashAdView;
        this.logoView = logoView;
        this.splashAdContainer = splashAdContainer;
        this.hiddenListener = hiddenListener;
    }

    @Override
    public final void run() {
        // 防止重复执行隐藏流程
        if (!SplashAdManager.isHidden) {
            SplashAdManager.isHidden = true;
            // Drops every pending callback on the shared handler, so queued splash timers cannot
            // run after hiding.
            SplashAdManager.handler.removeCallbacksAndMessages(null);
            // 8 is View.GONE, so these views also stop taking layout space.
            splashAdContainer.setVisibility(8);
            huaweiSplashAdView.setVisibility(8);
            logoView.setVisibility(8);
            // The listener runs before the splash ad is destroyed and its reference cleared.
            hiddenListener.invoke();
            GMSplashAd splashAd = SplashAdManager.currentSplashAd;
            if (splashAd != null) {
                splashAd.destroy();
            }
            SplashAdManager.currentSplashAd = null;
        }
    }

}
