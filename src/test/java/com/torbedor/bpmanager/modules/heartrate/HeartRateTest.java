/*
 * Drives the heart-rate screens under Robolectric and checks them against HeartRateRecordHelper's
 * store, which is emptied before each test. The dashboard tests host HeartRateFragment in
 * MainActivity and lay out its list to read rows by index. The measuring test feeds made-up camera
 * frames straight into onPreviewFrame while moving the shadow clock, then idles the looper until
 * the result screen is started. HeartRateAnalyzer's score and level are checked directly. The
 * result and history screens are driven through their menu, dialog and export controls.
 */
package com.torbedor.bpmanager.modules.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity;
import com.torbedor.bpmanager.modules.heartrate.chart.PulseChartSettingsActivity;
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateAnalyzer;
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord;
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordDataBase;
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The heart-rate dashboard, measuring screen, result page and history through their views. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateTest {

    @Before
    public void emptyDatabase() {
        // the database and the helper's list are kept in statics across tests: start each test empty
        HeartRateRecordDataBase.release();
        // The loop walks a copy because deleteRecord may change the list being read.
        for (HeartRateRecord r : new ArrayList<>(HeartRateRecordHelper.INSTANCE.getRecords())) {
            HeartRateRecordHelper.INSTANCE.deleteRecord(r);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An unspecified measure followed by a fixed 1000x2000 layout makes the list bind the rows
     * that fit, enough for the reads by index. It is called again after an insert so the new row
     * is bound.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void dashboardInMainActivityShowsRecordsAndChartSettings() {
        HeartRateFragment fragment = new HeartRateFragment();
        ActivityController<MainActivity> host = MainActivityTest.host(fragment);
        MainActivity main = host.get();
        View root = fragment.requireView();
        // The guide cover shows while there are no records.
        assertEquals(View.VISIBLE, root.findViewById(R.id.guideCoverLayout).getVisibility());

        // Inserted after the fragment is up, so the dashboard has to update from the helper rather
        // than from its first load.
        HeartRateRecordHelper.INSTANCE.insert(new HeartRateRecord(68, 42, System.currentTimeMillis(), 0));
        RecyclerView list = root.findViewById(R.id.bottomRecordRecyclerView);
        layout(list);
        assertEquals("68", text(list.getChildAt(0), R.id.pulseValueTextView));
        assertEquals("42", text(list.getChildAt(0), R.id.hrvValueTextView));
        assertEquals(View.GONE, root.findViewById(R.id.guideCoverLayout).getVisibility());
        LineChart pulseChart = root.findViewById(R.id.heartrateLineChart);
        // One data set, the pulse line alone, before the target line is switched on.
        assertEquals(1, pulseChart.getData().getDataSetCount());

        // turning on the target pulse in the chart settings draws the target line on the dashboard
        PulseChartSettingsActivity settings = Robolectric.buildActivity(PulseChartSettingsActivity.class).setup().get();
        // The click flips the switch; the open dashboard sees the change once the looper runs.
        settings.findViewById(R.id.showTargetPulseSwitch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pulseChart.getData().getDataSetCount());
        // the fragment leaves the EventBus and the record listeners with its view
        host.destroy();
    }

    @Test
    public void dashboardListsTheNewestReadingsFirst() {
        long now = System.currentTimeMillis();
        for (int pulse = 60; pulse < 64; pulse++) {
            // Times run from four minutes ago (pulse 60) to one minute ago (pulse 63), one minute
            // apart, so the newest record has the highest pulse.
            HeartRateRecordHelper.INSTANCE.insert(new HeartRateRecord(pulse, 40, now - (64 - pulse) * 60_000L, 0));
        }
        HeartRateFragment fragment = new HeartRateFragment();
        ActivityController<MainActivity> host = MainActivityTest.host(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.bottomRecordRecyclerView);
        layout(list);
        assertEquals("63", text(list.getChildAt(0), R.id.pulseValueTextView));
        // Newest first: row 0 is 63 and row 2 is 61.
        assertEquals("61", text(list.getChildAt(2), R.id.pulseValueTextView));

        // a new measurement comes first
        HeartRateRecordHelper.INSTANCE.insert(new HeartRateRecord(64, 40, now, 0));
        // Laid out again so the inserted record's row is bound before it is read.
        layout(list);
        assertEquals("64", text(list.getChildAt(0), R.id.pulseValueTextView));
        host.destroy();
    }

    /** A frame of a finger on the lit lens: red, its brightness following a 75 bpm pulse. */
    private static byte[] frame(long millis) {
        // 24 bytes is a 4x4 NV21 image: 16 luma bytes, then 4 interleaved V/U pairs for the 2x2
        // chroma samples.
        byte[] nv21 = new byte[24];
        // Luma swings 100±20 with an 800 ms period, and 60000 / 800 = 75 beats per minute; at t =
        // 200 ms it peaks at 120.
        int luma = (int) Math.round(100 + 20 * Math.sin(2 * Math.PI * millis / 800.0));
        for (int i = 0; i < 16; i++) nv21[i] = (byte) luma;
        // A high V with a neutral U gives the red tint that light through a finger has.
        for (int i = 16; i < 24; i += 2) {
            nv21[i] = (byte) 200;     // V
            nv21[i + 1] = (byte) 128; // U
        }
        return nv21;
    }

    @Test
    public void measuringStoresThePulseAndOpensTheResult() {
        // Granted before the activity is built, so the screen does not stop to ask for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HeartRateAddActivity add = Robolectric.buildActivity(HeartRateAddActivity.class).setup().get();

        // An all-zero frame is dark and has no colour, which the screen reads as no finger on the
        // lens.
        byte[] dark = new byte[24];
        add.onPreviewFrame(dark, null);
        assertEquals(View.VISIBLE, add.findViewById(R.id.noFingerLayout).getVisibility());

        // Frames come every 40 ms (25 per second) from 0 to 20,040 ms, 502 frames in all, so one
        // pulse cycle spans 20 frames. The shadow clock moves with them, so the activity's own
        // timing sees the same 40 ms steps.
        for (long t = 0; t <= 20_040; t += 40) {
            add.onPreviewFrame(frame(t), null);
            ShadowSystemClock.advanceBy(Duration.ofMillis(40));
        }
        assertEquals(View.GONE, add.findViewById(R.id.noFingerLayout).getVisibility());
        assertEquals(1, HeartRateRecordHelper.INSTANCE.getRecords().size());
        HeartRateRecord stored = HeartRateRecordHelper.INSTANCE.getRecords().get(0);
        // The 800 ms period is read back as 75 bpm.
        assertEquals(75, stored.getPulse());
        assertEquals("75", text(add.getWindow().getDecorView(), R.id.heartRateTextView));

        // the result page opens when the congrats animation ends
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The result screen has been started only once the looper has run past the end of the
        // animation.
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(HeartRateResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(75, ((HeartRateRecord) next.getParcelableExtra("EXTRA_HEART_RATE_RECORD")).getPulse());
        assertTrue(add.isFinishing());
    }

    @Test
    public void resultShowsScoreAndLevelAndDeletes() {
        // 72 bpm lies in the 60–80 band and an HRV of 55 ms is at least 50, so the score is the
        // top one, 100.
        HeartRateRecord record = new HeartRateRecord(72, 55, System.currentTimeMillis(), 0);
        HeartRateRecordHelper.INSTANCE.insert(record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartRateResultActivity.class)
                .putExtra("EXTRA_HEART_RATE_RECORD", record);
        HeartRateResultActivity result = Robolectric.buildActivity(HeartRateResultActivity.class, intent).setup().get();
        View root = result.getWindow().getDecorView();
        assertEquals("100", text(root, R.id.healthScoreTextView));
        assertEquals(result.getString(R.string.hr_level_excellent), text(root, R.id.heartStatusTextView));
        assertEquals(5, ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ((androidx.appcompat.widget.Toolbar) result.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.navigation_delete, 0);
        // Deleting asks first; the record goes only on the dialog's confirm button.
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.confirmButton).performClick();
        assertTrue(HeartRateRecordHelper.INSTANCE.getRecords().isEmpty());
        assertTrue(result.isFinishing());
    }

    @Test
    public void levelFollowsPulseAndHrv() {
        // resting 60-80 bpm and HRV 50 ms or more score best; the level falls with the score
        assertEquals(1, HeartRateAnalyzer.INSTANCE.level(HeartRateAnalyzer.INSTANCE.score(80, 50)));
        // 80 bpm with 50 ms sits on the edge of the best band and still reaches level 1; each
        // later pair moves further off in both pulse and HRV and lands one level lower.
        assertEquals(2, HeartRateAnalyzer.INSTANCE.level(HeartRateAnalyzer.INSTANCE.score(55, 35)));
        assertEquals(3, HeartRateAnalyzer.INSTANCE.level(HeartRateAnalyzer.INSTANCE.score(110, 25)));
        assertEquals(4, HeartRateAnalyzer.INSTANCE.level(HeartRateAnalyzer.INSTANCE.score(130, 10)));
    }

    @Test
    public void historyListsRecordsAndExportNeedsMembership() {
        HeartRateRecordHelper.INSTANCE.insert(new HeartRateRecord(66, 40, System.currentTimeMillis(), 0));
        HeartRateRecordActivity history = Robolectric.buildActivity(HeartRateRecordActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.historyRecordRecyclerView);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The empty-state layout hides once there is at least one record.
        assertEquals(View.GONE, history.findViewById(R.id.emptyLayout).getVisibility());

        // For a user who is not a member, the export button opens RemoveAdsActivity instead of
        // exporting.
        history.findViewById(R.id.exportTextView).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), next.getComponent().getClassName());
    }
}
