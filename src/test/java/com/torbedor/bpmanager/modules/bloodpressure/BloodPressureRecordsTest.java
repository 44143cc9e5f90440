/*
 * Runs the blood-pressure add, edit and delete flow, the record history, the stage-range settings,
 * the note sheet and the dashboard save flow under Robolectric against the real records store.
 * Writes go through BPRecordHelper and finish on RecordHelper's worker thread, so each test polls
 * with await, which sleeps and idles the main looper until the reload shows the expected state.
 * Before and after every test, the database singleton is dropped and the cached record list
 * cleared, so no test sees another's readings. Dialogs are reached through
 * ShadowDialog.getLatestDialog, which relies on the dialog being checked being the last one shown.
 */
package com.torbedor.bpmanager.modules.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord;
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper;
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier;
import com.torbedor.bpmanager.modules.remind.PermissionRequestAlert;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.bp.track.storage.RecordHelper;
import ui.CongratsDialog;

/** Readings added, edited and deleted on the add screen, the record history, and the stage ranges. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRecordsTest {

    /** Each test starts from a fresh records database and leaves none behind for the next one. */
    @Before
    @After
    public void freshRecords() {
        // Nulling the singleton makes the next access open the database afresh, and clearing
        // RecordHelper.records drops the in-memory copy the screens read.
        BPRecordDataBase.instance = null;
        RecordHelper.records.clear();
    }

    /** Waits for the records' worker thread and the main-thread reload. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 20 ms, about 4 seconds; each round idles the main looper so
        // reloads posted from the worker thread run. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static BPRecord stored(int systolic) {
        // Returns the first stored reading with this systolic, or null when none matches; each
        // test gives its readings distinct systolic values, so the match is unique.
        for (BPRecord record : BPRecordHelper.INSTANCE.getRecords()) {
            if (record.getSystolic() == systolic) return record;
        }
        return null;
    }

    /** A tap under the wheel's middle row turns it on by one value. */
    private static void tapBelowMiddle(View picker) {
        // Sends a down and an up at the same point, 10 px from the left and 2 px above the bottom
        // edge, 50 ms apart, so the picker sees a tap and not a drag.
        long t = SystemClock.uptimeMillis();
        float y = picker.getHeight() - 2;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void confirmLatestDialog() {
        // Assumes the latest dialog has a confirmButton; it is called right after the delete or
        // reset action opens its confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void aMeasuredReadingIsAddedThenEditedThenDeleted() throws Exception {
        // The condition is already true, so this returns at once without sleeping or idling.
        await(() -> true);
        int before = BPRecordHelper.INSTANCE.getRecords().size();

        // the meter's reading arrives as extras and is saved as a new record
        Intent measured = new Intent(RuntimeEnvironment.getApplication(), BloodPressureAddActivity.class)
                .putExtra("EXTRA_MEASURED_SYSTOLIC_BP", 142)
                .putExtra("EXTRA_MEASURED_DIASTOLIC_BP", 91)
                .putExtra("EXTRA_MEASURED_PULSE", 77);
        // The measured extras fill the form and raise the sync toast; saving finishes the screen,
        // but the insert completes later, hence the await.
        BloodPressureAddActivity add = Robolectric.buildActivity(BloodPressureAddActivity.class, measured).setup().visible().get();
        assertEquals("血压计数据同步成功~", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.saveButton).performClick();
        assertTrue(add.isFinishing());
        await(() -> stored(142) != null);
        assertEquals(before + 1, BPRecordHelper.INSTANCE.getRecords().size());
        assertEquals(91, stored(142).getDiastolic());
        assertEquals(77, stored(142).getPulse());

        // opened for editing, its systolic wheel turned on by one and saved: the same record changes
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), BloodPressureAddActivity.class)
                .putExtra("EXTRA_BP_RECORD", stored(142));
        BloodPressureAddActivity editor = Robolectric.buildActivity(BloodPressureAddActivity.class, edit).setup().visible().get();
        // Idling lets the pickers settle on the stored values before the tap moves systolic from
        // 142 to 143.
        ShadowLooper.idleMainLooper();
        tapBelowMiddle(editor.findViewById(R.id.systolicNumberPickerView));
        editor.findViewById(R.id.saveButton).performClick();
        await(() -> stored(143) != null);
        // The count is still before + 1, so the save replaced the record rather than adding a
        // second one.
        assertEquals(before + 1, BPRecordHelper.INSTANCE.getRecords().size());

        // deleted from the editor's menu after confirming
        edit.putExtra("EXTRA_BP_RECORD", stored(143));
        // The same Intent is reused, with the edited 143/91 record swapped in as the extra.
        BloodPressureAddActivity deleter = Robolectric.buildActivity(BloodPressureAddActivity.class, edit).setup().visible().get();
        ((Toolbar) deleter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.navigation_delete, 0);
        // The delete action only asks for confirmation; the record is removed after confirmButton
        // is clicked.
        confirmLatestDialog();
        assertTrue(deleter.isFinishing());
        await(() -> stored(143) == null);
        assertEquals(before, BPRecordHelper.INSTANCE.getRecords().size());
    }

    @Test
    public void historyShowsTheLastThreeYearsAndExportIsForMembersOnly() throws Exception {
        await(() -> true);
        int before = BPRecordHelper.INSTANCE.getRecords().size();
        // 24 × 3,600,000 ms is one day.
        long day = 24 * 3_600_000L;
        BPRecordHelper.INSTANCE.insert(new BPRecord(131, 85, 70, System.currentTimeMillis() - day, "", "", 0));
        // 4 × 365 days back is about four years, older than the three-year range the list shows by
        // default.
        BPRecordHelper.INSTANCE.insert(new BPRecord(171, 105, 70, System.currentTimeMillis() - 4 * 365 * day, "", "", 0));
        // Both inserts are awaited before the screen opens, so its first load includes them.
        await(() -> BPRecordHelper.INSTANCE.getRecords().size() == before + 2);

        ActivityController<BloodPressureRecordActivity> controller = Robolectric.buildActivity(BloodPressureRecordActivity.class).setup().visible();
        BloodPressureRecordActivity history = controller.get();
        RecyclerView list = history.findViewById(R.id.historyRecordRecyclerView);
        // the reading of four years ago is outside the default range
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.emptyLayout).getVisibility());

        // For a non-member, export leads to RemoveAdsActivity with from set to
        // setting_unlock_export_file.
        history.findViewById(R.id.exportTextView).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("setting_unlock_export_file", next.getStringExtra("from"));
        // Destroying the controller releases the history screen before the next test.
        controller.destroy();
    }

    @Test
    public void aStageRangeIsSavedAndTheDefaultsRestored() {
        // The first-time flag is set to false before the screen opens, and setDefaultLimit resets
        // the shared limits so the bands start at their defaults.
        HBMMKV.INSTANCE.putBoolean("MMKV_IS_FIRST_TIME_ENTER_BP_RANGE", false);
        BloodPressureClassifier.INSTANCE.setDefaultLimit();
        BloodPressureRangeSettingActivity ranges = Robolectric.buildActivity(BloodPressureRangeSettingActivity.class).setup().visible().get();
        RecyclerView list = ranges.findViewById(R.id.recyclerView);
        // Idling lets the list bind its rows before view holders are looked up by position.
        ShadowLooper.idleMainLooper();

        // the normal band now ends at 124/84, so the elevated band starts at 125/85
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentLayout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.systolicEndEditText)).setText("124");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.diastolicEndEditText)).setText("84");
        // Saving a normal band that ends at 124/84 sets systolic limit 2 to 124 + 1 = 125; so
        // 125/70 reaches level 3 and the elevated row reads 125~139.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTextView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(125, BloodPressureClassifier.INSTANCE.getSystolicLimit2());
        assertEquals(3, BloodPressureClassifier.INSTANCE.getLevel(125, 70));
        TextView elevated = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bpSysRangeTextView);
        assertEquals("125~139", elevated.getText().toString());

        // the toolbar's reset, once confirmed, restores the default bands
        ((Toolbar) ranges.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.navigation_reset, 0);
        // The reset action opens a confirmation; only confirmButton restores the defaults and
        // shows the toast.
        confirmLatestDialog();
        ShadowLooper.idleMainLooper();
        assertEquals("恢复默认值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(120, BloodPressureClassifier.INSTANCE.getSystolicLimit2());
        // The row is looked up again after the reset; it reads 120~139 because systolic limit 2 is
        // back at 120.
        elevated = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bpSysRangeTextView);
        assertEquals("120~139", elevated.getText().toString());
    }

    @Test
    public void theNoteSheetKeepsTheChosenTagAndTheTypedText() {
        // A plain Activity acts as the caller, so the Intent that Companion.start fires can be
        // taken from its shadow.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        BloodPressureAddActivity.Companion.start(from, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The captured Intent builds the add screen, so the screen opens exactly as start would
        // open it.
        BloodPressureAddActivity add = Robolectric.buildActivity(BloodPressureAddActivity.class, intent).setup().visible().get();
        add.findViewById(R.id.noteLayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Idling lets the quick-note list bind before the tag at position 1 is tapped.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) sheet.findViewById(R.id.quickNoteRecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) sheet.findViewById(R.id.noteEditText)).setText("头晕");
        sheet.findViewById(R.id.saveButton).performClick();
        // one tag and the typed text
        assertEquals(String.format(add.getString(R.string.x_notes), 2), ((TextView) add.findViewById(R.id.noteTextView)).getText().toString());
        // the sheet opened again shows the typed text
        add.findViewById(R.id.noteLayout).performClick();
        assertEquals("头晕", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.noteEditText)).getText().toString());
    }

    @Test
    public void aReadingAddedFromTheDashboardIsCongratulatedWhenNoAdShows() throws Exception {
        BloodPressureFragment fragment = new BloodPressureFragment();
        // MainActivityTest.host returns a controller for MainActivity with the fragment in place;
        // it is destroyed at the end of the test.
        ActivityController<MainActivity> host = MainActivityTest.host(fragment);
        // The condition is already true, so this returns at once.
        await(() -> true);
        fragment.requireView().findViewById(R.id.addRecordLayout).performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        // The add button's Intent is replayed into a real BloodPressureAddActivity and saved with
        // its default values.
        Robolectric.buildActivity(BloodPressureAddActivity.class, intent).setup().visible().get().findViewById(R.id.saveButton).performClick();
        // a non-member's interstitial finds no ad, and the congrats follows all the same
        await(() -> ShadowDialog.getLatestDialog() instanceof CongratsDialog);
        // closing it asks once for the calendar permission (the first of CongratsAlertAction's prompts that is due)
        ShadowDialog.getLatestDialog().findViewById(R.id.gotItButton).performClick();
        // Polls until the latest dialog is the permission prompt shown after the congrats dialog
        // closes.
        await(() -> ShadowDialog.getLatestDialog() instanceof PermissionRequestAlert);
        // Destroying the host ends MainActivity before the next test.
        host.destroy();
    }
}
