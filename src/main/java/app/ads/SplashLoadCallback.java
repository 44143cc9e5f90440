/*
 * Receives the load result of the GroMore splash ad requested in showSplash. A timeout or failure
 * ends the splash through hideSplash and logs it. A success first attaches a SplashAdEventListener
 * built from the same views and hiddenListener, then shows the ad in the container, but only if
 * the splash has not been hidden yet.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.huawei.hms.ads.splash.SplashView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.dialog.util.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashLoadCallback implements GMSplashAdLoadCallback {
  public final FrameLayout container;

  public final SplashView splashView;

  public final View logoView;

  public final Function0<Unit> hiddenListener;

  public SplashLoadCallback(FrameLayout container, SplashView splashView, View logoView,
      Function0<Unit> hiddenListener) {
    this.container = container;
    this.splashView = splashView;
    this.logoView = logoView;
    this.hiddenListener = hiddenListener;
  }

  @Override
  public void onAdLoadTimeout() {
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "load_timeout");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }

  @Override
  public void onSplashAdLoadSuccess() {
    // The success event is logged first, so it is recorded even when the ad arrives too late to be
    // shown.
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "load_success");
    MobclickAgent.onEvent(context, "ad", eventMap);
    // If the 3.5 s hide task or another callback has already hidden the splash, the ad is dropped.
    // For example, a load that finishes at 4 s logs load_success but is never shown.
    if (SplashAdManager.isHidden) {
      return;
    }
    // Cancels the pending hide task so the shown ad is not hidden at 3.5 s.
    SplashAdManager.handler.removeCallbacksAndMessages((Object) null);
    if (AppContextHolder.Companion.getConfig().getDebug()
        && SplashAdManager.currentSplashAd != null) {
      InterstitialManager.instance.logEcpmInfo(SplashAdManager.currentSplashAd);
    }
    // The listener is set before showAd, so show, skip and dismiss events from the ad reach
    // SplashAdEventListener.
    if (SplashAdManager.currentSplashAd != null) {
      SplashAdManager.currentSplashAd
          .setAdSplashListener(new SplashAdEventListener(this.splashView, this.logoView,
              this.container, this.hiddenListener));
    }
    if (SplashAdManager.currentSplashAd != null) {
      SplashAdManager.currentSplashAd.showAd(this.container);
    }
  }

  @Override
  public void onSplashAdLoadFail(AdError error) {
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "load_fail");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }
}
