/*
 * Exercises the Track tab of MainActivity and the editor, note editor and record list it opens,
 * reading saved records back through RecordHelper's DAO on its worker thread. freshInstall resets
 * RecordHelper's static state and builds the activity before each test. add, settle and stored
 * pass work between the worker looper and the main looper by hand. follow, text, list and turn act
 * as a user would: follow opens the activity that an Intent names, list lays a RecyclerView out so
 * its rows exist, and turn taps a number wheel.
 */
package app.track.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.torbedor.bpmanager.main.track.allrecord.AllRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.bp.track.storage.RecordHelper;
import app.settings.listeners.RateDialog;
import com.github.mikephil.charting.charts.BarChart;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/** The Track tab's jobs from MainActivity, with records that the tests make and read back from BPRecord.db. */
@RunWith(RobolectricTestRunner.class)
public class TrackTabTest {
    MainActivity main;

    @Before
    public void freshInstall() {
        // one process per test: the records' statics start as at app start
        BPRecordDataBase.instance = null;
        // RecordHelper keeps records and listeners in statics, so without this a TrackFragment
        // listener from an earlier test's activity would also receive this test's changes.
        RecordHelper.records.clear();
        RecordHelper.listeners.removeIf(l -> l instanceof TrackFragment.DataListener);
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_HAS_AGREED_POLICY", true);
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // INIT makes RecordHelper load from the database, and settle lets the load and the list
        // update that follows it finish.
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.INIT);
        settle();
    }

    /**
     * Each round runs the worker's queue and then the main queue; three rounds let work that
     * bounces between the two threads a few times still finish.
     */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(RecordHelper.workerHandler.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    @SuppressWarnings("unchecked")
    static List<BPRecord> stored() {
        // The one-element array lets the lambda hand back its result, and idling the worker's
        // looper runs the posted read before out[0] is returned.
        final List<BPRecord>[] out = new List[1];
        RecordHelper.workerHandler.post(() -> out[0] = RecordHelper.INSTANCE.getDao().getAll());
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        return out[0];
    }

    static void add(int sys, int dia, long time) {
        // Pulse is always 70, which editThenDeleteFromTheList relies on: five rows up give 75.
        RecordHelper.INSTANCE.addRecord(new BPRecord(sys, dia, 70, time, ""));
        settle();
    }

    /** Taps the wheel below (up=true) or above its middle row, one row each. */
    static void turn(NumberPickerView picker, boolean up, int rows) {
        // A tap one pixel above the bottom edge raises the value by one row and a tap one pixel
        // below the top edge lowers it; addRecordOnlyWithSystolicAboveDiastolic turns systolic
        // down by sys minus dia rows to make the two equal, then up by 60.
        float y = up ? picker.getHeight() - 1 : 1;
        for (int i = 0; i < rows; i++) {
            long t = SystemClock.uptimeMillis();
            // DOWN and UP at the same time and spot make one tap, and x of 5 is just inside the
            // left edge.
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        }
    }

    <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next started intent off the activity's queue, so a second call sees the one
        // after it; the new activity is built with that intent, which keeps its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measuring and laying the list out in a fixed 1000 by 4000 box creates the view holders;
        // without a layout, findViewHolderForAdapterPosition finds no row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void sampleRowsUntilTheFirstRecordThenSummaryCycles() {
        // Before any record exists, the tab shows sample rows, the demo banner and the sample
        // title.
        assertTrue(RecordHelper.useSampleData);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerdemo).getVisibility());
        assertEquals(main.getString(R.string.sample), text(main, R.id.tv_summary_title));

        long now = System.currentTimeMillis();
        add(150, 95, now - 3600_000);
        // The first real record brings up CongratsDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CongratsDialog);
        add(110, 70, now);
        // After a second record the helper leaves sample mode and the summary shows the newest
        // reading, 110.
        assertFalse(RecordHelper.useSampleData);
        assertEquals(View.GONE, main.findViewById(R.id.bannerdemo).getVisibility());
        assertEquals(main.getString(R.string.newdata), text(main, R.id.tv_summary_title));
        assertEquals("110", text(main, R.id.summary_sys));
        main.findViewById(2131362614).performClick();
        assertEquals(main.getString(R.string.data_max), text(main, R.id.tv_summary_title));
        // The summary now shows maxima: diastolic 95 from the first record beats 70 from the
        // second.
        assertEquals("95", text(main, R.id.summary_dia));
        assertEquals(2, list(main, R.id.rv_bp_list).getAdapter().getItemCount());
        // bars coloured by band, oldest first: stage 1, then normal
        BarChart chart = main.findViewById(R.id.bp_bar_chart);
        // indexOfSubList finds the two colours side by side in this order, 150/95 in the stage 1
        // colour and then 110/70 in the normal one.
        assertTrue(java.util.Collections.indexOfSubList(chart.getData().getDataSetByIndex(0).getColors(),
                java.util.Arrays.asList(main.getColor(R.color.status_high_1), main.getColor(R.color.status_approve))) >= 0);
    }

    @Test
    public void addRecordOnlyWithSystolicAboveDiastolic() {
        main.findViewById(2131361922).performClick();
        EditRecordActivity editor = follow(main, EditRecordActivity.class);
        // Starting from the editor's default values, turning systolic down by sys minus dia rows
        // makes it equal to diastolic (say 120/80 down 40 rows gives 80/80), which save must
        // refuse while the activity stays open.
        int sys = editor.record.systolicBP, dia = editor.record.diastolicBP;
        turn(editor.findViewById(R.id.npv_ss), false, sys - dia);
        editor.findViewById(R.id.cl_save).performClick();
        assertEquals(editor.getString(R.string.bp_input_error), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // Sixty rows up leave systolic at dia + 60, which must read as elevated and be saved.
        turn(editor.findViewById(R.id.npv_ss), true, 60);
        assertEquals(editor.getString(R.string.status_bp_elevated), text(editor, R.id.atv_status));
        editor.findViewById(R.id.cl_save).performClick();
        assertTrue(editor.isFinishing());
        // Saving starts the notification service with an update action; Robolectric only records
        // the start, so the test builds the service with that intent and runs it.
        Intent update = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals("ACTION_UPDATE_NOTIFICATION", update.getAction());
        Robolectric.buildService(OngoingNotificationService.class, update).create().startCommand(0, 1);
        settle();
        List<BPRecord> all = stored();
        assertEquals(1, all.size());
        assertEquals(dia + 60, all.get(0).systolicBP);
        Notification ongoing = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(OngoingNotificationService.NOTIFICATION_ID);
        // The ongoing notification carries the saved reading as sys/dia.
        assertTrue(ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains((dia + 60) + "/" + dia));
        assertEquals(1, list(main, R.id.rv_bp_list).getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CongratsDialog);
    }

    @Test
    public void bluetoothMeasuringIsForMembers() {
        main.findViewById(R.id.banner).performClick();
        // Without the member flag the banner leads to RemoveAdsActivity; once the flag is set, the
        // start view opens IOTActivity.
        assertEquals(RemoveAdsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_IS_MEMBER_USER", true);
        main.findViewById(R.id.container_start).performClick();
        assertEquals(IOTActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorOffersNoFutureHour() {
        EditRecordActivity editor = Robolectric.buildActivity(EditRecordActivity.class).setup().get();
        String[] hours = ((NumberPickerView) editor.findViewById(R.id.npv_h1)).getDisplayedValues();
        // The hour wheel's last entry is the current hour, so no later hour of today can be
        // picked.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Integer.parseInt(hours[hours.length - 1]));
    }

    @Test
    public void editThenDeleteFromTheList() {
        add(130, 85, System.currentTimeMillis());
        RecyclerView rv = list(main, R.id.rv_bp_list);
        // Tapping the row opens the editor for that record, and five taps up then take pulse from
        // 70 to 75.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditRecordActivity editor = follow(main, EditRecordActivity.class);
        turn(editor.findViewById(R.id.npv_pulse), true, 5);
        editor.findViewById(R.id.cl_save).performClick();
        settle();
        assertEquals(75, stored().get(0).pulse);

        list(main, R.id.rv_bp_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        editor = follow(main, EditRecordActivity.class);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_delete_record).getVisibility());
        editor.findViewById(R.id.tv_delete_record).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The record is still stored while the confirm dialog is open; only its button deletes it.
        assertEquals(1, stored().size());
        confirm.findViewById(2131362044).performClick();
        settle();
        assertEquals(0, stored().size());
    }

    @Test
    public void stageThreeStartsAtItsThreshold() {
        // 180/100 must already count as stage 3, both in the list row's label and in the editor's
        // status.
        add(180, 100, System.currentTimeMillis());
        RecyclerView rv = list(main, R.id.rv_bp_list);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.hypertension_3), ((TextView) row.findViewById(R.id.statusTextView)).getText().toString());
        row.performClick();
        EditRecordActivity editor = follow(main, EditRecordActivity.class);
        assertEquals(editor.getString(R.string.status_bp_hypertension3), text(editor, R.id.atv_status));
    }

    @Test
    public void ratePromptAtTheTwentyFirstRecord() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 21; i++) {
            // Times run from 21 minutes ago to 1 minute ago, oldest first; every add shows
            // CongratsDialog, and dismissing it brings up RateDialog only after the 21st record,
            // when i is 20.
            add(120 + i, 80, now - (21 - i) * 60_000L);
            Dialog congrats = ShadowDialog.getLatestDialog();
            congrats.findViewById(R.id.dismissDialog).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i == 20, ShadowDialog.getLatestDialog() instanceof RateDialog);
        }
    }

    @Test
    public void allRecordsListsEveryRecord() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 5; i++) {
            add(120 + i, 80, now - i * 60_000L);
        }
        RecyclerView rv = list(main, R.id.rv_bp_list);
        // The tab lists four of the five records, and the last row's allRecordView leads to
        // AllRecordActivity with all five.
        assertEquals(4, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.allRecordView).performClick();
        AllRecordActivity all = follow(main, AllRecordActivity.class);
        assertEquals(5, list(all, R.id.allRecordRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void editorPicksNoteTagsAndOpensTheTagEditor() {
        EditRecordActivity editor = Robolectric.buildActivity(EditRecordActivity.class).setup().get();
        editor.findViewById(R.id.cl_add_note).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView tags = dialog.findViewById(R.id.recycler);
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 4000);
        // Row 2 selects a tag; after save the editor holds one note and shows the count through
        // x_notes.
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(R.id.save).performClick();
        assertEquals(1, editor.noteList.size());
        assertEquals(String.format(editor.getString(R.string.x_notes), 1), text(editor, R.id.atv_add_note));

        editor.findViewById(R.id.cl_add_note).performClick();
        tags = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 4000);
        // Row 0 opens the tag editor instead of selecting a tag.
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(EditAddNotesActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noteTagsAreEditedWithTheirRules() {
        EditAddNotesActivity notes = Robolectric.buildActivity(EditAddNotesActivity.class).setup().get();
        int before = notes.notes.size();
        notes.findViewById(R.id.addNoteButton).performClick();
        EditText input = notes.findViewById(R.id.etNotes);
        // Text containing | is refused whole and the field stays empty; typing 24 digits one at a
        // time stops at 20.
        input.setText("a|b");
        assertEquals("", input.getText().toString());
        for (char c : "123456789012345678901234".toCharArray()) {
            input.append(String.valueOf(c));
        }
        assertEquals(20, input.getText().length());
        input.setText("晨起");
        notes.findViewById(R.id.btnConfirm).performClick();
        assertEquals(before + 1, notes.notes.size());
        // The new tag goes in at the front of the list.
        assertEquals("晨起", notes.notes.get(0));

        RecyclerView rv = list(notes, R.id.notesRecyclerView);
        // Deletes from row 1, confirming each time, until one tag is left, laying the list out
        // again after each delete so the holders match the data.
        while (notes.notes.size() > 1) {
            ((EditAddNotesActivity.NotesAdapter.NoteViewHolder) rv.findViewHolderForAdapterPosition(1)).deleteButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(2131362044).performClick();
            rv = list(notes, R.id.notesRecyclerView);
        }
        ((EditAddNotesActivity.NotesAdapter.NoteViewHolder) rv.findViewHolderForAdapterPosition(0)).deleteButton.performClick();
        // The last tag cannot be deleted, and a toast says so.
        assertEquals(notes.getString(R.string.bp_manager_cannot_delete_last_note), ShadowToast.getTextOfLatestToast());
        notes.findViewById(R.id.saveButton).performClick();
        // Saving writes the remaining tag to MMKV_CAN_SELECTED_NOTES and closes the screen.
        assertEquals("晨起", MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).getString("MMKV_CAN_SELECTED_NOTES", ""));
        assertTrue(notes.isFinishing());
    }

    @Test
    public void bandGuideShowsSixBandsAndSendsNonMembersToRemoveAds() {
        EditRecordActivity editor = Robolectric.buildActivity(EditRecordActivity.class).setup().get();
        editor.findViewById(R.id.tv_help).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof BloodPressureGuideDialog);
        // The guide lists six bands, and its bottom view sends a non-member to RemoveAdsActivity.
        assertEquals(6, ((RecyclerView) guide.findViewById(R.id.categoryRecyclerView)).getAdapter().getItemCount());
        guide.findViewById(R.id.bottomCustomizeLayout).performClick();
        assertEquals(RemoveAdsActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
