package app.ads;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.huawei.hms.ads.splash.SplashView;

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

  public static final void hideSplash(SplashView huaweiSplashAdView, View logoView,
      FrameLayout splashAdContainer, Function0<Unit> hiddenListener) {
    // Returns early if hiding is already in progress, so a callback triggered while hiddenListener
    // runs does not hide the splash again.
    if (isHidden) {
      return;
    }
    isHidden = true;
    handler.removeCallbacksAndMessages((Object) null);
    splashAdContainer.setVisibility(View.GONE);
    huaweiSplashAdView.setVisibility(View.GONE);
    logoView.setVisibility(View.GONE);
    hiddenListener.invoke();
    isHidden = false;
    // The GroMore ad is destroyed and cleared however the splash ended, so later callbacks find no
    // ad to show.
    if (currentSplashAd != null) {
      currentSplashAd.destroy();
    }
    currentSplashAd = null;
  }
}
