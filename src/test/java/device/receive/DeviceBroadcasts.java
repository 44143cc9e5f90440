/*
 * Records every local broadcast that matches BroadcastFilters.create() and picks out the device
 * data payloads. listen must be called before the drivers send, because only later broadcasts are
 * recorded. data() and onlyData() run the main looper and then read the recorded intents.
 */
package device.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.device.scan.broadcast.BroadcastFilters;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: records the SDK's local broadcasts (what the drivers send, before the licence check). */
public class DeviceBroadcasts extends BroadcastReceiver {
    public final List<Intent> intents = new ArrayList<>();

    public static DeviceBroadcasts listen(Context context) {
        DeviceBroadcasts broadcasts = new DeviceBroadcasts();
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcasts, BroadcastFilters.create());
        return broadcasts;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intents.add(intent);
    }

    public List<BaseDetectionData> data() {
        // LocalBroadcastManager delivers on the main looper, so the looper is run first to get
        // queued broadcasts into intents.
        shadowOf(Looper.getMainLooper()).idle();
        List<BaseDetectionData> data = new ArrayList<>();
        for (Intent intent : intents) {
            // Only the device data action counts; other matching broadcasts stay in intents but
            // are left out here.
            if ("sn_action_device_data".equals(intent.getAction())) {
                data.add(intent.getParcelableExtra("device_data"));
            }
        }
        return data;
    }

    /** The only data broadcast's payload. */
    public JSONObject onlyData() throws Exception {
        List<BaseDetectionData> data = data();
        // Zero or several payloads fail, with the list in the message. The single payload's data
        // string is parsed as JSON.
        if (data.size() != 1) {
            throw new AssertionError("expected one data broadcast, got " + data);
        }
        return new JSONObject(data.get(0).data);
    }
}
