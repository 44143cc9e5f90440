/*
 * Reports each banner ad callback to Umeng analytics as an "ad" event whose "banner" value names
 * what happened: click, view, fail, left, opened or close. Each callback builds its own one-entry
 * map and sends it with the detail activity as the context, so no state is shared between calls.
 */
package app.knowledge.detail;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener implements GMBannerAdListener {
    /**
     * Used only as the Context passed to MobclickAgent.onEvent.
     */
    public final KnowledgeDetailActivity activity;

    public AdEventListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("banner", "click");
        MobclickAgent.onEvent(activity, "ad", map);
    }

    @Override
    public void onAdShow() {
        Map<String, String> map = new HashMap<>();
        map.put("banner", "view");
        MobclickAgent.onEvent(activity, "ad", map);
    }

    @Override
    public void onAdShowFail(AdError adError) {
        // The null check runs before the map is built, so a null error throws and no "fail" event
        // is sent.
        Intrinsics.checkNotNullParameter(adError, "error");
        Map<String, String> map = new HashMap<>();
        map.put("banner", "fail");
        MobclickAgent.onEvent(activity, "ad", map);
    }

    @Override
    public void onAdLeftApplication() {
        Map<String, String> map = new HashMap<>();
        map.put("banner", "left");
        MobclickAgent.onEvent(activity, "ad", map);
    }

    @Override
    public void onAdOpened() {
        Map<String, String> map = new HashMap<>();
        map.put("banner", "opened");
        MobclickAgent.onEvent(activity, "ad", map);
    }

    @Override
    public void onAdClosed() {
        Map<String, String> map = new HashMap<>();
        map.put("banner", "close");
        MobclickAgent.onEvent(activity, "ad", map);
    }
}
