/*
 * Tests the Mine fragment hosted in MainActivity, plus the screens it opens (user info, phone
 * binding, backup, export and import), against the in-process TestServer. Each test starts with a
 * fresh EventBus default instance and a newly hosted fragment. Clicks go through small helpers
 * that idle the main looper and return the next started intent or the latest dialog. The login and
 * membership helpers drive the WeChat entry screen and the server's order marking. The member
 * tests depend on those helpers running before any gated row is tapped.
 */
package com.torbedor.bpmanager.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.huawei.hms.support.account.result.AuthAccount;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.FileProviderRoots;
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity;
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureRangeSettingActivity;
import com.torbedor.bpmanager.modules.bloodsugar.BloodSugarRangeSettingActivity;
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecord;
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordDataBase;
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper;
import com.torbedor.bpmanager.modules.mine.alert.RateAlert;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.torbedor.bpmanager.modules.remind.health.HealthRemindActivity;
import com.torbedor.bpmanager.modules.weight.data.WeightRecord;
import com.torbedor.bpmanager.modules.weight.data.WeightRecordDataBase;
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper;

import android.widget.EditText;

import com.calvidex.cnframework.user.UserInfoManager;
import com.calvidex.cnframework.weixin.HBWXEntryActivity;
import com.calvidex.cnframework.weixin.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import app.net.PayChannel;
import app.net.TestServer;
import navigation.NavigationHelper;
import server.BpManagerServer;

