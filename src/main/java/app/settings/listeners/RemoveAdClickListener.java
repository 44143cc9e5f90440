/*
 * Opens RemoveAdsActivity from the remove-ads row, tagged setting_remove_ad. Unlike the locked
 * backup and BP range rows, there is no membership check and no analytics event here.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RemoveAdClickListener(SettingsFragment fragment) {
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
        // The tag sets this entry apart from setting_unlock_backup and
        // setting_unlock_customize_bp, which other listeners use.
        RemoveAdsActivity.start(mainActivity, "setting_remove_ad");
    }
}
