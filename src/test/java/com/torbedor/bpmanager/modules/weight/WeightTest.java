/*
 * Checks the weight module through its real views in Robolectric: the dashboard fragment hosted in
 * MainActivity, the add/edit activity with its ruler and notes sheets, the BMI stage table and the
 * full-screen chart. WeightRecordHelper.INSTANCE is the shared store that the tests add to and
 * read from, and screens built before or after a change must show it. The expected BMI figures are
 * worked out from weight and height in each test. Every test starts from an empty store and
 * database.
 */
package com.torbedor.bpmanager.modules.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager;
import com.torbedor.bpmanager.modules.weight.chart.WeightChartFullScreenActivity;
import com.torbedor.bpmanager.modules.weight.data.WeightRecord;
import com.torbedor.bpmanager.modules.weight.data.WeightRecordDataBase;
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper;
import com.torbedor.bpmanager.modules.weight.data.WeightStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The weight dashboard, add/edit screen and full-screen charts through their views. */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {

    @Before
    public void emptyDatabase() {
        // the database and the helper's list are kept in statics across tests: start each test empty
        WeightRecordDataBase.release();
        // The loop walks a copy, since deleteWeightRecord may change the list that getRecords
        // returns.
        for (WeightRecord r : new ArrayList<>(WeightRecordHelper.INSTANCE.getRecords())) {
            WeightRecordHelper.INSTANCE.deleteWeightRecord(r);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds the add/edit activity. With no record it opens empty for adding; with a record, that
     * record goes in as the EXTRA_WEIGHT_RECORD extra for editing or deleting.
     */
    private static WeightAddActivity openAdd(WeightRecord record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightAddActivity.class);
        if (record != null) {
            intent.putExtra("EXTRA_WEIGHT_RECORD", record);
        }
        return Robolectric.buildActivity(WeightAddActivity.class, intent).setup().get();
    }

    /** Opens a ruler sheet by its row, lets its ruler snap at a tick and confirms. */
    private static void pickOnRuler(WeightAddActivity add, int rowId, int tick) {
        // The sheet that the row opens is taken as the newest dialog.
        add.findViewById(rowId).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The ruler's snap listener is called directly, as if a scroll had come to rest on tick.
        // Ticks are tenths of the unit, so 950 gives 95.0 kg, 1900 gives 190 cm and 625 gives 62.5
        // kg.
        RecyclerView ruler = sheet.findViewById(R.id.rulerRecyclerView);
        ((RulerLayoutManager) ruler.getLayoutManager()).listener.onItemSnapped(ruler, new View(add), tick);
        // Confirming writes the picked value back to the screen, and the stage title is recomputed
        // from it.
        sheet.findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void dashboardInMainActivityShowsRecords() {
        // MainActivityTest.host puts the fragment into a MainActivity, and the fragment's view
        // exists once host returns.
        WeightFragment fragment = new WeightFragment();
        ActivityController<MainActivity> host = MainActivityTest.host(fragment);
        MainActivity main = host.get();
        View root = fragment.requireView();
        // With no records, the guide cover shows.
        assertEquals(View.VISIBLE, root.findViewById(R.id.guideCoverLayout).getVisibility());

        // The record is added after the view exists, so the list, the cover and the chart must all
        // follow the helper's change.
        WeightRecordHelper.INSTANCE.addWeightRecord(new WeightRecord(70f, 175f, System.currentTimeMillis(), "", "", 0));
        RecyclerView list = root.findViewById(R.id.bottomRecordRecyclerView);
        // The list is measured and laid out so it creates its row views before getChildAt is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("70.0", text(list.getChildAt(0), R.id.weightValueTextView));
        assertEquals(main.getString(R.string.weight_type_normal), text(list.getChildAt(0), R.id.bmiStatusTextView));
        assertEquals(View.GONE, root.findViewById(R.id.guideCoverLayout).getVisibility());
        LineChart bmiChart = root.findViewById(R.id.bmiLineChart);
        // 70 kg at 1.75 m gives 70 / 3.0625 = 22.86.
        assertEquals(22.86f, bmiChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        // the fragment leaves the EventBus and the record listeners with its view
        host.destroy();
    }

    @Test
    public void weightAndHeightFromTheRulersGiveTheBmiStageAndAreStored() {
        WeightAddActivity add = openAdd(null);
        assertEquals(add.getString(R.string.weight_type_normal), text(add.getWindow().getDecorView(), R.id.stageTitleTextView));
        pickOnRuler(add, R.id.weightEditLayout, 950);
        assertEquals("95.0", text(add.getWindow().getDecorView(), R.id.weightValueTextView));
        // 95 kg at 1.75 m: BMI 31.0
        assertEquals(add.getString(R.string.weight_type_obesity1), text(add.getWindow().getDecorView(), R.id.stageTitleTextView));
        pickOnRuler(add, R.id.heightEditLayout, 1900);
        // at 1.90 m: BMI 26.3
        assertEquals(add.getString(R.string.weight_type_overweight), text(add.getWindow().getDecorView(), R.id.stageTitleTextView));
        // Saving stores the record and finishes the screen.
        add.findViewById(R.id.saveLayout).performClick();

        assertEquals(1, WeightRecordHelper.INSTANCE.getRecords().size());
        WeightRecord stored = WeightRecordHelper.INSTANCE.getRecords().get(0);
        assertEquals(95f, stored.getWeight(), 0.01f);
        // The height is stored in centimetres: tick 1900 gives 190.
        assertEquals(190f, stored.getHeight(), 0.01f);
        assertTrue(add.isFinishing());
    }

    @Test
    public void weightIsEditedAndDeleted() {
        WeightRecordHelper.INSTANCE.addWeightRecord(new WeightRecord(60f, 170f, System.currentTimeMillis(), "", "", 0));
        // Passing the stored record opens the screen in edit mode.
        WeightAddActivity edit = openAdd(WeightRecordHelper.INSTANCE.getRecords().get(0));
        pickOnRuler(edit, R.id.weightEditLayout, 625);
        edit.findViewById(R.id.saveLayout).performClick();
        // There is still one record: saving an edited record replaces it instead of adding
        // another.
        assertEquals(1, WeightRecordHelper.INSTANCE.getRecords().size());
        assertEquals(62.5f, WeightRecordHelper.INSTANCE.getRecords().get(0).getWeight(), 0.01f);

        WeightAddActivity delete = openAdd(WeightRecordHelper.INSTANCE.getRecords().get(0));
        ((androidx.appcompat.widget.Toolbar) delete.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.navigation_delete, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(WeightRecordHelper.INSTANCE.getRecords().isEmpty());
    }

    @Test
    public void bmiStagesChangeOnTheirLimits() {
        // 56.6 kg at 175 cm is 18.48: underweight; a BMI on a limit belongs to the higher stage
        assertEquals(1, WeightStatus.INSTANCE.getStatusType(new WeightRecord(56.6f, 175f, 0L, "", "", 0).calculateBmi()));
        // 18.5 and 25 each give the next stage up, so each stage includes its lower limit; 40
        // gives 6.
        assertEquals(2, WeightStatus.INSTANCE.getStatusType(18.5f));
        assertEquals(3, WeightStatus.INSTANCE.getStatusType(25f));
        assertEquals(6, WeightStatus.INSTANCE.getStatusType(40f));
    }

    @Test
    public void fullScreenChartsShowWeightsOrBmis() {
        WeightRecordHelper.INSTANCE.addWeightRecord(new WeightRecord(80f, 180f, System.currentTimeMillis(), "", "", 0));
        // Chart type 1001 shows BMIs: 80 kg at 1.80 m gives 80 / 3.24 = 24.69 as the first entry.
        Intent bmi = new Intent(RuntimeEnvironment.getApplication(), WeightChartFullScreenActivity.class)
                .putExtra("EXTRA_KEY_CHART_TYPE", 1001);
        WeightChartFullScreenActivity screen = Robolectric.buildActivity(WeightChartFullScreenActivity.class, bmi).setup().get();
        LineChart chart = screen.findViewById(R.id.lineChart);
        assertEquals(24.69f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);

        // a record added while it shows is drawn too
        WeightRecordHelper.INSTANCE.addWeightRecord(new WeightRecord(81f, 180f, System.currentTimeMillis(), "", "", 0));
        // This reads the chart object found before the addition, so the screen updates the view it
        // already has instead of being rebuilt.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void notesSheetSavedEmptyLeavesTheNoteLabel() {
        // A bare activity is used only to call start. The intent start builds is read back from
        // its shadow and used to open the screen.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        WeightAddActivity.Companion.start(from, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        WeightAddActivity add = Robolectric.buildActivity(WeightAddActivity.class, intent).setup().visible().get();
        add.findViewById(R.id.newNoteLayout).performClick();
        // The notes sheet is saved with nothing typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        // An empty note leaves the note label in place instead of blank text.
        assertEquals(add.getString(R.string.note), text(add.getWindow().getDecorView(), R.id.noteTextView));
    }
}
