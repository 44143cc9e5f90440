/*
 * Runs the measuring SDK's licence handling in Robolectric. One test asks for authorisation and
 * waits on another thread's answer through a queue. The other test sends a connection state and a
 * data frame through the SDK's local broadcasts and compares what was broadcast with what reached
 * a registered MeasureCallback.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.AuthStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.device.scan.AppConfig;
import app.device.scan.BroadcastHelper;
import app.device.util.SdkPrefs;
import device.receive.DeviceBroadcastReceiver;
import device.receive.DeviceBroadcasts;
import device.receive.MeasureCallback;

/** The measuring SDK's licence: its server cannot be reached, and without a licence no device event reaches a screen. */
@RunWith(RobolectricTestRunner.class)
public class SdkLicenceTest {

    @Test
    public void authorisationIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        BlockingQueue<AuthStatus> statuses = new ArrayBlockingQueue<>(1);
        // The callback puts the status into a one-slot queue, which hands it to the test thread
        // from whatever thread answers.
        AppContext.requestAuth(statuses::add);
        // Waits up to 30 s; poll gives null if no status has come by then.
        AuthStatus status = statuses.poll(30, TimeUnit.SECONDS);
        // Any code other than 10000 counts as refused. AppConfig.ready must then stay false, and
        // no auth may be stored.
        assertNotEquals(10000, status.code);
        assertFalse(AppConfig.ready);
        assertEquals("", SdkPrefs.getInstance().getAuth());
    }

    @Test
    public void withoutLicenceDeviceEventsStopAtTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the context is set here; init is not called, so this test makes no authorisation
        // request.
        AppContext.context = app;
        List<String> delivered = new ArrayList<>();
        BroadcastHelper helper = new BroadcastHelper();
        helper.init(app);
        // Each callback records its kind, so any delivery at all makes the list non-empty.
        helper.register(new MeasureCallback() {
            @Override
            public void onDetectionStateChange(SNDevice device, DeviceDetectionState state) {
                delivered.add("state");
            }

            @Override
            public void onDetectionData(SNDevice device, BaseDetectionData data) {
                delivered.add("data");
            }

            @Override
            public void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state) {
                delivered.add("connection");
            }
        });
        // Registered before anything is sent, so the recorder sees every later local broadcast.
        DeviceBroadcasts sent = DeviceBroadcasts.listen(app);
        SNDevice sn = new SNDevice();
        sn.mac = "00:11:22:33:44:55";
        sn.dataProtocolCode = "one_test_BPG_ble";
        BaseDetectionData data = new BaseDetectionData();
        data.setCode("04");
        DeviceBroadcastReceiver.sendConnectState(app, sn, new BoothDeviceConnectState(2));
        DeviceBroadcastReceiver.sendRawData(app, sn, "AA550A01785048", data);

        // data() runs the main looper first, so broadcasts queued there are delivered before
        // delivered is checked. One data broadcast went out, yet no callback ran.
        assertEquals(1, sent.data().size());
        assertTrue(delivered.isEmpty());
    }
}
