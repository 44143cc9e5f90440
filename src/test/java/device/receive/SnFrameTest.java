/*
 * Feeds hex strings, one notification at a time, to the driver that DeviceFactory creates for a
 * fixed SNDevice, and checks what that driver broadcasts. setUp builds the driver and starts
 * recording local broadcasts. notify hands each byte string to the driver's request, and
 * DeviceBroadcasts then shows whether a decoded record came out and what it held.
 */
package device.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dortano.multicriteriasdk.entity.SNDevice;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.device.BaseDeviceDriver;
import app.ble.device.DeviceManager;
import app.device.DeviceFactory;
import app.device.util.HexUtils;

/** The "SN" frame decoder as the glucose drivers use it: 53 4E LEN body CHK, fed notification by notification. */
@RunWith(RobolectricTestRunner.class)
public class SnFrameTest {
    private BaseDeviceDriver driver;
    private DeviceBroadcasts broadcasts;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceManager manager = new DeviceManager();
        manager.init(app);
        SNDevice sn = new SNDevice();
        sn.mac = "00:11:22:33:44:55";
        sn.machineCode = "0012";
        sn.dataProtocolCode = "safe_aq_air_ble";
        driver = (BaseDeviceDriver) DeviceFactory.createDevice(manager, sn).create();
        driver.device = sn;
        // Recording starts before any notification, so every broadcast the driver sends is seen.
        broadcasts = DeviceBroadcasts.listen(app);
    }

    private void notify(String hex) {
        // Each call is a single notification, and a frame may span several of them.
        driver.request(null, HexUtils.hexToBytes(hex));
    }

    @Test
    public void frameWithGoodChecksumReachesTheDriver() throws Exception {
        // history query answer with no records (a frame the app itself sends, echoed)
        notify("534E0600120500001D");
        // The code and message are read from the one data broadcast.
        assertEquals("05", broadcasts.data().get(0).code);
        assertEquals("无历史数据", broadcasts.data().get(0).msg);
    }

    @Test
    public void frameWithBadChecksumIsDropped() {
        // This frame differs from the good one only in its last byte, the checksum, so no
        // broadcast is sent.
        notify("534E0600120500001E");
        assertTrue(broadcasts.data().isEmpty());
    }

    @Test
    public void currentValueSplitOverTwoNotificationsAfterNoise() throws Exception {
        // record: 2024-05-14 09:30:00, 92 -> 9.2, temperature 0x010F -> 27.1, unit byte 0 -> mmol/L
        notify("FF00534E1200120418");
        // Only this second part completes the frame. The two bytes before 53 4E in the first part
        // are skipped, and onlyData checks that exactly one record came out.
        notify("050E091E00005C00010F000000E6");
        JSONObject data = broadcasts.onlyData();
        JSONObject glu = data.getJSONObject("result").getJSONObject("GLU");
        assertEquals("9.2", glu.getString("value"));
        assertEquals("mmol/L", glu.getString("unit"));
        assertEquals("2024-05-14 09:30:00", data.getString("testTime"));
        assertEquals("27.1", data.getString("temperature"));
        assertEquals("04", broadcasts.data().get(0).code);
    }

    @Test
    public void lengthBelowFourIsNoFrame() {
        // Its length byte is 03, below four, so nothing is decoded.
        notify("534E03001215");
        assertTrue(broadcasts.data().isEmpty());
    }
}
