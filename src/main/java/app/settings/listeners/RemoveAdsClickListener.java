/*
 * Opens RemoveAdsActivity, tagged with the setting_plus_icon source, when the member info row of
 * SettingsFragment is tapped.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import app.net.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // memberType 1 gets no reaction, matching the fixed label updateUserCard shows for that
        // type; any other type opens RemoveAdsActivity, even while its membership is active.
        if (UserSession.userInfo.memberType != 1) {
            MainActivity activity = settingsFragment.activity;
            if (activity != null) {
                RemoveAdsActivity.start(activity, "setting_plus_icon");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    public RemoveAdsClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
