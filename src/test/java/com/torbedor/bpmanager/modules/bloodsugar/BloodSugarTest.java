/*
 * Drives the blood-sugar screens under Robolectric through their views and checks what ends up in
 * BSRecordHelper's store. Each test starts from the emptied store and the mmol/L unit set in
 * emptyDatabase. It opens an add/edit screen with openAdd or through the screen's own start
 * helper, sets the reading with snapRuler as if a drag had ended, and presses the save or delete
 * controls. The checks are the stage shown under the reading and the values read back from
 * getRecords. The dashboard and range-settings tests also idle the main looper, so updates posted
 * by inserts or by setting changes reach views that are already open.
 */
package com.torbedor.bpmanager.modules.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager;
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecord;
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordDataBase;
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper;
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The blood-sugar dashboard and add/edit screen through their views; records in BSRecord.db. */
@RunWith(RobolectricTestRunner.class)
public class BloodSugarTest {

    @Before
    public void emptyDatabase() {
        // the database and the helper's list are kept in statics across tests: start each test empty
        BSRecordDataBase.release();
        // The loop walks a copy because delete may change the helper's own list while it is being
        // read; on an empty store it does nothing.
        for (BSRecord r : new ArrayList<>(BSRecordHelper.INSTANCE.getRecords())) {
            BSRecordHelper.INSTANCE.delete(r);
        }
        // One test switches to mg/dL, so the unit is put back here for the tests that read values
        // in mmol/L.
        BloodSugarStatusHelper.INSTANCE.setUnit(BloodSugarStatusHelper.UNIT_MMOL);
    }

