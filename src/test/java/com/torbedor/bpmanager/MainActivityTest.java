/*
 * Tests how MainActivity starts under Robolectric: first-start consent, the guide that follows,
 * syncing between tabs and the bottom bar, the notification entry and back handling. Consent is
 * given by writing the agreed-policy flag into the default MMKV store, which every test except the
 * consent ones does first. The package-level helpers are shared with other tests. host places a
 * fragment in a consented MainActivity, and storedRecords reads the record database on its worker
 * thread.
 */
package com.torbedor.bpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.modules.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.base.common.tools.TimeUtils;
import app.bp.track.storage.RecordHelper;
import app.privacy.dialog.PrivacyPolicyDialog;

/** The app's start: tabs, first-start consent, the guide and back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Writing this flag makes MainActivity start without the privacy dialog, as the tab test's
     * null-dialog check confirms.
     */
    static void agree() {
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_HAS_AGREED_POLICY", true);
    }

    /** A later-version screen as MainActivity's tabs host it, once consent is given. */
    public static ActivityController<MainActivity> host(Fragment fragment) {
        agree();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // commitNow adds the fragment synchronously over the whole content area, so it is attached
        // by the time the controller is returned.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    /** What BPRecord.db holds, read on the records' worker thread after its queued tasks. */
    @SuppressWarnings("unchecked")
    static List<BPRecord> storedRecords() {
        // A one-element array carries the result out of the lambda.
        final List<BPRecord>[] out = new List[1];
        // The read is posted behind any tasks already queued on the worker handler, so it sees
        // their writes.
        RecordHelper.workerHandler.post(() -> out[0] = RecordHelper.INSTANCE.getDao().getAll());
        // Idling the worker looper runs the queued tasks, this read included, before out[0] is
        // read.
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        return out[0];
    }

    @Test
    public void startsOnTrackAndBottomBarFollowsTabs() {
        agree();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BottomNavigationView bar = activity.findViewById(R.id.bottomBar);
        // Page 0 is the track tab.
        assertEquals(0, activity.getViewpager().getCurrentItem());
        assertEquals(R.id.track, bar.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof app.track.ui.TrackFragment);

        // Selecting a bar item moves the pager to that tab's index, and moving the pager selects
        // the matching bar item.
        bar.setSelectedItemId(R.id.settings);
        assertEquals(activity.tabIndex("TAB_SETTINGS"), activity.getViewpager().getCurrentItem());
        activity.getViewpager().setCurrentItem(activity.tabIndex("TAB_KNOWLEDGE"));
        assertEquals(R.id.knowledge, bar.getSelectedItemId());
        // Consent was given, so no privacy dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());

        // recreated, as on rotation: the restored pages are used, none is added beside them
        assertEquals(3, controller.recreate().get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void consentAtFirstStartThenGuide() {
        // There is no agree() here, so the consent dialog must appear.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        // The dialog's button is looked up by a raw numeric view ID.
        dialog.findViewById(2131361902).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Agreeing starts GuideActivity and finishes MainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Clearing the recorded dialogs makes the next check look only at the second start. The
        // consent the first start stored keeps that start free of the dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void xiaomiConsentNeedsTheTick() {
        // The channel is forced through its cached value and cleared in finally, so other tests
        // see the default again.
        TimeUtils.cachedChannel = "xiaomi";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(dialog.getContext().getString(R.string.permitted_content3_tick),
                    ((TextView) dialog.findViewById(2131362531)).getText().toString());
            // Without the tick, clicking the button leaves the dialog open.
            dialog.findViewById(2131361902).performClick();
            assertTrue(dialog.isShowing());
            ((CheckBox) dialog.findViewById(androidx.appcompat.R.id.checkbox)).setChecked(true);
            dialog.findViewById(2131361902).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        } finally {
            TimeUtils.cachedChannel = null;
        }
    }

    @Test
    public void guideStartNowStoresItsRecord() {
        agree();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Starting from the guide stores one record of 120 over 80 and then opens MainActivity.
        guide.findViewById(R.id.guideStartButton).performClick();
        List<BPRecord> all = storedRecords();
        assertEquals(1, all.size());
        assertEquals(120, all.get(0).systolicBP);
        assertEquals(80, all.get(0).diastolicBP);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationTapOpensTheRecordEditor() {
        agree();
        // MainActivity reads these extras to recognise a tap on the ongoing notification.
        Intent tap = new Intent().putExtra("EXTRA_KEY_START_FROM", "EXTRA_VALUE_ONGOING_NOTIFICATION_RECORD");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Idling lets the posted navigation run before the started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(EditRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsToTrackThenTwiceExits() {
        agree();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting from page 2, the first back press returns to the track tab.
        activity.getViewpager().setCurrentItem(2);
        activity.onBackPressed();
        assertEquals(0, activity.getViewpager().getCurrentItem());
        // A second back press leaves the activity open and only a third finishes it, so leaving
        // from the track tab takes two presses.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
