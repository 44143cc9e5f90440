/*
 * Handles display events of the Huawei splash view: a shown ad cancels the pending timeout and
 * logs view events, and a click hides the splash and logo views and logs the click.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.dialog.util.AppContextHolder;

public final class HuaweiSplashDisplayListener extends SplashAdDisplayListener {
  public final SplashView splashView;

  public final View logoView;

  public HuaweiSplashDisplayListener(SplashView splashView, View logoView) {
    this.splashView = splashView;
    this.logoView = logoView;
  }

  @Override
  public void onAdShowed() {
    // Clears every pending task on the shared handler, including the hide timeout posted by
    // showSplash, so a shown ad is not cut off at 3.5 s.
    SplashAdManager.handler.removeCallbacksAndMessages((Object) null);
    Context context = AppContextHolder.Companion.getContext();
    MobclickAgent.onEvent(context, "splash_ad_viewed", "splash_ad_viewed");
    Context eventContext = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "view");
    MobclickAgent.onEvent(eventContext, "ad", eventMap);
  }

  @Override
  public void onAdClick() {
    // Hides the two views directly rather than through hideSplash, so isHidden stays false and
    // hiddenListener is not called here.
    this.splashView.setVisibility(View.GONE);
    this.logoView.setVisibility(View.GONE);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "click");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }
}
