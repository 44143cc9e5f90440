/*
 * Handles load results of the Huawei splash view, which showSplash uses when GroMore is turned
 * off. A successful load cancels the pending timeout and logs load_success. A failed load or a
 * dismissal ends the splash through hideSplash, passing the views and hiddenListener captured at
 * construction, and logs the matching analytics event.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.splash.SplashView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.dialog.util.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HuaweiSplashLoadListener extends SplashView.SplashAdLoadListener {
  public final SplashView splashView;

  public final View logoView;

  public final FrameLayout container;

  public final Function0<Unit> hiddenListener;

  public HuaweiSplashLoadListener(SplashView splashView, View logoView, FrameLayout container,
      Function0<Unit> hiddenListener) {
    this.splashView = splashView;
    this.logoView = logoView;
    this.container = container;
    this.hiddenListener = hiddenListener;
  }

  @Override
  public void onAdLoaded() {
    // Removing all handler callbacks stops the 3.5 s hide task, so the splash stays visible until
    // the ad itself fails or is dismissed.
    SplashAdManager.handler.removeCallbacksAndMessages((Object) null);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "load_success");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    // Hides before logging; if the timeout already hid the splash, hideSplash returns at once and
    // only the event is recorded.
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "fail");
    MobclickAgent.onEvent(AppContextHolder.Companion.getContext(), "ad", eventMap);
    String failMessage = "splash ad fail errorCode:" + errorCode;
  }

  @Override
  public void onAdDismissed() {
    SplashAdManager.hideSplash(this.splashView, this.logoView, this.container,
        this.hiddenListener);
    Context context = AppContextHolder.Companion.getContext();
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "dismiss");
    MobclickAgent.onEvent(context, "ad", eventMap);
  }
}
