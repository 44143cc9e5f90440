/*
 * Waits until the ad SDK reports that its settings configuration has loaded, then shows a native
 * ad. It keeps the force flag, activity and container given at construction and passes them
 * unchanged to NativeAdManager.showNativeAd.
 */
package app.track.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

public final class AdLoadCallback implements GMSettingConfigCallback {
    public final Activity activity;
    public final ViewGroup container;
    public final boolean forceShow;

    public AdLoadCallback(boolean forceShow, Activity activity, ViewGroup container) {
        this.forceShow = forceShow;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void configLoad() {
        boolean forceShow = this.forceShow;
        Activity activity = this.activity;
        ViewGroup container = this.container;
        NativeAdManager.INSTANCE.showNativeAd(forceShow, activity, container);
    }
}