    /**
     * With a record, the screen opens on it for editing and its save changes that record. With
     * null, it opens blank and its save inserts a new one, as the record counts in the tests show.
     */
    private static BloodSugarAddActivity openAdd(BSRecord record) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), BloodSugarAddActivity.class);
        if (record != null) {
            intent.putExtra("EXTRA_BS_RECORD", record);
        }
        // setup() takes the activity through create, start and resume, so its views are filled
        // from the intent before the test touches them.
        return Robolectric.buildActivity(BloodSugarAddActivity.class, intent).setup().get();
    }

    /** The ruler snapping at a tick, as a drag of the user ends. */
    private static void snapRuler(BloodSugarAddActivity add, int tick) {
        // Calls the layout manager's snap listener directly instead of scrolling. The tick is in
        // the current unit's steps: tenths in mmol/L (65 gives 6.5) and whole numbers in mg/dL
        // (126 gives 126).
        RecyclerView ruler = add.findViewById(R.id.rulerRecyclerView);
        ((RulerLayoutManager) ruler.getLayoutManager()).listener.onItemSnapped(ruler, null, tick);
    }

    /**
     * A wrong id or a view that is not a TextView fails the test with an exception rather than
     * returning empty text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardInMainActivityShowsRecords() {
        // Stored an hour (3,600,000 ms) before now, so the record added later is the newer one and
        // goes on top.
        BSRecordHelper.INSTANCE.insert(new BSRecord(5.2f, 1, System.currentTimeMillis() - 3_600_000L, "", "", 0));
        BloodSugarFragment fragment = new BloodSugarFragment();
        ActivityController<MainActivity> host = MainActivityTest.host(fragment);
        MainActivity main = host.get();
        View root = fragment.requireView();
        assertEquals("5.2", text(root, R.id.averageBSValueTextView));

        // a record stored while the dashboard shows comes on top of its list and into the average
        BSRecordHelper.INSTANCE.insert(new BSRecord(7.2f, 1, System.currentTimeMillis(), "", "", 0));
        // Runs what the insert posted to the main thread, which is how the open dashboard learns
        // of the new record.
        ShadowLooper.idleMainLooper();
        RecyclerView list = root.findViewById(R.id.bottomRecordRecyclerView);
        // Measuring and laying out the list makes it bind child views, so getChildAt(0) returns
        // the top row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7.2", text(list.getChildAt(0), R.id.bsValueTextView));
        // The average of 5.2 and 7.2 is 6.2.
        assertEquals("6.2", text(root, R.id.averageBSValueTextView));
        // the fragment leaves the EventBus and the record listeners with its view
        host.destroy();
    }

    @Test
    public void readingEnteredInMgPerDlIsStoredInMmolWithItsStage() {
        // Set before the screen opens, so its ruler and value use mg/dL from the start.
        BloodSugarStatusHelper.INSTANCE.setUnit(BloodSugarStatusHelper.UNIT_MG);
        BloodSugarAddActivity add = openAdd(null);
        snapRuler(add, 126);
        assertEquals("126", text(add.getWindow().getDecorView(), R.id.valueTextView));
        // fasting: 7.0 mmol/L and above is diabetes
        assertEquals(add.getString(R.string.diabetes), text(add.getWindow().getDecorView(), R.id.stageTitleTextView));
        add.findViewById(R.id.saveLayout).performClick();

        List<BSRecord> records = BSRecordHelper.INSTANCE.getRecords();
        assertEquals(1, records.size());
        // 126 mg/dL is stored as 7.0 mmol/L; these two values fix a ratio of 18 between the units.
        assertEquals(7.0f, records.get(0).getValue(), 0.01f);
        // getValueText formats in the current unit, so after switching back to mmol/L the stored
        // value shows with one decimal.
        BloodSugarStatusHelper.INSTANCE.setUnit(BloodSugarStatusHelper.UNIT_MMOL);
        assertEquals("7.0", records.get(0).getValueText());
    }

    @Test
    public void readingIsEditedAndDeleted() {
        BSRecordHelper.INSTANCE.insert(new BSRecord(5.0f, 1, System.currentTimeMillis(), "", "", 0));
        // Read back from the helper instead of reusing the inserted object, so the edit screen
        // gets the record as the store holds it.
        BSRecord stored = BSRecordHelper.INSTANCE.getRecords().get(0);

        BloodSugarAddActivity edit = openAdd(stored);
        // 65 tenths is 6.5 mmol/L, which under this record's default range is pre-diabetes, one
        // step below the 7.0 of the previous test.
        snapRuler(edit, 65);
        assertEquals(edit.getString(R.string.pre_diabetes), text(edit.getWindow().getDecorView(), R.id.stageTitleTextView));
        edit.findViewById(R.id.saveLayout).performClick();
        // Still one record: saving an opened record changes it in place instead of adding another.
        assertEquals(1, BSRecordHelper.INSTANCE.getRecords().size());
        assertEquals(6.5f, BSRecordHelper.INSTANCE.getRecords().get(0).getValue(), 0.01f);

        BloodSugarAddActivity delete = openAdd(BSRecordHelper.INSTANCE.getRecords().get(0));
        ((androidx.appcompat.widget.Toolbar) delete.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.navigation_delete, 0);
        // The delete action asks first; the record goes only when the dialog's confirm button is
        // pressed.
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.confirmButton).performClick();
        assertTrue(BSRecordHelper.INSTANCE.getRecords().isEmpty());
        assertTrue(delete.isFinishing());
    }

    @Test
    public void rangeSettingsChangeTheStageOfAReading() {
        // Status 1 is judged by the range behind the first settings row, which is the one edited
        // below.
        BSRecord record = new BSRecord(6.5f, 1, System.currentTimeMillis(), "", "", 0);
        BSRecordHelper.INSTANCE.insert(record);
        BloodSugarAddActivity before = openAdd(record);
        assertEquals(before.getString(R.string.pre_diabetes), text(before.getWindow().getDecorView(), R.id.stageTitleTextView));

        BloodSugarRangeSettingActivity settings = Robolectric.buildActivity(BloodSugarRangeSettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        // Without a layout the settings list has no child rows to click.
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick(); // fasting
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.normalRightEditText)).setText("6.8");
        editor.findViewById(R.id.saveTextView).performClick();

        // the open add screen hears of the change: 6.5 is now normal for fasting
        ShadowLooper.idleMainLooper();
        assertEquals(before.getString(R.string.normal), text(before.getWindow().getDecorView(), R.id.stageTitleTextView));
    }

    @Test
    public void mealStatusAndNotesPickedInTheirSheetsShowAndAreStored() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        // Goes through the screen's own start helper, and the activity is then built from the
        // intent that helper fired, so the extras it sets are exercised.
        BloodSugarAddActivity.Companion.start(from, null);
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // visible() also attaches the window before the sheets below are opened over it.
        BloodSugarAddActivity add = Robolectric.buildActivity(BloodSugarAddActivity.class, intent).setup().visible().get();
        View screen = add.getWindow().getDecorView();
        // 92 tenths is 9.2 mmol/L, which is diabetes under the status a new reading starts with.
        snapRuler(add, 92);
        assertEquals(add.getString(R.string.diabetes), text(screen, R.id.stageTitleTextView));

        // 9.2 mmol/L two hours after a meal is pre-diabetes
        add.findViewById(R.id.statusLayout).performClick();
        // Lets the status sheet bind its rows, so the view holder at position 3 exists.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.statusRecyclerView)).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(add.getString(R.string.pre_diabetes), text(screen, R.id.stageTitleTextView));

        // a tag and a typed note
        add.findViewById(R.id.newNoteLayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Same reason: the quick-note chips must be bound before position 1 can be read.
        ShadowLooper.idleMainLooper();
        View chip = ((RecyclerView) sheet.findViewById(R.id.quickNoteRecyclerView)).findViewHolderForAdapterPosition(1).itemView;
        chip.performClick();
        ((EditText) sheet.findViewById(R.id.noteEditText)).setText("散步后");
        sheet.findViewById(R.id.saveButton).performClick();
        // One tag plus one typed note counts as two notes.
        assertEquals(String.format(add.getString(R.string.x_notes), 2), text(screen, R.id.noteTextView));

        add.findViewById(R.id.saveLayout).performClick();
        BSRecord stored = BSRecordHelper.INSTANCE.getRecords().get(0);
        // The row at position 3 in the status list is stored as status 4, one more than its
        // position.
        assertEquals(4, stored.getStatus());
        // Tags are kept in notes and the typed text in note, two separate fields.
        assertEquals(text(chip, R.id.noteTextView), stored.getNotes());
        assertEquals("散步后", stored.getNote());
    }
}
