/*
 * Reports each banner ad lifecycle callback to Umeng analytics and changes no UI. Every method
 * builds a one-entry map with key "banner" and sends it under event id "ad" with the stored
 * activity as context. Only the value differs: click, close, left, opened, view or fail. To add a
 * callback, copy the same pattern with a new value so the reports stay comparable.
 */
package app.privacy.dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.calvidex.cnframework.common.HBWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdEventListener implements GMBannerAdListener {

    /**
     * Used only as the analytics context for every event. The listener never touches its views.
     */
    public final HBWebViewActivity activity;

    public BannerAdEventListener(HBWebViewActivity hBWebViewActivity) {
        this.activity = hBWebViewActivity;
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
    public void onAdClicked() {
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("click", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "click");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
    public void onAdClosed() {
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("close", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "close");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
    public void onAdLeftApplication() {
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("left", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "left");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
    public void onAdOpened() {
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("opened", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "opened");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
    public void onAdShow() {
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("view", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "view");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }

    @Override // com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
    public void onAdShowFail(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        HBWebViewActivity hBWebViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter("banner", "eventKey");
        Intrinsics.checkNotNullParameter("fail", "eventValue");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("banner", "fail");
        Intrinsics.checkNotNullParameter(hBWebViewActivity, "context");
        Intrinsics.checkNotNullParameter("ad", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        MobclickAgent.onEvent(hBWebViewActivity, "ad", hashMap);
    }
}
