/*
 * Drives one device from DeviceManager.startDevice through a scripted Robolectric GATT. The test
 * registers a service with a notify-and-write characteristic, reports the connection, and then
 * checks the connect-state broadcast and the first command written. It then pushes two
 * notifications into the driver's GATT callback and reads, after each one, either the next command
 * written or the JSON result broadcast. The GATT is scripted only after startDevice, because the
 * gatt object the test needs exists only once the driver has asked to connect.
 */
package app.ble.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

import app.device.util.HexUtils;
import device.receive.DeviceBroadcasts;

/** A glucose meter on ffb0/ffb2 connected the way DeviceManager's timer starts it, over Robolectric's GATT. */
@RunWith(RobolectricTestRunner.class)
public class BaseDeviceDriverTest {
    /**
     * The ids ffb0 and ffb2 written in the Bluetooth base UUID form; the driver has to look up
     * exactly these to reach the characteristic.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");

    @Test
    public void connectsEnablesNotificationsAndRoutesFrames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that Bluetooth calls needing BLUETOOTH_CONNECT on newer API levels
        // are not refused under Robolectric.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        DeviceManager manager = new DeviceManager();
        manager.init(app);
        DeviceBroadcasts broadcasts = DeviceBroadcasts.listen(app);
        SNDevice sn = new SNDevice();
        sn.mac = "00:11:22:33:44:55";
        sn.machineCode = "0012";
        sn.dataProtocolCode = "safe_aq_air_ble";
        manager.createHandler(sn);
        manager.startDevice(sn);

        // The same MAC is used to look up the device, so this reaches the GATT the driver opened
        // for sn.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sn.mac);
        // Index 0 expects exactly one GATT opened for this MAC; its shadow gives the test the
        // driver's callback.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        // The CCCD descriptor is the one written to switch notifications on, so the characteristic
        // needs it for that step to have a target.
        characteristic.addDescriptor(new BluetoothGattDescriptor(BaseDeviceDriver.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowGatt.addDiscoverableService(service);
        // Lets the shadow accept the driver's request to enable notifications on this
        // characteristic.
        shadowGatt.allowCharacteristicNotification(characteristic);

        // This single connection event is all the test triggers; everything asserted until the
        // first injected frame follows from the driver's own reaction to it.
        shadowGatt.notifyConnection(sn.mac);

        // notifications on, the connection reported, then the meter's clock set (command 06, 6 time bytes)
        broadcasts.data();
        Intent connected = broadcasts.intents.get(0);
        assertEquals("sn_action_device_connect_status", connected.getAction());
        assertEquals(2, ((BoothDeviceConnectState) connected.getParcelableExtra("device_status")).state);
        // Only the first 12 hex digits are fixed. The remainder carries the current time and
        // differs on every run, so only its length is checked: 26 hex digits are 13 bytes.
        String written = HexUtils.bytesToHexUpper(shadowGatt.getLatestWrittenBytes());
        assertEquals("534E0A001206", written.substring(0, 12));
        assertEquals(26, written.length());

        // the meter acknowledges the time; the driver then asks for the serial number (command 07)
        byte[] ack = HexUtils.hexToBytes("534E0600120600001E");
        // Frames go straight into the callback the driver registered, just as a notification from
        // the meter would arrive.
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, characteristic, ack);
        // This command is compared in full because it carries no clock bytes and so is the same on
        // every run.
        assertEquals("534E0600120700001F", HexUtils.bytesToHexUpper(shadowGatt.getLatestWrittenBytes()));

        byte[] result = HexUtils.hexToBytes("534E1200120418050E091E00005C00010F000000E6");
        // The result frame ends the exchange: its reading reaches the listener as JSON under
        // result.GLU.value.
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, characteristic, result);
        assertEquals("9.2", new org.json.JSONObject(broadcasts.data().get(0).data)
                .getJSONObject("result").getJSONObject("GLU").getString("value"));
    }
}
