/*
 * Opens the text size dialog from the settings screen. It builds a FontSizeDialog on the
 * fragment's activity, shows it through BaseActivity.showDialog, and logs setting_text_size under
 * settings_fragment via EventTracker. Each read of fragment.activity throws if it is unset.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;

import app.analytics.EventTracker;
import app.dialog.util.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public TextSizeClickListener(SettingsFragment fragment) {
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
        FontSizeDialog fontSizeDialog = new FontSizeDialog(mainActivity);
        BaseActivity baseActivity = fragment.activity;
        // showDialog is a BaseActivity method, reached here through MainActivity.
        baseActivity.showDialog(fontSizeDialog);
        MainActivity mainActivity2 = fragment.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Logged when the dialog opens, not when a size is chosen; TextSizeCloseListener logs the
        // close separately.
        EventTracker.trackEvent(mainActivity2, "context", "settings_fragment", "eventId", "setting_text_size",
                "eventValue", mainActivity2, "settings_fragment", "setting_text_size");
    }
}
