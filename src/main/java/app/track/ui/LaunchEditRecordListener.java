/*
 * Opens the record editing screen from the track fragment with a SingleTopIntent. If ads are
 * allowed, it then starts a background preload that fills the shared cache without rendering.
 * Members never trigger the preload; otherwise the per-channel "ad_enable" flag is used, then the
 * top-level flag, with true as the default. The fragment's activity field must already be
 * assigned, or the click throws an uninitialized-property exception.
 */
package app.track.ui;

import android.app.Activity;
import android.view.View;

import com.calvidex.cnframework.analytics.HBAnalyticsKt;
import app.dialog.util.AppContextHolder;
import app.ads.AdConfigHolder;
import app.net.UserSession;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchEditRecordListener implements View.OnClickListener {
    public final TrackFragment fragment;

    public LaunchEditRecordListener(TrackFragment trackFragment) {
        this.fragment = trackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackFragment trackFragment = this.fragment;
        int defaultIndex = TrackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(trackFragment, "this$0");
        Activity activity = trackFragment.activity;
        // Both null branches end in the uninitialized-property exception named "activity", so a
        // click before the fragment has its activity always throws.
        if (activity != null) {
            MainActivity mainActivity = trackFragment.activity;
            if (mainActivity != null) {
                activity.startActivity(new SingleTopIntent(mainActivity, EditRecordActivity.class));
                boolean adEnabled = true;
                if (UserSession.instance.isMember()) {
                    adEnabled = false;
                } else {
                    // A null config leaves adEnabled true, and the JSON reads happen only inside
                    // the try.
                    JSONObject jSONObject = AdConfigHolder.adConfig;
                    if (jSONObject != null) {
                        try {
                            JSONObject optJSONObject = jSONObject.optJSONObject("channel");
                            JSONObject optJSONObject2 = optJSONObject == null ? null : optJSONObject.optJSONObject(AppContextHolder.Companion.readChannel());
                            Boolean optBoolean = optJSONObject2 == null ? null : optJSONObject2.optBoolean("ad_enable", true);
                            if (optBoolean != null) {
                                adEnabled = optBoolean.booleanValue();
                            } else {
                                JSONObject jSONObject2 = AdConfigHolder.adConfig;
                                adEnabled = jSONObject2 != null ? jSONObject2.optBoolean("ad_enable", true) : true;
                            }
                        } catch (Exception e) {
                            HBAnalyticsKt.reportException(e);
                            // A config parse failure is reported and explicitly falls back to
                            // showing ads.
                            adEnabled = true;
                        }
                    }
                }
                if (adEnabled) {
                    // Preload only: no activity or container is passed, so nothing is rendered
                    // here.
                    NativeAdManager.showNativeAdDefault$default(NativeAdManager.INSTANCE, true, null, null, 6);
                }
                // Returning here skips the exception lines that follow.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
