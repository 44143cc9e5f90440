/*
 * Handles a tap on the import-help row of SettingsFragment by opening ImportDataHelpActivity
 * through a SingleTopIntent and then logging an import_record event against the fragment's host
 * activity.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.main.settings.ImportDataHelpActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ImportHelpClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        int defaultValue = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.activity;
        // The activity field is set in SettingsFragment.onAttach; if it is still null, the Kotlin
        // uninitialized-property exception is thrown and nothing is opened or logged.
        if (activity != null) {
            activity.startActivity(new SingleTopIntent(fragment.activity, ImportDataHelpActivity.class));
            MainActivity activity2 = fragment.activity;
            if (activity2 != null) {
                // Logging comes after startActivity returns, so a launch that throws also skips
                // the event.
                EventTracker.trackEvent(activity2, "context", "settings_fragment", "eventId", "import_record", "eventValue", activity2, "settings_fragment", "import_record");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    public ImportHelpClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
