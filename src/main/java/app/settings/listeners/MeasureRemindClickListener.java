/*
 * Handles the measurement-reminder entry on the settings screen. A click opens
 * BPMeasureRemindActivity through a single-top intent built from the host fragment's activity,
 * then sends an analytics event for the click.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 血压测量提醒设置
 */
public final class MeasureRemindClickListener implements android.view.View.OnClickListener {
    public final SettingsFragment host;

    public MeasureRemindClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        int defaultValue = SettingsFragment.defaultValue;
        // If the host's activity field was never set, Kotlin's uninitialized-property exception is
        // thrown here, so neither navigation nor tracking happens.
        Intrinsics.checkNotNullParameter(host, "this$0");
        MainActivity activity = host.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        host.startActivity(new SingleTopIntent(activity, BPMeasureRemindActivity.class));
        // The activity is read and checked again after the start call, and that second reference
        // is the one the event is sent with.
        MainActivity activity2 = host.activity;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        // The event carries the screen name settings_fragment and the id remind_measure_clicked,
        // each passed together with its parameter name.
        EventTracker.trackEvent(activity2, "context", "settings_fragment", "eventId", "remind_measure_clicked", "eventValue", activity2, "settings_fragment", "remind_measure_clicked");
    }

}