/** The later version's Mine tab, hosted in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The hosting controller is kept because the font-size test checks the activity it holds after
     * a rebuild, and the share test drives its lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View root;

    /**
     * Starts the shared server once, before any test sends a request to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Before
    public void showMineTab() throws ReflectiveOperationException {
        // the EventBus outlives each test, and earlier tests' screens are still subscribed: a fresh bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes EventBus.getDefault() build a new bus on its next call.
        // Subscribers registered by earlier tests' activities are therefore not called.
        bus.set(null, null);
        MineFragment fragment = new MineFragment();
        controller = MainActivityTest.host(fragment);
        activity = controller.get();
        root = fragment.requireView();
        // Intents started while hosting are dropped, so click() returns only what the tapped row
        // started.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Taps the view, runs the posted work, and returns the next started intent, or null when the
     * tap started nothing.
     */
    private Intent click(int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Used for rows that answer with a dialog. It returns the most recently shown one.
     */
    private Dialog sheet(int row) {
        click(row);
        return ShadowDialog.getLatestDialog();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void gatedRowsSendANonMemberToRemoveAdsAndReminderRowOpensHealthReminders() {
        // Each pair holds a row's id resource name, resolved at run time through getIdentifier,
        // and the "from" extra that RemoveAdsActivity is expected to receive. Backup and restore
        // share one extra.
        String[][] rows = {
                {"backupLayout", "setting_unlock_backup"},
                {"restoreLayout", "setting_unlock_backup"},
                {"exportFileLayout", "setting_unlock_export_file"},
                {"importFileLayout", "setting_unlock_import_file"},
        };
        for (String[] row : rows) {
            Intent intent = click(activity.getResources().getIdentifier(row[0], "id", activity.getPackageName()));
            // The row name is the assertion message, so a failure names the row that went
            // elsewhere.
            assertEquals(row[0], RemoveAdsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getStringExtra("from"));
        }
        assertEquals(HealthRemindActivity.class.getName(), click(R.id.remindMeasureLayout).getComponent().getClassName());

        // home functions: the heart-rate tab switched off is stored for the Home tab
        click(R.id.homeFunctionSettingLayout);
        android.app.Dialog homeFunc = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.CompoundButton) homeFunc.findViewById(R.id.heartrateToggleSwitch)).setChecked(false);
        homeFunc.findViewById(R.id.confirmButton).performClick();
        // Only the switched-off key is false. The weight key still reads true through the default
        // value, because it was left untouched.
        org.junit.Assert.assertFalse(com.calvidex.cnframework.mmkv.HBMMKV.INSTANCE.getBoolean("MMKV_HOME_FUNC_HEARTRATE_ENABLE", true));
        org.junit.Assert.assertTrue(com.calvidex.cnframework.mmkv.HBMMKV.INSTANCE.getBoolean("MMKV_HOME_FUNC_WEIGHT_ENABLE", true));
    }

    @Test
    public void userInfoBindsAPhoneThroughTheServersSmsCodeAndLogsOut() throws Exception {
        BpManagerServer server = TestServer.get();
        // Logs a user in first, so that the user info screen below has an account to show.
        weChatAnswers("wx-code-phone");

        // user info: with no phone bound, the phone row leads to binding one
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.phoneNumberLayout).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.inputPhoneEditText)).setText("13800138000");
        // Across these tests, the fake clock is moved on one second before each tap that sends a
        // request to the server.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bind.findViewById(R.id.sendSmsBtn).performClick();
        // The server keeps the last code sent for each phone number. Polling waits for the
        // request, which runs off the main thread, to reach it.
        TestServer.await(() -> server.smsCode("13800138000") != null);
        ((EditText) bind.findViewById(R.id.inputSMSCodeEditText)).setText(server.smsCode("13800138000"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bind.findViewById(R.id.okBtn).performClick();
        // The binding screen finishes once the server has accepted the code, so the wait ends only
        // on success.
        TestServer.await(bind::isFinishing);
        // the server took the code: it is used up
        org.junit.Assert.assertNull(server.smsCode("13800138000"));

        // log out from user info
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        info.findViewById(R.id.logoutLayout).performClick();
        // The logout is checked with no wait, so clearing the login state happens inside the
        // click.
        org.junit.Assert.assertFalse(UserInfoManager.INSTANCE.isLogin());
    }

    @Test
    public void loginSheetSignsInThroughWeChatOrHuaweiAndUnregisterForgetsTheAccount() throws Exception {
        // WeChat: the host has no WeChat app, so WeChat's answer comes as it would, through its entry screen
        sheet(R.id.userInfoLayout).findViewById(R.id.weixinLoginTextView).performClick();
        // The Robolectric host has no WeChat app, so the login tap only shows this toast. The
        // login is then completed through the entry screen.
        assertEquals(activity.getString(R.string.you_device_not_install_weixin), ShadowToast.getTextOfLatestToast());
        weChatAnswers("wx-code-mine");
        assertEquals("微信用户", text(root, R.id.userNameTextView));

        // unregister from user info: the account is gone, the tab asks for a login again
        Intent open = click(R.id.userInfoLayout);
        // The user info screen is built from the intent the tab started, so it gets the same
        // extras a real navigation would pass.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((Toolbar) info.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.navigation_unregister, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(info.isFinishing());
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        // no wait for the server's toast: the request is sent after the cookie may already be cleared
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.click_login), text(root, R.id.userNameTextView));

        // Huawei: the account sign-in answers the tab's host with an account
        sheet(R.id.userInfoLayout).findViewById(R.id.huaweiLoginTextView).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // 8888 is the request code the tab passes when it starts the Huawei sign-in.
        assertEquals(8888, signIn.requestCode);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The result is delivered to MainActivity's onActivityResult. It carries a made-up account
        // (union id, name, empty avatar, gender, authorization code), which the app then sends to
        // the server to log in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(AuthAccount.EXTRA_UNION_ID, "hw-union-1").putExtra(AuthAccount.EXTRA_DISPLAY_NAME, "华为小李")
                .putExtra(AuthAccount.EXTRA_AVATAR_URI, "").putExtra(AuthAccount.EXTRA_GENDER, 1)
                .putExtra(AuthAccount.EXTRA_AUTHORIZATION_CODE, "hw-auth-1"));
        // The login completes only after the server answers, so the wait polls the login state.
        TestServer.await(UserInfoManager.INSTANCE::isLogin);
        assertEquals("华为小李", text(root, R.id.userNameTextView));
    }

    @Test
    public void rangeRowsOpenTheirScreensAndFontSizeResizesTheApp() {
        assertEquals(BloodPressureRangeSettingActivity.class.getName(), click(R.id.settingBPRangeLayout).getComponent().getClassName());
        assertEquals(BloodSugarRangeSettingActivity.class.getName(), click(R.id.settingBSRangeLayout).getComponent().getClassName());

        // The font sheet is a dialog. Checking a radio button and confirming stores the chosen
        // scale.
        Dialog font = sheet(R.id.textSizeSettingLayout);
        ((CompoundButton) font.findViewById(R.id.bigRadioButton)).setChecked(true);
        font.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        // MainActivity is rebuilt, its new base context carrying the stored scale
        assertTrue(activity.isDestroyed());
        // The big option maps to a font scale of exactly 1.5, compared with a zero tolerance.
        // controller.get() now returns the rebuilt activity, not the destroyed one.
        assertEquals(1.5f, controller.get().getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void ongoingNotificationAndVibrationSwitches() {
        ShadowApplication app = shadowOf(activity.getApplication());
        CompoundButton ongoing = root.findViewById(R.id.toggleSwitch);
        // The ongoing-notification switch is on by default for a new install.
        assertTrue(ongoing.isChecked());
        // Clears earlier started services, so the next started-service read below comes from
        // turning the switch back on.
        app.clearStartedServices();
        ongoing.setChecked(false);
        assertEquals(OngoingNotificationService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        ongoing.setChecked(true);
        // Turning the switch on sends the service an update action rather than a plain start.
        assertEquals("ACTION_UPDATE_NOTIFICATION", app.getNextStartedService().getAction());

        // notifications not permitted: the switch stays off and the prompt leads to the settings
        ongoing.setChecked(false);
        // Notifications are disabled while the switch is off, so the next attempt to turn it on is
        // refused.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ongoing.setChecked(true);
        assertFalse(ongoing.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.gotoSettingButton).performClick();
        // The dialog's button opens the system page for this app's notification settings,
        // identified by the action string.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // vibration off: the rulers' tick stops
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        ((CompoundButton) root.findViewById(R.id.vibrationSwitch)).setChecked(false);
        // NavigationHelper.vibrate is called directly. With the switch off it must not start the
        // vibrator, and with it on it must.
        NavigationHelper.INSTANCE.vibrate(activity);
        assertFalse(shadowOf(vibrator).isVibrating());
        ((CompoundButton) root.findViewById(R.id.vibrationSwitch)).setChecked(true);
        NavigationHelper.INSTANCE.vibrate(activity);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void serviceShareAddFamilyAndRate() {
        // customer service: WeChat is asked for its service chat, which it has not here
        Dialog service = sheet(R.id.memberServiceLayout);
        // text() takes a View, so the dialog's decor view is passed to find the description inside
        // it.
        assertEquals(activity.getString(R.string.start_wechat), text(service.getWindow().getDecorView(), R.id.descTextView));
        service.findViewById(R.id.confirmButton).performClick();
        // With no WeChat installed, confirming starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // share: the chooser, and the thanks on coming back
        Intent chooser = click(R.id.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the shared text includes
        // the app's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
        // Leaving and returning to the activity through the lifecycle stands in for coming back
        // from the share target. The thank-you toast is shown on that return.
        controller.pause().stop().restart().start().resume();
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        // add family is for members: a non-member is offered the membership
        sheet(R.id.addFamilyLayout).findViewById(R.id.confirmButton).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("add_family", buy.getStringExtra("from"));

        // rate: three stars submitted are thanked for and the prompt does not come back
        Dialog rate = sheet(R.id.rateLayout);
        rate.findViewById(R.id.starCheckView3).performClick();
        rate.findViewById(R.id.rateButtonLayout).performClick();
        assertEquals("已收到您的评价，非常感谢~", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        // After a submitted rating, showIfDue reports false, meaning no new prompt is shown.
        assertFalse(RateAlert.Companion.showIfDue(activity));
    }

    /** WeChat answers the login request with this code, through its entry screen; the user is then logged in. */
    private void weChatAnswers(String code) throws InterruptedException {
        WXManager.INSTANCE.setWxLoginState("wx_login_state_mine");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wx_login_state_mine";
        resp.code = code;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Robolectric.buildActivity(HBWXEntryActivity.class).create().get().onResp(resp);
        TestServer.await(UserInfoManager.INSTANCE::isLogin);
    }

    /** A new user logged in through WeChat's answer, with a lifetime membership bought and paid (the payment app's part is the server's markOrderPaid). */
    private void becomeMember() throws Exception {
        BpManagerServer server = TestServer.get();
        weChatAnswers("wx-code-member-" + System.nanoTime());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The first order is created with the WeChat pay channel. The toast awaited next shows the
        // request got as far as trying to open the payment app.
        UserInfoManager.INSTANCE.buyMember(activity, "test", UserInfoManager.TRADE_TYPE_PERMANENT, PayChannel.WEIXIN.code, null);
        awaitToast(R.string.you_device_not_install_weixin);
        // The newest order is the one just made, so it is the last in the server's list.
        server.markOrderPaid(server.orders().get(server.orders().size() - 1).id);
        // the server answers a new order with the member it made
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The second order is what returns the membership, so the state is polled until the user
        // counts as a member.
        UserInfoManager.INSTANCE.buyMember(activity, "test", UserInfoManager.TRADE_TYPE_PERMANENT, PayChannel.WEIXIN.code, null);
        TestServer.await(UserInfoManager.INSTANCE::isMemberUser);
    }

    /**
     * Waits on a string resource rather than a literal, comparing against the latest toast.
     */
    private void awaitToast(int text) throws InterruptedException {
        TestServer.await(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberBacksUpBloodSugarToTheCloudAndRestoresIt() throws Exception {
        becomeMember();
        BSRecordDataBase.release();
        // The records are deleted from a copy, so the list read from the helper is not changed
        // while it is being iterated.
        for (BSRecord r : new ArrayList<>(BSRecordHelper.INSTANCE.getRecords())) {
            BSRecordHelper.INSTANCE.delete(r);
        }
        // One known record is inserted into an emptied table, so the restore can be checked by
        // size and by note.
        BSRecordHelper.INSTANCE.insert(new BSRecord(6.1f, 1, 1_765_000_000_000L, "", "备份测试", 0));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        sheet(R.id.backupLayout).findViewById(R.id.bloodsugarLayout).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // A loading dialog covers the upload and must be closed once the success toast appears.
        assertTrue(loading instanceof loading.LoadingDialog);
        awaitToast(R.string.sync_upload_success);
        assertFalse(loading.isShowing());

        // the record is lost, as on a new phone; restoring asks first, then brings it back
        BSRecordHelper.INSTANCE.delete(BSRecordHelper.INSTANCE.getRecords().get(0));
        sheet(R.id.restoreLayout).findViewById(R.id.bloodsugarLayout).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The restore asks for confirmation before it overwrites local data, and the download
        // starts only after confirming.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        awaitToast(R.string.sync_download_success);
        // Exactly one record after the restore shows the download brought back the deleted one and
        // nothing else.
        assertEquals(1, BSRecordHelper.INSTANCE.getRecords().size());
        assertEquals("备份测试", BSRecordHelper.INSTANCE.getRecords().get(0).getNote());
    }

    @Test
    public void memberExportsWeightsAndImportsThemBackAndAddsFamilyThroughWeChat() throws Exception {
        becomeMember();
        FileProviderRoots.forget();
        WeightRecordDataBase.release();
        for (WeightRecord r : new ArrayList<>(WeightRecordHelper.INSTANCE.getRecords())) {
            WeightRecordHelper.INSTANCE.deleteWeightRecord(r);
        }
        // The note contains a line break, to check how it survives the comma-separated file round
        // trip.
        WeightRecordHelper.INSTANCE.addWeightRecord(new WeightRecord(68.5f, 172f, 1_765_000_000_000L, "晨起\n饭前", "", 0));

        sheet(R.id.exportFileLayout).findViewById(R.id.weightLayout).performClick();
        // The export starts a chooser, whose wrapped intent carries the file's content Uri in
        // EXTRA_STREAM.
        Intent share = ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one string.
        try (Scanner in = new Scanner(activity.getContentResolver().openInputStream(file), "UTF-8")) {
            // Weight and height appear as adjacent fields, formatted with one decimal place.
            assertTrue(in.useDelimiter("\\A").next().contains(",68.5,172.0,"));
        }

        // the table is emptied; importing the exported file brings the weight back
        WeightRecordHelper.INSTANCE.deleteWeightRecord(WeightRecordHelper.INSTANCE.getRecords().get(0));
        sheet(R.id.importFileLayout).findViewById(R.id.weightLayout).performClick();
        // The import screen is built from the intent the sheet started.
        ImportDataActivity importer = Robolectric.buildActivity(ImportDataActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        importer.findViewById(R.id.importDataButton).performClick();
        Intent picker = shadowOf(importer).getNextStartedActivityForResult().intent;
        // The file picker is answered with the exported file's Uri, so the import reads exactly
        // what the export wrote.
        shadowOf(importer).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        TestServer.await(() -> importer.getString(R.string.import_data_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, WeightRecordHelper.INSTANCE.getRecords().size());
        // The line break in the note comes back as a space after the export and import.
        assertEquals("晨起 饭前", WeightRecordHelper.INSTANCE.getRecords().get(0).getNote());

        // add family: a member is sent to the WeChat service
        assertEquals(activity.getString(R.string.start_wechat), text(sheet(R.id.addFamilyLayout).getWindow().getDecorView(), R.id.descTextView));
    }
}
