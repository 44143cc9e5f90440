/*
 * Opens the rating dialog from the settings screen. It builds a RateDialog on the fragment's
 * activity, shows it through BaseActivity.showDialog, and then logs the tap with value rate under
 * settings_fragment via EventTracker. Each read of fragment.activity throws if it was never set.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;

import app.analytics.EventTracker;
import app.dialog.util.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public RateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity mainActivity = fragment.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        RateDialog rateDialog = new RateDialog(mainActivity);
        BaseActivity baseActivity = fragment.activity;
        baseActivity.showDialog(rateDialog);
        MainActivity mainActivity2 = fragment.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Logged right after the dialog is shown, whatever the user then picks in it.
        EventTracker.trackEvent(mainActivity2, "context", "settings_fragment", "eventId", "rate", "eventValue",
                mainActivity2, "settings_fragment", "rate");
    }
}
