/*
 * Handles a tap on the BP range setting. Members go to SettingBPRangeActivity, launched from the
 * fragment with a SingleTopIntent. Everyone else is sent to RemoveAdsActivity, tagged
 * setting_unlock_customize_bp. After either branch, the tap is logged to Umeng as event
 * settings_fragment with a setting_bp_range entry of vip or remove_ad. Every read of
 * fragment.activity throws if that property was never set.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.net.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class BpRangeClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public BpRangeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String flag;
        MainActivity mainActivity;
        // Only membership is checked; login state plays no part here.
        if (UserSession.instance.isMember()) {
            MainActivity mainActivity2 = fragment.activity;
            if (mainActivity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Started through the fragment, while the intent's context is the fragment's activity.
            fragment.startActivity(new SingleTopIntent(mainActivity2, SettingBPRangeActivity.class));
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            flag = "vip";
        } else {
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            RemoveAdsActivity.start(mainActivity, "setting_unlock_customize_bp");
            // Read again after the launch; this activity is the context the log call uses.
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            flag = "remove_ad";
        }
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        // Worked example: a non-member tap logs {setting_bp_range=remove_ad}, and a member tap
        // logs {setting_bp_range=vip}.
        Map<String, String> map = new HashMap<>();
        map.put("setting_bp_range", flag);
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        Intrinsics.checkNotNullParameter("settings_fragment", "eventId");
        Intrinsics.checkNotNullParameter(map, "eventMap");
        MobclickAgent.onEvent(mainActivity, "settings_fragment", map);
    }
}
