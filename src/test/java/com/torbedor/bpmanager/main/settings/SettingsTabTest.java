/*
 * Opens MainActivity on its settings tab and checks each row: the screen it starts, the dialog it
 * shows, or what it stores. Every test starts logged out on a fresh EventBus. logIn writes a
 * cookie and a UserInfo with a member type and expiry, and it can run before the tab opens or
 * while the tab is showing. After each click the main looper is idled so posted work has run
 * before anything is asserted. Started activities are read from Robolectric's queue one at a time,
 * so each check consumes the start it looks at.
 */
package com.torbedor.bpmanager.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.calvidex.cnframework.user.UserInfo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.BaseActivity;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.view.StarCheckView;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import app.bp.track.storage.RecordHelper;
import app.net.UserSession;
import app.net.interceptor.CommonParams;
import app.settings.listeners.FontSizeDialog;
import app.settings.listeners.LoginDialog;
import app.settings.listeners.NotificationSettingDialog;
import app.settings.listeners.RateDialog;

/** The Settings tab of MainActivity: each row and the screen or dialog it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Set by openSettingsTab; every helper and assertion that reads views depends on that having
     * run first.
     */
    private MainActivity activity;

    /**
     * Runs before each test: clears the provider's cached roots, resets the event bus, and stores
     * an empty cookie and an empty UserInfo, so every test begins logged out.
     */
    @Before
    public void loggedOut() throws ReflectiveOperationException {
        FileProviderRoots.forget();
        // Host adaptation: the EventBus outlives each test, and the screens of earlier tests, never
        // destroyed, are still subscribed; a fresh default bus keeps their handlers out of this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static instance null, the next EventBus.getDefault() call builds a new bus with
        // no subscribers.
        bus.set(null, null);
        CommonParams.instance.setCookie("");
        UserSession.instance.saveUserInfo(new UserInfo());
    }

    private void openSettingsTab() {
        // The agreement flag is written before the activity is built, so it is already stored when
        // MainActivity first starts.
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_HAS_AGREED_POLICY", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.settings);
        // Selecting the tab posts fragment work, and idling runs it, so the settings views exist
        // before any findViewById.
        ShadowLooper.idleMainLooper();
    }

    /**
     * memberType and expiry drive the membership row: type 2 with an expiry 36 hours ahead shows
     * "2天", and type 1 with expiry 0 shows "终身会员".
     */
    private static void logIn(int memberType, long expiry) {
        CommonParams.instance.setCookie("sessionid=s1");
        UserSession.instance.saveUserInfo(new UserInfo(7, "小明", 1, "", memberType, expiry, 0L));
    }

    private void click(int row) {
        activity.findViewById(row).performClick();
        // The looper is idled after the click so a dialog, a start or a toast posted by the
        // handler has happened before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The class started by a click, and the "from" it tells the remove-ads screen. */
    private String started() {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start after the last one checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        String from = next.getStringExtra("from");
        // With no "from" extra only the class name is returned; otherwise it looks like
        // "…RemoveAdsActivity:setting_remove_ad".
        return next.getComponent().getClassName() + (from == null ? "" : ":" + from);
    }

    @Test
    public void loggedOutRowsAskToLogInOrBecomeMember() {
        openSettingsTab();
        assertEquals(activity.getString(R.string.click_to_login), ((TextView) activity.findViewById(R.id.username_text_view)).getText().toString());
        // The version row shows the build's version name after "版本".
        assertEquals("版本 1.0.0", ((TextView) activity.findViewById(R.id.version_text_view)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.vip_info_layout).getVisibility());

        // For a logged-out user the account row opens the login dialog, and with WeChat missing
        // its login button shows a toast.
        click(R.id.about_layout);
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        login.findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.not_install_weixin), ShadowToast.getTextOfLatestToast());
        // Each member-only row sends a logged-out user to the remove-ads screen, and each passes
        // its own "from" value.
        click(R.id.become_member_layout);
        assertEquals(RemoveAdsActivity.class.getName() + ":setting_remove_ad", started());
        click(R.id.bp_range);
        assertEquals(RemoveAdsActivity.class.getName() + ":setting_unlock_customize_bp", started());
        click(R.id.fb_exported);
        assertEquals(RemoveAdsActivity.class.getName() + ":setting_unlock_pill_remind", started());
    }

    @Test
    public void memberRowsOpenTheirScreens() {
        // An expiry 36 hours ahead, that is 1.5 days, is shown as "2天", so partial days count up.
        logIn(2, System.currentTimeMillis() + 36 * 3_600_000L);
        openSettingsTab();
        assertEquals("小明", ((TextView) activity.findViewById(R.id.username_text_view)).getText().toString());
        assertEquals("2天", ((TextView) activity.findViewById(R.id.vip_expired_date)).getText().toString());
        // A member does not see the become-member row.
        assertEquals(View.GONE, activity.findViewById(R.id.become_member_layout).getVisibility());

        click(R.id.vip_info_layout);
        assertEquals(RemoveAdsActivity.class.getName() + ":setting_plus_icon", started());
        click(R.id.about_layout);
        assertEquals(UserInfoActivity.class.getName(), started());
        click(R.id.bp_range);
        assertEquals(SettingBPRangeActivity.class.getName(), started());
        click(R.id.fb_exported);
        Intent pill = shadowOf(activity).getNextStartedActivity();
        assertEquals(PillRemindActivity.class.getName(), pill.getComponent().getClassName());
        // The pill-reminder screen is built from the very intent the row started, so its setup
        // runs as it would after a real start.
        Robolectric.buildActivity(PillRemindActivity.class, pill).setup();
        click(R.id.reminder);
        assertEquals(BPMeasureRemindActivity.class.getName(), started());
        click(R.id.importHelp);
        assertEquals(ImportDataHelpActivity.class.getName(), started());

        // a lifetime membership, bought while the tab is open, shows as such; its row leads nowhere
        logIn(1, 0L);
        // logIn changed the stored session while the tab was open, and idling lets the tab show
        // the new membership without reopening.
        ShadowLooper.idleMainLooper();
        assertEquals("终身会员", ((TextView) activity.findViewById(R.id.vip_expired_date)).getText().toString());
        click(R.id.vip_info_layout);
        // A lifetime membership row starts nothing, so the queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pagesAndShareText() {
        openSettingsTab();
        click(R.id.guide_layout);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.terms), terms.getStringExtra("EXTRA_KEY_TITLE"));
        assertTrue(terms.getStringExtra("EXTRA_KEY_URL").startsWith("http://127.0.0.1:"));
        click(R.id.platform_hot_topic);
        assertEquals(activity.getString(R.string.service_clause), shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_KEY_TITLE"));

        click(R.id.fast_share_layout);
        // The started intent is a chooser; the ACTION_SEND intent it offers is carried in
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void textSizeIsStoredAndTheScreenRebuilt() {
        openSettingsTab();
        click(R.id.fontSize);
        FontSizeDialog dialog = (FontSizeDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radioFontLarge)).setChecked(true);
        dialog.findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1.25f, BaseActivity.getFontScale(), 0f);
        assertEquals("字体大小设置成功~", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // MainActivity is rebuilt, so its new base context carries the stored scale
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void notificationSwitchStoresTheChoiceAndRunsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV store = MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE);
        openSettingsTab();
        // The switch starts on, so the first click turns it off, stores false and stops the
        // notification service.
        click(R.id.enable_ongoing_notification);
        assertFalse(store.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true));
        assertEquals(OngoingNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Switching back on stores true and starts the service with the update action.
        click(R.id.enable_ongoing_notification);
        assertTrue(store.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", false));
        assertEquals("ACTION_UPDATE_NOTIFICATION", shadowOf(app).getNextStartedService().getAction());

        // with the app's notifications blocked, switching on asks to open the system settings
        click(R.id.enable_ongoing_notification);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Notifications were blocked after the third click turned the switch off, so this click
        // tries to turn it on against the block.
        click(R.id.enable_ongoing_notification);
        assertFalse(((android.widget.Checkable) activity.findViewById(R.id.enable_ongoing_notification)).isChecked());
        assertFalse(store.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true));
        // No service start follows the refused switch-on.
        assertNull(shadowOf(app).getNextStartedService());
        NotificationSettingDialog dialog = (NotificationSettingDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog opens the app's notification page in the system settings.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rateBelowFiveGoesToFeedbackAndFiveToTheStore() {
        openSettingsTab();
        click(R.id.rate_app_layout);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        // the stars light up one by one, then go out together and wobble
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(5, countChecked(dialog));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, countChecked(dialog));
        // Three seconds later the stars are out and the wobble has ended, with the first star's
        // rotation back at 0.
        assertEquals(0f, dialog.starViews.get(0).getRotation(), 0f);
        // FeedbackAPI.openedScreens is static and keeps growing across tests, so only the increase
        // is compared.
        int opened = FeedbackAPI.openedScreens.size();
        dialog.findViewById(R.id.starCheckView3).performClick();
        // Tapping the third star checks it and every star before it, three in all.
        assertEquals(3, countChecked(dialog));
        dialog.findViewById(R.id.disallow_container).performClick();
        // With fewer than five stars, the confirm area opens the feedback screen and starts no
        // activity.
        assertEquals(opened + 1, FeedbackAPI.openedScreens.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        // A resolvable store activity is registered for the market URI, so with five stars the
        // rating goes to the store.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        dialog.findViewById(R.id.starCheckView5).performClick();
        dialog.findViewById(R.id.disallow_container).performClick();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // The five-star path does not open the feedback screen again, so the count stays at one
        // above the start.
        assertEquals(opened + 1, FeedbackAPI.openedScreens.size());
    }

    /**
     * Counts the lit stars across the dialog's star views.
     */
    private static int countChecked(RateDialog dialog) {
        int checked = 0;
        for (StarCheckView star : dialog.starViews) {
            checked += star.checked ? 1 : 0;
        }
        return checked;
    }

    @Test
    public void feedbackShowsUnreadRepliesAndOpensTheFeedbackScreen() {
        // The unread count is 1 only while the tab is built and is then reset, so the badge shows
        // what was read at opening and later tests see 0.
        FeedbackAPI.unreadReplies = 1;
        openSettingsTab();
        FeedbackAPI.unreadReplies = 0;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedback_fragment_item_info_promt).getVisibility());
        click(R.id.fb_layout);
        // The last entry recorded by FeedbackAPI is the back icon resource the feedback screen was
        // opened with.
        assertEquals(Integer.valueOf(R.mipmap.back_icon), FeedbackAPI.openedScreens.get(FeedbackAPI.openedScreens.size() - 1));
    }

    @Test
    public void exportSharesACsvOfTheRecords() throws Exception {
        openSettingsTab();
        // The record is added on the worker thread, and idling that looper and then the main one
        // lets the insert and any updates it posts finish.
        RecordHelper.INSTANCE.addRecord(new BPRecord(128, 82, 70, System.currentTimeMillis(), "晨起"));
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();

        // a second tap while a file is being written is refused
        RecordHelper.exporting = true;
        click(R.id.pdf_export);
        // The flag is cleared right after the refused click, so the following export tap is
        // accepted.
        RecordHelper.exporting = false;
        assertEquals(activity.getString(R.string.no_repeat_export), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.pdf_export);
        // The worker writes the CSV and the main looper then starts the chooser, so both loopers
        // are idled in that order.
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file is read back through the content resolver from the URI in EXTRA_STREAM,
        // the same way a receiving app would read it.
        try (InputStream in = activity.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            String csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The commas on both sides show the values sit between other columns, with date fields
            // before them and at least one field after the note.
            assertTrue(csv, csv.contains(",128,82,70,晨起,"));
        }
    }
}
