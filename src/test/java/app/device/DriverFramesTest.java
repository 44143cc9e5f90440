package app.device;

import static org.junit.Assert.assertEquals;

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
import app.device.util.HexUtils;
import device.AppContext;
import device.receive.DeviceBroadcasts;

/** Each driver family, chosen by DeviceFactory from its protocol code, on a notification that follows its layout. */
@RunWith(RobolectricTestRunner.class)
public class DriverFramesTest {
    private Application app;
    private DeviceManager manager;
    private DeviceBroadcasts broadcasts;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        manager = new DeviceManager();
        manager.init(app);
        broadcasts = DeviceBroadcasts.listen(app);
    }

    private JSONObject measure(String protocolCode, String machineCode, String... notifications) throws Exception {
        SNDevice sn = new SNDevice();
        sn.mac = "00:11:22:33:44:55";
        sn.machineCode = machineCode;
        sn.productCode = "100019";
        sn.dataProtocolCode = protocolCode;
        BaseDeviceDriver driver = (BaseDeviceDriver) DeviceFactory.createDevice(manager, sn).create();
        driver.device = sn;
        for (String hex : notifications) {
            driver.request(null, HexUtils.hexToBytes(hex));
        }
        return broadcasts.onlyData();
    }

    private static String value(JSONObject data, String indicator) throws Exception {
        return data.getJSONObject("result").getJSONObject(indicator).getString("value");
    }

    @Test
    public void glucoseMeter001CCurrentValue() throws Exception {
        // value 92 with one decimal (high nibble of 0x10), unit byte 0 -> mmol/L
        JSONObject data = measure("gold_aq_air_ble", "001C", "534E13001C0418050E091E00000000005C10000000F1");
        assertEquals("9.2", value(data, "GLU"));
        assertEquals("mmol/L", data.getJSONObject("result").getJSONObject("GLU").getString("unit"));
        assertEquals("2024-05-14 09:30:00", data.getString("testTime"));
        assertEquals("04", broadcasts.data().get(0).code);
    }

    @Test
    public void glucoseMeterGoldAqAboveRange() throws Exception {
        // command 04, value 0x015E with one decimal = 35.0 mmol/L, above the meter's 33.3
        JSONObject data = measure("gold_aq_ble", "001D", "534E13001D0418050E091E00000000015E00000010F5");
        assertEquals("高于范围", value(data, "GLU"));
    }

    @Test
    public void glucoseMeterHistoryInMgPerDl() throws Exception {
        // command 05, unit byte 01 (mg/dL), one record of 2024-05-14 09:30 with 0x04B0 -> 120.0
        JSONObject data = measure("gold_aq_air_ble", "001C", "534E12001C05000101010118050E091E04B000003D");
        assertEquals("120.0", value(data, "GLU"));
        assertEquals("mg/dL", data.getJSONObject("result").getJSONObject("GLU").getString("unit"));
    }

    @Test
    public void multiIndicatorHistoryNumbersItsLastRecord() throws Exception {
        // command 02: one package of one record (total 1, package 1), so the record is number 1 of 1
        JSONObject data = measure("ea_ka_ble", "", "534E1300060200010101010018050E091E005C000000");
        assertEquals("1", data.getString("currentNumber"));
        assertEquals("1", data.getString("totalNumber"));
    }

    @Test
    public void hbA1cResult() throws Exception {
        // command 08: 2024-05-14 10:15, 0x003A -> 5.8, unit FF -> %
        JSONObject data = measure("pch_100_ble", "0020", "534E120020080001000018050E0A0F003A012CFFE5");
        assertEquals("5.8", value(data, "HbA1c"));
        assertEquals("%", data.getJSONObject("result").getJSONObject("HbA1c").getString("unit"));
        assertEquals("2024-05-14 10:15:00", data.getString("testTime"));
    }

    @Test
    public void lipidPanelRecord() throws Exception {
        // one 10-byte record: item 3 (CHOL), 0x0209 with two decimals, result type 3 (normal)
        JSONObject data = measure("slx_120_ble", "0030", "534E1500300418050E0A0F00010300020920000000C0007C");
        assertEquals("5.21", value(data, "CHOL"));
        assertEquals("bloodLipids", data.getString("type"));
        assertEquals("04", broadcasts.data().get(0).code);
    }

    @Test
    public void oximeterPulseAndSpO2() throws Exception {
        // EB 01: pulse = bit 1 of b2 as bit 7, plus b3; SpO2 = b4
        JSONObject data = measure("CMS50D_oximeter_ble", "", "EB01020862");
        assertEquals("98", value(data, "SPO2"));
        assertEquals("136", value(data, "P"));
    }

    @Test
    public void earThermometerText() throws Exception {
        JSONObject data = measure("AET_exergen_ble", "", HexUtils.bytesToHexUpper("DT41365".getBytes()));
        assertEquals("36.5", value(data, "T"));
        assertEquals("temperature", data.getString("type"));
    }

    @Test
    public void bodyScaleFinalWeight() throws Exception {
        // CE frame: weight 0x1CD0 (LE) in 0.01 kg, resistance 0x002710 (LE), unit 0 = kg, byte 9 = 0: final
        JSONObject data = measure("sino_body_scale_ble", "", "CE0000D01C102700000000");
        assertEquals("73.76", value(data, "weight"));
        assertEquals("10000", value(data, "resistance"));
        assertEquals("04", broadcasts.data().get(0).code);
    }

    @Test
    public void bloodPressureReadsBytesFourToSix() throws Exception {
        // the meter's markers and result code are blank in the tree, so any 7 bytes are a record
        JSONObject data = measure("one_test_BPG_ble", "", "AA550A01785048");
        assertEquals("120", value(data, "BloodMeasureHigh"));
        assertEquals("80", value(data, "BloodMeasureLow"));
        assertEquals("72", value(data, "P"));
        assertEquals("", broadcasts.data().get(0).code);
    }
}
