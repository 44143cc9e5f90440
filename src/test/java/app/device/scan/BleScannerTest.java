/*
 * Drives BleScanner through Robolectric's shadow Bluetooth adapter. The test starts a
 * name-filtered LE scan and feeds fake advertisements straight into the one LE callback the
 * scanner registered. It then advances the main looper past the scan time and checks that the
 * scanner has stopped and unregistered. The DeviceManager is initialised with the application
 * before the scan starts.
 */
package app.device.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ble.device.DeviceManager;

/** The one-shot LE scan the measuring screen starts: name filter, one report per device, end after the scan time. */
@RunWith(RobolectricTestRunner.class)
public class BleScannerTest {

    /**
     * A null name models a device that advertises no name at all.
     */
    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void reportsEachMatchingNamedDeviceOnceUntilTheScanTimeIsUp() {
        Application app = RuntimeEnvironment.getApplication();
        new DeviceManager().init(app);
        List<String> found = new ArrayList<>();
        List<String> completed = new ArrayList<>();
        BleScanner scanner = new BleScanner();
        // "clink" matches "ClinkBlood" below, so the name filter does not compare case. The later
        // 5000 ms idle treats the 50 as tenths of a second.
        scanner.startScan(app, true, "clink", 50, null, new ScanCallback() {
            @Override
            public void getScanResult(BluetoothDevice device) {
                found.add(device.getName());
            }

            @Override
            public void getData(BluetoothDevice device, byte[] data) {
            }

            @Override
            public void complete() {
                completed.add("done");
            }
        });
        assertTrue(scanner.isScanning());

        // Robolectric's getSingleLeScanCallback expects exactly one registered callback.
        BluetoothAdapter.LeScanCallback radio = shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback();
        radio.onLeScan(device("00:11:22:33:44:55", "ClinkBlood"), -50, new byte[0]);
        // The same MAC with another RSSI must not add a second entry, so reports are kept to one
        // per device.
        radio.onLeScan(device("00:11:22:33:44:55", "ClinkBlood"), -48, new byte[0]);
        radio.onLeScan(device("00:11:22:33:44:66", "Scale"), -60, new byte[0]);
        radio.onLeScan(device("00:11:22:33:44:77", null), -60, new byte[0]);
        // Runs anything the scanner posted to the main thread before the found list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ClinkBlood"), found);

        // 50 tenths of a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(!scanner.isScanning());
        // Ending the scan must also remove the callback from the adapter, not only clear the
        // scanning flag.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        // a scan that found devices ends with complete() too
        assertEquals(List.of("done"), completed);
    }
}
