/*
 * Exercises the Bluetooth meter screen, which is loaded by name so the test is skipped, not
 * failed, while the class is missing. With the Bluetooth permissions granted, the screen starts
 * the SDK and its licence request comes back refused, so no scan begins. Without them it asks, and
 * a single denial stops it before the SDK starts. Readings are fed through a DeviceStateCallback
 * built by reflection for the screen: a parsable one opens the record editor with the values, and
 * an unparsable one offers a new measurement.
 */
package com.torbedor.bpmanager.main.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.AuthStatus;
import com.torbedor.bpmanager.BPApplication;
import com.torbedor.bpmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.device.scan.AppConfig;
import device.AppContext;
import device.receive.MeasureCallback;

/**
 * The Bluetooth blood-pressure meter screen. It is looked up by name: it comes into the build with
 * the record editor it opens (EditRecordActivity), and the tests wait for it until then.
 */
@RunWith(RobolectricTestRunner.class)
public class IOTActivityTest {
    /**
     * The three runtime Bluetooth permissions; the denial test reads the first as the first
     * permission requested.
     */
    private static final String[] BLUETOOTH = {"android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};

    @SuppressWarnings("unchecked")
    private static Activity start(boolean permitted) throws Exception {
        Class<? extends Activity> screen;
        try {
            screen = (Class<? extends Activity>) Class.forName("com.torbedor.bpmanager.main.track.IOTActivity");
        } catch (ClassNotFoundException notBuiltYet) {
            // assumeTrue(false) throws, so JUnit marks the test skipped; the return after it only
            // satisfies the compiler.
            assumeTrue("IOTActivity is not in the build yet", false);
            return null;
        }
        if (permitted) {
            // The permissions are granted before the activity is built, so its permission check
            // passes during setup.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH);
        }
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static MeasureCallback deviceStateCallback(Activity activity) throws Exception {
        // The callback's constructor is looked up with the screen's class as its parameter type,
        // so it must take exactly that activity type.
        return (MeasureCallback) Class.forName("app.track.ui.DeviceStateCallback")
                .getConstructor(activity.getClass()).newInstance(activity);
    }

    @Test
    public void withPermissionsItAsksTheSdkForALicenceWhichIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = start(true);

        assertEquals("添加无线设备", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // the SDK was started for the screen and its licence request went out, and came back refused
        assertSame(app, AppContext.context);
        // A capacity of one is enough since only the first status reported is waited for.
        BlockingQueue<AuthStatus> statuses = new ArrayBlockingQueue<>(1);
        AppContext.requestAuth(statuses::add);
        // poll waits at most 30 s and the status it returns is not checked; what counts is the
        // state left behind after the main looper runs.
        statuses.poll(30, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(BPApplication.getInstance().getSdkAuthFlag().get());
        // Both the application's auth flag and the scan config stay false after the refusal.
        assertFalse(AppConfig.ready);
        // so it never scans: the hint stays and no retry is offered
        assertEquals("请打开血压计并靠近手机", ((TextView) activity.findViewById(R.id.hintTextView)).getText().toString());
        // The retry button stays invisible since no scan was attempted.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.stateBtn).getVisibility());
    }

    @Test
    public void withoutPermissionsItAsksForThemAndStopsOnDenial() throws Exception {
        Activity activity = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen asks with request code 1000, and the result below is sent back with the same
        // code.
        assertEquals(1000, request.requestCode);
        assertEquals("android.permission.BLUETOOTH_SCAN", request.requestedPermissions[0]);

        // A result of -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so only the second of
        // the three is refused, which is enough for the failure toast.
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{0, -1, 0});
        assertEquals("权限获取失败，请授予APP蓝牙或位置信息权限", ShadowToast.getTextOfLatestToast());
        // After the denial the SDK's context is not the application, so the SDK was not started.
        assertNotSame(RuntimeEnvironment.getApplication(), AppContext.context);
    }

    @Test
    public void aReadingOpensTheRecordEditorWithTheMeasuredValues() throws Exception {
        Activity activity = start(true);
        SNDevice sn = new SNDevice();
        sn.mac = "00:11:22:33:44:55";
        BaseDetectionData reading = new BaseDetectionData();
        reading.setCode("04");
        // The reading's JSON carries systolic 128 as BloodMeasureHigh, diastolic 82 as
        // BloodMeasureLow and pulse 66 as P, and the editor extras are expected to hold exactly
        // those values.
        reading.setData("{\"result\":{\"BloodMeasureHigh\":{\"value\":\"128\"},\"BloodMeasureLow\":{\"value\":\"82\"},\"P\":{\"value\":\"66\"}}}");

        deviceStateCallback(activity).onDetectionData(sn, reading);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torbedor.bpmanager.main.track.EditRecordActivity", intent.getComponent().getClassName());
        assertEquals(128, intent.getIntExtra("EXTRA_MEASURED_SYSTOLIC_BP", 0));
        assertEquals(82, intent.getIntExtra("EXTRA_MEASURED_DIASTOLIC_BP", 0));
        assertEquals(66, intent.getIntExtra("EXTRA_MEASURED_PULSE", 0));
        // The meter screen finishes once it has handed the reading to the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreadableReadingOffersToMeasureAgain() throws Exception {
        Activity activity = start(true);
        BaseDetectionData reading = new BaseDetectionData();
        reading.setCode("05");
        // "--" is not a number, so parsing fails and the screen shows the parse-error hint.
        reading.setData("{\"result\":{\"BloodMeasureHigh\":{\"value\":\"--\"}}}");

        deviceStateCallback(activity).onDetectionData(new SNDevice(), reading);

        assertEquals("数据解析错误", ((TextView) activity.findViewById(R.id.hintTextView)).getText().toString());
        Button retry = activity.findViewById(R.id.stateBtn);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The retry button becomes visible with the re-measure label.
        assertEquals("重新测量", retry.getText().toString());
    }
}
