/*
 * Handles taps on the device-measurement entry of the tracking screen. Non-members are sent to the
 * remove-ads screen with the source tag "iot_bp_measure". Members get the measurement activity
 * started, after which a shared ad configuration decides whether a native ad is shown. Every
 * launch goes through the fragment's activity, which must already be assigned.
 */
package app.track.ui;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import org.json.JSONObject;

import com.calvidex.cnframework.analytics.HBAnalyticsKt;
import app.dialog.util.AppContextHolder;
import app.ads.AdConfigHolder;
import app.net.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class IotMeasureClickListener implements View.OnClickListener {
    /**
     * The fragment's activity is read on each branch; if it is unassigned, the click throws
     * UninitializedPropertyAccessException naming "activity".
     */
    public final TrackFragment controller;

    public IotMeasureClickListener(TrackFragment trackFragment) {
        this.controller = trackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackFragment this$0 = this.controller;
        int i = TrackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserSession userSession = UserSession.instance;
        if (!userSession.isMember()) {
            MainActivity context = this$0.activity;
            if (context != null) {
                // Returns right after, so a non-member never reaches the measurement screen or the
                // ad step.
                RemoveAdsActivity.start(context, "iot_bp_measure");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Activity activity = this$0.activity;
            if (activity != null) {
                MainActivity mainActivity = this$0.activity;
                if (mainActivity != null) {
                    // The measurement screen is requested first, so the ad decision below runs
                    // only after navigation has started.
                    activity.startActivity(new SingleTopIntent(mainActivity, IOTActivity.class));
                    boolean shouldShowAd;
                    // When the session reports membership, no ad is shown.
                    if (userSession.isMember()) {
                        shouldShowAd = false;
                    } else {
                        // the channel's own "ad_enable" wins over the global one
                        JSONObject config = AdConfigHolder.adConfig;
                        // If no configuration is loaded at all, the ad is shown.
                        if (config != null) {
                            try {
                                JSONObject channels = config.optJSONObject("channel");
                                JSONObject channelConfig;
                                if (channels == null) {
                                    channelConfig = null;
                                } else {
                                    // The channel key comes from readChannel; a missing "channel"
                                    // object or missing entry leaves channelConfig null, which
                                    // falls through to the global flag.
                                    channelConfig = channels.optJSONObject(AppContextHolder.Companion.readChannel());
                                }
                                Boolean adEnable;
                                if (channelConfig == null) {
                                    adEnable = null;
                                } else {
                                    // A channel entry without "ad_enable" still counts and
                                    // defaults to true, so with global false and a channel entry
                                    // of {} the ad is shown.
                                    adEnable = channelConfig.optBoolean("ad_enable", true);
                                }
                                if (adEnable != null) {
                                    shouldShowAd = adEnable;
                                } else {
                                    JSONObject globalConfig = AdConfigHolder.adConfig;
                                    if (globalConfig != null) {
                                        // The global flag also defaults to true when it is absent.
                                        shouldShowAd = globalConfig.optBoolean("ad_enable", true);
                                    } else {
                                        shouldShowAd = true;
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception during the lookup is reported and resolved in
                                // favour of showing the ad.
                                HBAnalyticsKt.reportException(e);
                                shouldShowAd = true;
                            }
                        } else {
                            shouldShowAd = true;
                        }
                    }
                    if (shouldShowAd) {
                        // Asks the shared native-ad manager to show its default ad.
                        NativeAdManager.showNativeAdDefault$default(NativeAdManager.INSTANCE, true, null, null, 6);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
