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

import android.widget.EditText;

import com.calvidex.cnframework.user.UserInfoManager;
import com.calvidex.cnframework.weixin.HBWXEntryActivity;
import com.calvidex.cnframework.weixin.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.net.TestServer;
import server.BpManagerServer;

/** The later version's Mine tab, hosted in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private MainActivity activity;
    private View root;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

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

        // home functions: the heart-rate tab switched off is stored for the Home tab
        click(R.id.homeFunctionSettingLayout);
        android.app.Dialog homeFunc = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.CompoundButton) homeFunc.findViewById(R.id.heartrateToggleSwitch)).setChecked(false);
        homeFunc.findViewById(R.id.confirmButton).performClick();
        org.junit.Assert.assertFalse(com.calvidex.cnframework.mmkv.HBMMKV.INSTANCE.getBoolean("MMKV_HOME_FUNC_HEARTRATE_ENABLE", true));
        org.junit.Assert.assertTrue(com.calvidex.cnframework.mmkv.HBMMKV.INSTANCE.getBoolean("MMKV_HOME_FUNC_WEIGHT_ENABLE", true));
    }

    @Test
    public void userInfoBindsAPhoneThroughTheServersSmsCodeAndLogsOut() throws Exception {
        BpManagerServer server = TestServer.get();
        WXManager.INSTANCE.setWxLoginState("wx_login_state_phone");
        HBWXEntryActivity entry = Robolectric.buildActivity(HBWXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wx_login_state_phone";
        resp.code = "wx-code-phone";
        entry.onResp(resp);
        TestServer.await(UserInfoManager.INSTANCE::isLogin);

        // user info: with no phone bound, the phone row leads to binding one
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.phoneNumberLayout).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.inputPhoneEditText)).setText("13800138000");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bind.findViewById(R.id.sendSmsBtn).performClick();
        TestServer.await(() -> server.smsCode("13800138000") != null);
        ((EditText) bind.findViewById(R.id.inputSMSCodeEditText)).setText(server.smsCode("13800138000"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bind.findViewById(R.id.okBtn).performClick();
        TestServer.await(bind::isFinishing);
        // the server took the code: it is used up
        org.junit.Assert.assertNull(server.smsCode("13800138000"));

        // log out from user info
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        info.findViewById(R.id.logoutLayout).performClick();
        org.junit.Assert.assertFalse(UserInfoManager.INSTANCE.isLogin());
    }
}
