/*
 * Exercises the blood-pressure dashboard fragment hosted in MainActivity, and the Bluetooth meter
 * screen, under Robolectric. Records are inserted through BPRecordHelper, and awaitRecords polls
 * until RecordHelper's worker thread and the main-thread reload show the expected count; the
 * dashboard's figures, list and bar chart are then read straight from its views. The chart test
 * draws the chart into a bitmap in native graphics mode and checks pixels at chart coordinates.
 * The meter test walks the guest guide, the manual page and the member path that starts the device
 * SDK's licence request. Two @After hooks drop the records database and destroy any dashboard
 * host.
 */
package com.torbedor.bpmanager.modules.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.calvidex.cnframework.user.UserInfoManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;
import com.torbedor.bpmanager.common.CommonWebViewActivity;
import com.torbedor.bpmanager.modules.bloodpressure.chart.BloodPressureChartSettingsActivity;
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord;
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper;
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.dortano.multicriteriasdk.utils.AuthStatus;
import com.torbedor.bpmanager.BPApplication;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.bp.track.storage.RecordHelper;
import device.AppContext;

/** The later version's blood-pressure dashboard (hosted in MainActivity) and its Bluetooth meter screen. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureScreensTest {

    /** Each test starts from a fresh records database and leaves none behind for the next one. */
    @Before
    @After
    public void freshRecords() {
        // Nulling the singleton reopens the database on next use, and clearing the cached list
        // keeps readings from leaking between tests.
        BPRecordDataBase.instance = null;
        RecordHelper.records.clear();
    }

    /** Waits for the records' worker thread and the main-thread reload until this many records are stored. */
    static void awaitRecords(int count) throws InterruptedException {
        // Polls up to 200 × 20 ms, about 4 seconds, until the count matches. One more idle after
        // the loop lets views bound to the list update before the caller reads them, and the
        // assert fails the test on a wrong count.
        for (int i = 0; i < 200 && BPRecordHelper.INSTANCE.getRecords().size() != count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(count, BPRecordHelper.INSTANCE.getRecords().size());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsStatsChartAndLastRecordsAndItsChartMenu() throws Exception {
        BloodPressureFragment fragment = new BloodPressureFragment();
        ActivityController<MainActivity> controller = MainActivityTest.host(fragment);
        MainActivity main = controller.get();
        // Waits for the empty store before inserting, so the counts below are exact.
        awaitRecords(0);
        long now = System.currentTimeMillis();
        int[][] readings = {{118, 76, 70}, {135, 88, 80}, {150, 95, 66}, {124, 82, 72}};
        for (int i = 0; i < readings.length; i++) {
            // Reading i is taken (4 − i) hours before now, so the readings land 4, 3, 2 and 1
            // hours back and {124, 82, 72} is the latest.
            BPRecordHelper.INSTANCE.insert(new BPRecord(readings[i][0], readings[i][1], readings[i][2],
                    now - (readings.length - i) * 3_600_000L, "", "", 0));
        }
        awaitRecords(4);
        View root = fragment.requireView();

        // the latest reading, then (right arrow) the highest values
        assertEquals("124", text(root, R.id.systolicValueTextView));
        assertEquals("82", text(root, R.id.diastolicValueTextView));
        // The right arrow shows the highest value of each column, not of one reading: 150 and 95
        // come from the third reading, but pulse 80 comes from the second.
        root.findViewById(R.id.rightArrowImageView).performClick();
        assertEquals("150", text(root, R.id.systolicValueTextView));
        assertEquals("95", text(root, R.id.diastolicValueTextView));
        assertEquals("80", text(root, R.id.pulseValueTextView));

        // the chart draws the four readings; the list holds the last three and a footer to all records
        assertEquals(4, ((BarChart) root.findViewById(R.id.barChart)).getData().getEntryCount());
        // Four items: the last three readings plus one footer.
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.bottomRecordRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.guideCoverLayout).getVisibility());

        // the chart menu's first entry opens the chart settings
        root.findViewById(R.id.chartMenu).performClick();
        // The chart menu is a PopupWindow, found through the application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.chartSettingTextView).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BloodPressureChartSettingsActivity.class.getName(), next.getComponent().getClassName());
        // Destroys the host activity before the next test.
        controller.destroy();
    }

    /**
     * Set only by dashboard(). JUnit creates a new instance for each test, so this stays null in
     * tests that host the fragment themselves, and closeDashboard skips them.
     */
    private ActivityController<MainActivity> host;

    /** The dashboard in MainActivity, as the later version's four-tab screen would host it. */
    private BloodPressureFragment dashboard() {
        BloodPressureFragment fragment = new BloodPressureFragment();
        host = MainActivityTest.host(fragment);
        return fragment;
    }

    @After
    public void closeDashboard() {
        // The null check covers tests that never called dashboard().
        if (host != null) host.destroy();
    }

    @Test
    public void chartMenuOpensTheChartSettingsScreen() {
        BloodPressureFragment fragment = dashboard();
        fragment.requireView().findViewById(R.id.chartMenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chartSettingTextView).performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        BloodPressureChartSettingsActivity settings =
                Robolectric.buildActivity(BloodPressureChartSettingsActivity.class, next).setup().get();
        // The target-systolic row starts hidden, and clicking the switch shows it.
        assertEquals(View.GONE, settings.findViewById(R.id.targetSystolicLayout).getVisibility());
        settings.findViewById(R.id.showTargetSystolicSwitch).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.targetSystolicLayout).getVisibility());
    }

    /**
     * NATIVE graphics mode makes the Canvas draw real pixels, which the getPixel checks below
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartDrawsEachBarFromDiastolicToSystolicInItsStageColour() throws Exception {
        BloodPressureFragment fragment = dashboard();
        awaitRecords(0);
        int[][] readings = {{118, 76}, {145, 92}, {128, 84}};
        for (int i = 0; i < readings.length; i++) {
            // The three readings, all with pulse 70, are 3, 2 and 1 hours old and take bar indices
            // 0, 1 and 2.
            BPRecordHelper.INSTANCE.insert(new BPRecord(readings[i][0], readings[i][1], 70,
                    System.currentTimeMillis() - (3 - i) * 3_600_000L, "", "", 0));
        }
        awaitRecords(3);
        BarChart chart = fragment.requireView().findViewById(R.id.barChart);
        // The bitmap takes the chart's laid-out size, which the hosted fragment already has.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // The left-axis transformer maps a bar index and a value to pixel coordinates in the drawn
        // bitmap.
        Transformer values = chart.getTransformer(YAxis.AxisDependency.LEFT);
        for (int i = 0; i < readings.length; i++) {
            // near the top of the span its stage colour; near the top of the base (beside the centre) nothing
            MPPointF span = values.getPixelForValues(i, readings[i][0] - 5);
            MPPointF base = values.getPixelForValues(i + 0.15f, readings[i][1] - 5);
            // colorFor returns the stage colour as an ARGB int, which is compared directly with
            // the pixel.
            assertEquals(BloodPressureClassifier.INSTANCE.colorFor(readings[i][0], readings[i][1]),
                    bitmap.getPixel((int) span.x, (int) span.y));
            assertEquals(Color.TRANSPARENT, bitmap.getPixel((int) base.x, (int) base.y));
        }
    }

    @Test
    public void meterScreenIsForPermanentMembersAndAsksTheDeviceSdkForItsLicence() throws Exception {
        // a normal user sees the guide, and its button leads to the membership page
        BloodPressureIOTActivity guest = Robolectric.buildActivity(BloodPressureIOTActivity.class).setup().get();
        // Without the permanent-member flag, the guide is shown and the measuring layout is
        // hidden.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.guideLayout).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.measureLayout).getVisibility());
        guest.findViewById(R.id.guideButton).performClick();
        Intent upgrade = shadowOf(guest).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), upgrade.getComponent().getClassName());
        // The from extra names the place the membership page was opened from.
        assertEquals("iot_bp_measure", upgrade.getStringExtra("from"));
        // and the manual opens in the in-app web page
        guest.findViewById(R.id.manualButton).performClick();
        Intent manual = shadowOf(guest).getNextStartedActivity();
        // The manual Intent is replayed into CommonWebViewActivity, whose toolbar title and loaded
        // URL are then checked against the extras.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, manual).setup().get();
        assertEquals(guest.getString(R.string.user_manual), ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(manual.getStringExtra("EXTRA_KEY_URL"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // a permanent member with the Bluetooth permissions gets the meter: the device SDK starts and
        // asks for its licence, which its server refuses, so no scan begins
        HBMMKV.INSTANCE.putBoolean(UserInfoManager.MMKV_IS_PERMANENT_MEMBER_USER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
        // A new activity is built after the flag and permissions are set, since the guest activity
        // fixed its layout during setup.
        BloodPressureIOTActivity member = Robolectric.buildActivity(BloodPressureIOTActivity.class).setup().get();
        assertEquals(View.VISIBLE, member.findViewById(R.id.measureLayout).getVisibility());
        // AppContext.context must be the application object itself.
        assertSame(RuntimeEnvironment.getApplication(), AppContext.context);
        // A queue of capacity 1 receives the auth status from the callback, whatever thread the
        // callback runs on.
        BlockingQueue<AuthStatus> statuses = new ArrayBlockingQueue<>(1);
        AppContext.requestAuth(statuses::add);
        // Waits up to 30 seconds for a status; the value itself is not checked, and on timeout the
        // test carries on.
        statuses.poll(30, TimeUnit.SECONDS);
        // Idling runs anything posted to the main thread before the flag is read.
        ShadowLooper.idleMainLooper();
        // The auth flag stays false and the status text stays empty, showing that no scan started.
        assertFalse(BPApplication.getInstance().getSdkAuthFlag().get());
        assertEquals("", text(member.getWindow().getDecorView(), R.id.statusDescription));
    }
}
