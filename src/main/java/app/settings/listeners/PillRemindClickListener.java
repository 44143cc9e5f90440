/*
 * Click handler for the medication reminder entry in the settings screen. A user who is not logged
 * in is sent to the remove-ads screen with a source tag. A logged-in user opens the reminder
 * screen. Each path logs one settings analytics event that names its outcome.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.net.UserSession;

/**
 * 用药提醒的回调。
 */
public final class PillRemindClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PillRemindClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // The early return keeps the not-logged-in path from also opening the reminder screen or
        // logging the vip event.
        if (!UserSession.instance.isLoggedIn()) {
            MainActivity mainActivity = fragment.activity;
            RemoveAdsActivity.start(mainActivity, "setting_unlock_pill_remind");
            MainActivity eventActivity = fragment.activity;
            Map<String, String> map = new HashMap<>();
            map.put("remind_measure_clicked", "remove_ad");
            MobclickAgent.onEvent(eventActivity, "settings_fragment", map);
            return;
        }
        MainActivity mainActivity = fragment.activity;
        // The intent is started from the fragment but built with the fragment's host activity as
        // its context.
        fragment.startActivity(new SingleTopIntent(mainActivity, PillRemindActivity.class));
        MainActivity eventActivity = fragment.activity;
        Map<String, String> map = new HashMap<>();
        map.put("remind_measure_clicked", "vip");
        MobclickAgent.onEvent(eventActivity, "settings_fragment", map);
    }
}
