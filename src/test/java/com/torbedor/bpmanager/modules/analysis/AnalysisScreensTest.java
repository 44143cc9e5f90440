/*
 * Exercises the Analysis screens against three blood-pressure readings stored before each test.
 * After every insert or delete, the test calls RecordHelper.notifyChange and then idles the worker
 * handler's looper and the main looper, so change listeners have run before any view is checked.
 * The tests cover the report table and its export gate, the month calendar's day tint and click,
 * and the Analysis fragment's stage pie, BMI, steps, step goal, weather and empty state. A shared
 * TestServer is fetched once for the class, and the weather check waits on it.
 */
package com.torbedor.bpmanager.modules.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.mine.data.UserSettingData;
import com.torbedor.bpmanager.modules.weight.data.WeightRecord;
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity;
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureAddActivity;
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord;
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper;
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier;

import com.calvidex.cnframework.weather.WeatherDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.bp.track.storage.RecordHelper;
import app.net.TestServer;

/** The Analysis tab's report table and month calendar over readings the test stores. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisScreensTest {
    /**
     * Today at 08:00 local time; seconds and milliseconds keep the values they had when the test
     * started.
     */
    private long today;

    @BeforeClass
    public static void startServer() throws Exception {
        // Fetches the shared test server once, before any screen makes a network call.
        TestServer.get();
    }

    @Before
    public void storeReadings() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        today = calendar.getTimeInMillis();
        // 86_400_000 ms is one day, so this reading falls yesterday at 08:00. The 60_000 ms offset
        // below puts the third reading at 08:01 today.
        BPRecordHelper.INSTANCE.insert(new BPRecord(118, 76, 70, today - 86_400_000L, "", "", 0));
        BPRecordHelper.INSTANCE.insert(new BPRecord(150, 95, 80, today, "", "", 0));
        BPRecordHelper.INSTANCE.insert(new BPRecord(142, 91, 75, today + 60_000L, "", "", 0));
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.INSERT);
        // Runs the work notifyChange queued on the worker looper, then the main looper, so
        // listeners see the insert before the test body starts.
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    /** The readings go again: the records list is shared by the tests that follow. */
    @After
    public void deleteReadings() {
        // Deletion is keyed by time, and the three readings have distinct times.
        for (BPRecord record : BPRecordHelper.INSTANCE.getRecords()) {
            BPRecordHelper.INSTANCE.delete(record.getTime());
        }
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.DELETE);
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each cell of a report row is a TextView.
     */
    private static String cell(TableRow row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    @Test
    public void reportListsNewestFirstAndExportNeedsMembership() {
        BloodPressureReportActivity report = Robolectric.buildActivity(BloodPressureReportActivity.class).setup().get();
        TableLayout table = report.findViewById(R.id.bloodPressureTable);
        // One header row plus three readings. Row 1 is 142 (08:01 today, newest), row 2 is 150 at
        // 08:00, and row 3 is yesterday's 118, so rows run newest first.
        assertEquals(4, table.getChildCount());
        assertEquals("142", cell((TableRow) table.getChildAt(1), 0));
        assertEquals("118", cell((TableRow) table.getChildAt(3), 0));
        assertEquals("08:00", cell((TableRow) table.getChildAt(2), 4));

        // Export opens RemoveAdsActivity instead of exporting.
        report.findViewById(R.id.exportButton).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), intent.getComponent().getClassName());

        // with every reading deleted only the header row is left
        deleteReadings();
        // The open table follows the DELETE notification at once. The @After step then finds
        // nothing left to delete.
        assertEquals(1, table.getChildCount());
    }

    @Test
    public void calendarTintsADayByTheStageOfItsAverageAndOpensItsReading() {
        BloodPressureCalendarActivity activity = Robolectric.buildActivity(BloodPressureCalendarActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.calendarRecyclerView);
        // Without a manual measure and layout, the RecyclerView would have no child views to
        // search.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 3000);
        View cell = null;
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.dayTextView);
            // Hidden day labels are skipped, and the last visible cell showing today's day number
            // is the one kept.
            if (text.getVisibility() == View.VISIBLE && day.contentEquals(text.getText())) {
                cell = grid.getChildAt(i);
            }
        }
        // today's two readings average 146/93: stage 2 hypertension
        int expected = BloodPressureClassifier.INSTANCE.colorFor(146, 93);
        ImageView[] backgrounds = {cell.findViewById(R.id.circleBackgroundView), cell.findViewById(R.id.leftConnectedBackgroundView),
                cell.findViewById(R.id.rightConnectedBackgroundView), cell.findViewById(R.id.rectangleBackgroundView)};
        // Exactly one of the four background shapes may be visible, and it must carry the
        // classifier's color.
        int tinted = 0;
        for (ImageView background : backgrounds) {
            if (background.getVisibility() == View.VISIBLE) {
                assertEquals(expected, background.getImageTintList().getDefaultColor());
                tinted++;
            }
        }
        assertEquals(1, tinted);

        // Tapping a day that has readings opens BloodPressureAddActivity.
        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodPressureAddActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void analysisTabCountsStagesAndShowsBmiStepsAndWeather() throws Exception {
        // Marks the policy as agreed in the default multi-process MMKV store before MainActivity
        // is built.
        MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).putBoolean("MMKV_HAS_AGREED_POLICY", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The step counter sensor and the ACTIVITY_RECOGNITION permission are set up before the
        // fragment is created.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // 80 / (1.80 × 1.80) = 24.69, shown as 24.7.
        WeightRecord weight = new WeightRecord(80f, 180f, today, "", "", 0);
        WeightRecordHelper.INSTANCE.addWeightRecord(weight);
        // Before the fragment is attached, the current weather code reads 99.
        assertEquals(99, WeatherDataManager.INSTANCE.getCurrentWeatherCode());
        AnalysisFragment fragment = new AnalysisFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();

        // the pie: one normal reading of three, two in grade 1 hypertension; the total in the middle
        PieChart chart = root.findViewById(R.id.bloodPressureChart);
        PieDataSet slices = chart.getData().getDataSet();
        // Slice values are fractions of the three readings, and the center text begins with the
        // total count and a newline.
        assertEquals(2, slices.getEntryCount());
        assertEquals(activity.getString(R.string.normal), slices.getEntryForIndex(0).getLabel());
        assertEquals(1 / 3f, slices.getEntryForIndex(0).getValue(), 0.001f);
        assertEquals(activity.getString(R.string.hypertension_1), slices.getEntryForIndex(1).getLabel());
        assertEquals(2 / 3f, slices.getEntryForIndex(1).getValue(), 0.001f);
        assertEquals("3\n", chart.getCenterText().toString().substring(0, 2));

        // the BMI card reads the latest weight: 80 kg at 180 cm
        assertEquals("24.7", ((TextView) root.findViewById(R.id.bmiValueTextView)).getText().toString());
        // The BMI card updates from the remaining weight data without any further call.
        WeightRecordHelper.INSTANCE.deleteWeightRecord(weight);
        assertEquals("22.9", ((TextView) root.findViewById(R.id.bmiValueTextView)).getText().toString());

        // steps count from the first reading of the counter; a new goal shows at once
        assertEquals(View.VISIBLE, root.findViewById(R.id.stepsInfoLayout).getVisibility());
        // 12345 − 12000 = 345: the first event sets the baseline.
        for (float count : new float[]{12000f, 12345f}) {
            SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), new float[]{count}).build();
            shadowOf(sensors).sendSensorEventToListeners(event);
        }
        assertEquals("345", ((TextView) root.findViewById(R.id.stepCountTextView)).getText().toString());
        root.findViewById(R.id.stepCardView).performClick();
        // The goal is then set directly in UserSettingData, not through the dialog. Idling the
        // main looper lets the goal text pick up the change.
        assertTrue(ShadowDialog.getLatestDialog() instanceof StepsGoalSettingAlert);
        UserSettingData.INSTANCE.setDailyStepsTarget(8000);
        ShadowLooper.idleMainLooper();
        assertEquals("目标: 8000", ((TextView) root.findViewById(R.id.stepGoalTextView)).getText().toString());

        // the weather entry shows once the server answered in the weather result's shape
        TestServer.await(() -> root.findViewById(R.id.weatherInfoLayout).getVisibility() == View.VISIBLE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The expected code is 0 from 06:00 up to 17:59 local time, and 1 otherwise.
        assertEquals(hour >= 6 && hour < 18 ? 0 : 1, WeatherDataManager.INSTANCE.getCurrentWeatherCode());
        assertEquals(activity.getString(R.string.current_temperature, "晴", WeatherDataManager.INSTANCE.getCurrentTemperature()),
                ((TextView) root.findViewById(R.id.temperatureTextView)).getText().toString());
        // Throws unless the temperature text is a whole number.
        Integer.parseInt(WeatherDataManager.INSTANCE.getCurrentTemperature());

        // no readings left: the empty state replaces the content
        deleteReadings();
        assertEquals(View.GONE, root.findViewById(R.id.contentLayout).getVisibility());
    }
}
