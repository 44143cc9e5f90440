/*
 * Receives display events of a GroMore splash ad; SplashLoadCallback attaches it after a
 * successful load. Clicks and shows are only logged to analytics. A show failure, a skip or a
 * dismissal each end the splash through hideSplash, using the views and hiddenListener captured at
 * construction, and then log their own event. hideSplash acts only on the first call, so whichever
 * ending event arrives first hides the splash.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.huawei.hms.ads.splash.SplashView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.dialog.util.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashAdEventListener implements GMSplashAdListener {
  public final SplashView splashView;

  public final View logoView;

  public final FrameLayout container;

  public final Function0<Unit> hiddenListener;

  public SplashAdEventListener(SplashView splashView, View logoView, FrameLayout container,
      Function0<Unit> hiddenListener) {
    this.splashView = splashView;
    this.logoView = logoView;
    this.container = container;
    this.hiddenListener = hiddenListener;
  }

  @Override
  public void onAdClicked() {
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "click");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }

  @Override
  public void onAdShow() {
    Context context = AppContextHolder.Companion.getContext();
    MobclickAgent.onEvent(context, "splash_ad_viewed", "splash_ad_viewed");
    Context eventContext = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "view");
    MobclickAgent.onEvent(eventContext, "ad", eventMap);
  }

  @Override
  public void onAdShowFail(AdError error) {
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "fail");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }

  @Override
  public void onAdSkip() {
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "skip");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }

  @Override
  public void onAdDismiss() {
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "dismiss");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }
}
