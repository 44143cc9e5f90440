/*
 * Returns a new filter on each call that matches any of the three action strings, so one
 * registration receives all three.
 */
package app.device.scan.broadcast;

import android.content.IntentFilter;

/**
 * The three local broadcasts DeviceBroadcastReceiver sends and receives.
 */
public class BroadcastFilters {
    public static IntentFilter create() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("sn_action_device_connect_status");
        filter.addAction("sn_action_device_detection_status");
        filter.addAction("sn_action_device_data");
        return filter;
    }
}
