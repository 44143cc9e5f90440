/*
 * Receives the banner load result for the web view activity. Both outcomes are reported to
 * analytics under event id "ad" with key "banner". On success, the banner view is taken from the
 * activity's bannerAd field, not from a callback argument. That view is placed in a container
 * frame on a white background, and the WebView gets bottom padding so the banner does not cover
 * the page. If bannerAd or its view is null at that point, nothing is placed and no padding is
 * added.
 */
package app.privacy.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.calvidex.cnframework.common.HBWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.dialog.util.AppContextHolder;
import app.ads.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCallback implements GMBannerAdLoadCallback {

    public final HBWebViewActivity activity;

    public BannerLoadCallback(HBWebViewActivity hBWebViewActivity) {
        this.activity = hBWebViewActivity;
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
    public void onAdFailedToLoad(AdError adError) {
        // The error details are not reported. Every load failure is sent as the single value
        // load_fail, and the layout is left untouched.
        Intrinsics.checkNotNullParameter(adError, "error");
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("load_fail", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "load_fail");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
    public void onAdLoaded() {
        View view;
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("load_success", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "load_success");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
        // eCPM logging runs only when the config's debug switch is on and a banner object exists.
        // The non-null check on the next lines re-asserts the field, which could in principle
        // change between reads.
        if (AppContextHolder.Companion.getConfig().getDebug() && this.activity.bannerAd != null) {
            InterstitialManager interstitialManager = InterstitialManager.instance;
            GMBannerAd gMBannerAd = this.activity.bannerAd;
            Intrinsics.checkNotNull(gMBannerAd);
            interstitialManager.logEcpmInfo(gMBannerAd);
        }
        // The view is read from the activity's field, so the activity must assign bannerAd before
        // this callback fires, or the banner is silently not shown.
        GMBannerAd gMBannerAd2 = this.activity.bannerAd;
        if (gMBannerAd2 == null) {
            view = null;
        } else {
            view = gMBannerAd2.getBannerView();
        }
        // The container is cleared before adding, so repeated loads leave one banner in it instead
        // of stacking views. The background -1 is opaque white in ARGB.
        if (view != null) {
            ((FrameLayout) this.activity.findView(2131361932)).removeAllViews();
            ((FrameLayout) this.activity.findView(2131361932)).setBackgroundColor(-1);
            ((FrameLayout) this.activity.findView(2131361932)).addView(view);
            // The padding is density times 60, cast to int, which truncates. For example, density
            // 3.0 gives 180 px, 2.75 gives 165 px, and 1.33 gives 79.8, which becomes 79 px. The
            // padding is only ever set here, never reset to zero.
            HBWebViewActivity hBWebViewActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(hBWebViewActivity2, "context");
            // keep the page content clear of the 60dp banner
            ((WebView) this.activity.findView(2131362911)).setPadding(0, 0, 0, (int) (hBWebViewActivity2.getResources().getDisplayMetrics().density * 60.0f));
        }
    }
}
