package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Static state shared by both splash providers. The handler is bound to the looper of the thread
 * that first loads this class.
 */
public final class SplashAdManager {
  public static final SplashAdManager INSTANCE = null;

  public static final Handler handler = new Handler();

  public static boolean isHidden;

  public static GMSplashAd currentSplashAd;

  /**
   * Loads a splash ad into the GroMore container, or into the Huawei view when GroMore is off.
   * Whatever comes first, the ad's own end or failure or the 3.5 s timeout, hides the splash and
   * calls hiddenListener once.
   */
  public static final void showSplash(Activity activity, String slotId, SplashView huaweiSplashAdView,
      View logoView, FrameLayout splashAdContainer, Function0<Unit> hiddenListener) {
    handler.postDelayed(new SplashHideTask(huaweiSplashAdView, logoView, splashAdContainer,
        hiddenListener), 3500L);
    Map<String, String> eventMap = new HashMap<>();
    eventMap.put("splash", "start_load");
    MobclickAgent.onEvent(activity, "ad", eventMap);
    if (AppContextHolder.Companion.getConfig().getAdGroMoreEnable()) {
      huaweiSplashAdView.setVisibility(View.GONE);
      currentSplashAd = new GMSplashAd(activity, slotId);
      GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
          .setImageAdSize(activity.getResources().getDisplayMetrics().widthPixels,
              activity.getResources().getDisplayMetrics().heightPixels)
          .setTimeOut(3500)
          .build();
      currentSplashAd.loadAd(slot, new SplashLoadCallback(splashAdContainer, huaweiSplashAdView,
          logoView, hiddenListener));
    } else {
      splashAdContainer.setVisibility(View.GONE);
      huaweiSplashAdView.setAdDisplayListener(
          new HuaweiSplashDisplayListener(huaweiSplashAdView, logoView));
      // 1: portrait
      huaweiSplashAdView.load(slotId, 1, new AdParam.Builder().build(),
          new HuaweiSplashLoadListener(huaweiSplashAdView, logoView, splashAdContainer,
              hiddenListener));
    }
  }

  public static final void hideSplash(SplashView huaweiSplashAdView, View logoView,
      FrameLayout splashAdContainer, Function0<Unit> hiddenListener) {
    // Returns early once the splash is hidden, so a later callback from the ad or the timeout does
    // not hide it again or call hiddenListener a second time.
    if (isHidden) {
      return;
    }
    isHidden = true;
    handler.removeCallbacksAndMessages((Object) null);
    splashAdContainer.setVisibility(View.GONE);
    huaweiSplashAdView.setVisibility(View.GONE);
    logoView.setVisibility(View.GONE);
    hiddenListener.invoke();
    // The GroMore ad is destroyed and cleared however the splash ended, so later callbacks find no
    // ad to show.
    if (currentSplashAd != null) {
      currentSplashAd.destroy();
    }
    currentSplashAd = null;
  }
}
