/*
 * Handles a tap on the user row of the settings screen. A logged-in user is taken to
 * UserInfoActivity with a SingleTopIntent. Anyone else gets a LoginDialog shown on the fragment's
 * activity. The chosen path is logged under settings_fragment through EventTracker, as
 * show_user_info or login_clicked.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.main.settings.UserInfoActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import app.analytics.EventTracker;
import app.dialog.util.BaseActivity;
import app.net.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public UserInfoClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String flag;
        MainActivity mainActivity;
        // Only isLoggedIn is checked, so an expired login still opens the user info screen; the
        // backup flow, by contrast, treats expiry as a failure.
        if (UserSession.instance.isLoggedIn()) {
            MainActivity mainActivity2 = fragment.activity;
            if (mainActivity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            fragment.startActivity(new SingleTopIntent(mainActivity2, UserInfoActivity.class));
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            flag = "show_user_info";
        } else {
            MainActivity mainActivity3 = fragment.activity;
            if (mainActivity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The dialog's own buttons handle closing and login; this listener does nothing more
            // once the dialog is shown.
            LoginDialog loginDialog = new LoginDialog(mainActivity3);
            BaseActivity baseActivity = fragment.activity;
            baseActivity.showDialog(loginDialog);
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            flag = "login_clicked";
        }
        // flag carries the branch into the single log call; a logged-out tap, for example, logs
        // login_clicked.
        EventTracker.trackEvent(mainActivity, "context", "settings_fragment", "eventId", flag, "eventValue",
                mainActivity, "settings_fragment", flag);
    }
}
