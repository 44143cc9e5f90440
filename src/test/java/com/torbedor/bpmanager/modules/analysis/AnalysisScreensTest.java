package com.torbedor.bpmanager.modules.analysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
    private long today;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Before
    public void storeReadings() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        today = calendar.getTimeInMillis();
        BPRecordHelper.INSTANCE.insert(new BPRecord(118, 76, 70, today - 86_400_000L, "", "", 0));
        BPRecordHelper.INSTANCE.insert(new BPRecord(150, 95, 80, today, "", "", 0));
        BPRecordHelper.INSTANCE.insert(new BPRecord(142, 91, 75, today + 60_000L, "", "", 0));
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.INSERT);
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    /** The readings go again: the records list is shared by the tests that follow. */
    @After
    public void deleteReadings() {
        for (BPRecord record : BPRecordHelper.INSTANCE.getRecords()) {
            BPRecordHelper.INSTANCE.delete(record.getTime());
        }
        RecordHelper.INSTANCE.notifyChange(RecordHelper.ChangeType.DELETE);
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    private static String cell(TableRow row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    @Test
    public void reportListsNewestFirstAndExportNeedsMembership() {
        BloodPressureReportActivity report = Robolectric.buildActivity(BloodPressureReportActivity.class).setup().get();
        TableLayout table = report.findViewById(R.id.bloodPressureTable);
        assertEquals(4, table.getChildCount());
        assertEquals("142", cell((TableRow) table.getChildAt(1), 0));
        assertEquals("118", cell((TableRow) table.getChildAt(3), 0));
        assertEquals("08:00", cell((TableRow) table.getChildAt(2), 4));

        report.findViewById(R.id.exportButton).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void calendarTintsADayByTheStageOfItsAverageAndOpensItsReading() {
        BloodPressureCalendarActivity activity = Robolectric.buildActivity(BloodPressureCalendarActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.calendarRecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 3000);
        View cell = null;
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.dayTextView);
            if (text.getVisibility() == View.VISIBLE && day.contentEquals(text.getText())) {
                cell = grid.getChildAt(i);
            }
        }
        // today's two readings average 146/93: stage 2 hypertension
        int expected = BloodPressureClassifier.INSTANCE.colorFor(146, 93);
        ImageView[] backgrounds = {cell.findViewById(R.id.circleBackgroundView), cell.findViewById(R.id.leftConnectedBackgroundView),
                cell.findViewById(R.id.rightConnectedBackgroundView), cell.findViewById(R.id.rectangleBackgroundView)};
        int tinted = 0;
        for (ImageView background : backgrounds) {
            if (background.getVisibility() == View.VISIBLE) {
                assertEquals(expected, background.getImageTintList().getDefaultColor());
                tinted++;
            }
        }
        assertEquals(1, tinted);

        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodPressureAddActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void weatherComesFromTheServerInItsResultShape() throws Exception {
        assertEquals(99, WeatherDataManager.INSTANCE.getCurrentWeatherCode());
        WeatherDataManager.INSTANCE.tryToUpdateWeatherInfo();
        TestServer.await(() -> WeatherDataManager.INSTANCE.getCurrentWeatherCode() != 99);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(hour >= 6 && hour < 18 ? 0 : 1, WeatherDataManager.INSTANCE.getCurrentWeatherCode());
        assertEquals("晴", WeatherDataManager.INSTANCE.getCurrentWeatherText());
        Integer.parseInt(WeatherDataManager.INSTANCE.getCurrentTemperature());
    }
}
