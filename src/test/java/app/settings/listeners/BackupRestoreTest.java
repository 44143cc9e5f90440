/*
 * Drives cloud backup and restore through MainActivity's Settings tab, logging in through a WeChat
 * auth response handed straight to the app and, where a test needs it, a paid membership order.
 * The helpers share the activity and server fields and run in order: login first when a member is
 * needed, then openSettings, then restore or a backup tap. Each wait goes through
 * TestServer.await, which polls a condition while idling the main looper, because server replies
 * arrive on other threads.
 */
package app.settings.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.bp.track.storage.RecordHelper;
import app.net.TestServer;
import app.net.UserSession;
import app.net.interceptor.CommonParams;
import app.storage.MmkvStore;
import app.wxapi.WXEntryActivity;
import app.wxapi.WxCustomerServiceHelper;
import server.BpManagerServer;

/** Cloud backup and restore from the Settings tab, against the server and OSS replacements. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * This is the same instance in every test, taken from TestServer in setUp, and is used to read
     * orders and mark them paid.
     */
    private BpManagerServer server;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // one process per test: the records' database opens in this test's data directory
        BPRecordDataBase.instance = null;
        // Clears any login left by an earlier test; the non-member test depends on starting with
        // no session.
        LogoutAction.instance.invoke();
    }

    private void openSettings() {
        // Sets the same store and key that the policy alert writes when the user agrees.
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_HAS_AGREED_POLICY", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.settings);
        ShadowLooper.idleMainLooper();
    }

    private void login(String code, boolean member) throws Exception {
        // The response's state must equal authState, so the same string is set on both sides.
        WxCustomerServiceHelper.authState = "wx_login_state_1";
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.state = "wx_login_state_1";
        resp.code = code;
        // Hands the response straight to onResp; errCode 0 is the WeChat SDK's success code.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        TestServer.await(UserSession.instance::isLoggedIn);
        if (member) {
            // a year bought and paid (the payment app's part is the server's markOrderPaid)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            UserSession.api.buyMember(3, 0).execute();
            // The last entry of orders() is taken as the order just placed and is marked paid on
            // the server.
            List<BpManagerServer.Order> orders = server.orders();
            server.markOrderPaid(orders.get(orders.size() - 1).id);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // Membership shows only after user info is fetched again, hence this refresh and the
            // wait on isMember.
            UserSession.instance.fetchUserInfo();
            TestServer.await(UserSession.instance::isMember);
        }
    }

    /**
     * Only the latest toast is compared, so a leftover toast with the same text would end the wait
     * at once.
     */
    private void awaitToast(int text) throws InterruptedException {
        String expected = activity.getString(text);
        TestServer.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Idles first so list updates posted to the main thread have landed; while sample data is in
     * use it returns false even when a record with that time is present.
     */
    private boolean recordShown(long time) {
        ShadowLooper.idleMainLooper();
        for (BPRecord record : RecordHelper.records) {
            if (record.time == time && !RecordHelper.useSampleData) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs openSettings and a member login first; for a non-member the tap opens
     * RemoveAdsActivity and no confirm dialog appears.
     */
    private void restore() {
        activity.findViewById(R.id.importRecord).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }

    @Test
    public void backupThenRestoreBringsRecordsBack() throws Exception {
        login("code-backup", true);
        openSettings();
        // A fixed timestamp lets the same record be found again after the round trip.
        long time = 1_765_000_000_000L;
        RecordHelper.INSTANCE.addRecord(new BPRecord(128, 84, 72, time, "备份测试"));
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.INSERT);
        TestServer.await(() -> recordShown(time));

        // This view starts the backup; the loading dialog must close by the time the upload
        // success toast appears.
        activity.findViewById(R.id.pdf_template).performClick();
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        awaitToast(R.string.sync_upload_success);
        assertFalse(loading.isShowing());

        // the table is cleared, as a new phone would have it
        RecordHelper.workerHandler.post(() -> RecordHelper.INSTANCE.getDao().getAll().forEach(RecordHelper.INSTANCE.getDao()::delete));
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.INIT);
        // With no rows left the helper falls back to sample data, which recordShown counts as not
        // shown.
        TestServer.await(() -> RecordHelper.useSampleData);
        assertFalse(recordShown(time));

        restore();
        awaitToast(R.string.sync_download_success);
        TestServer.await(() -> recordShown(time));
    }

    @Test
    public void restoreWithoutBackupSaysSoAndExpiredLoginSendsNothing() throws Exception {
        login("code-no-backup", true);
        openSettings();
        restore();
        awaitToast(R.string.missing_backup);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // an expired login cookie: the dialog closes at once, no request is made
        ShadowToast.reset();
        CommonParams.instance.setCookie("sessionid=old; Expires=Thu, 01 Jan 2015 00:00:00 GMT");
        activity.findViewById(R.id.pdf_template).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Gives a stray request half a second to answer and raise a toast before the check.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonMemberIsSentToRemoveAdsAndLapsedMembershipFails() throws Exception {
        // No login in this test, so both buttons lead to RemoveAdsActivity, each with a from extra
        // naming the button.
        openSettings();
        activity.findViewById(R.id.pdf_template).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("setting_unlock_backup", next.getStringExtra("from"));
        activity.findViewById(R.id.importRecord).performClick();
        assertEquals("setting_unlock_restore", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));

        // the membership flag kept from an ended membership: the server grants no storage token
        login("code-lapsed", false);
        // Set after a non-member login, so only the local flag claims membership: the tap gets
        // past the local check, the server refuses, and the app reports a network error with the
        // dialog closed.
        MmkvStore.getMmkv().putBoolean("MMKV_IS_MEMBER_USER", true);
        activity.findViewById(R.id.pdf_template).performClick();
        awaitToast(R.string.service_network_error);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
