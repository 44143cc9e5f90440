/*
 * Receives the banner load result for the detail screen and logs "load_fail" or "load_success"
 * under the "ad" event. On success it reads the ad held in the activity's bannerAd field and puts
 * that ad's view into a container looked up through findCachedView.
 */
package app.knowledge.detail;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCallback implements GMBannerAdLoadCallback {
    public final KnowledgeDetailActivity activity;

    public BannerLoadCallback(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // A null error throws here, so no "load_fail" event is sent for it.
        Intrinsics.checkNotNullParameter(adError, "error");
        Map<String, String> map = new HashMap<>();
        map.put("banner", "load_fail");
        MobclickAgent.onEvent(activity, "ad", map);
    }

    @Override
    public void onAdLoaded() {
        Map<String, String> map = new HashMap<>();
        map.put("banner", "load_success");
        MobclickAgent.onEvent(activity, "ad", map);
        // The success event is logged first, so it is recorded even when bannerAd is null or has
        // no view and nothing is shown.
        GMBannerAd gMBannerAd = activity.bannerAd;
        View bannerView = gMBannerAd == null ? null : gMBannerAd.getBannerView();
        // Clearing the container before adding means a second successful load replaces the old
        // banner view instead of stacking a second one beside it.
        if (bannerView != null) {
            ((FrameLayout) activity.findCachedView(2131361932)).removeAllViews();
            ((FrameLayout) activity.findCachedView(2131361932)).setBackgroundColor(-1);
            ((FrameLayout) activity.findCachedView(2131361932)).addView(bannerView);
        }
    }
}
