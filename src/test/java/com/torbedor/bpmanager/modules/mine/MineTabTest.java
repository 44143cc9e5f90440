package com.torbedor.bpmanager.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity;
import com.torbedor.bpmanager.modules.remind.health.HealthRemindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The later version's Mine tab, hosted in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private MainActivity activity;
    private View root;

    @Before
    public void showMineTab() {
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_HAS_AGREED_POLICY", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
        shadowOf(activity).clearNextStartedActivities();
    }

    private Intent click(int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gatedRowsSendANonMemberToRemoveAdsAndReminderRowOpensHealthReminders() {
        String[][] rows = {
                {"backupLayout", "setting_unlock_backup"},
                {"restoreLayout", "setting_unlock_backup"},
                {"exportFileLayout", "setting_unlock_export_file"},
                {"importFileLayout", "setting_unlock_import_file"},
        };
        for (String[] row : rows) {
            Intent intent = click(activity.getResources().getIdentifier(row[0], "id", activity.getPackageName()));
            assertEquals(row[0], RemoveAdsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getStringExtra("from"));
        }
        assertEquals(HealthRemindActivity.class.getName(), click(R.id.remindMeasureLayout).getComponent().getClassName());
    }
}
