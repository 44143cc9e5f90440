/*
 * Click handler that DeviceStateCallback installs after a result fails to parse. It hides the
 * short hint text and measures again on the captured device through IOTActivity.startMeasuring,
 * just as RetryDeviceClickListener does.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.dortano.multicriteriasdk.entity.SNDevice;

import kotlin.jvm.internal.Intrinsics;

public final class RetryMeasureClickListener implements View.OnClickListener {
    public final IOTActivity activity;
    public final SNDevice device;

    public RetryMeasureClickListener(IOTActivity iOTActivity, SNDevice sNDevice) {
        this.activity = iOTActivity;
        this.device = sNDevice;
    }

    @Override
    public final void onClick(View view) {
        IOTActivity iOTActivity = this.activity;
        SNDevice sNDevice = this.device;
        Intrinsics.checkNotNullParameter(iOTActivity, "this$0");
        Intrinsics.checkNotNullParameter(sNDevice, "$device");
        ((TextView) iOTActivity.getCachedView(R.id.short_hint_text)).setVisibility(8);
        // The hint is hidden before the new measurement starts, so the old hint is gone while it
        // runs.
        IOTActivity.startMeasuring(iOTActivity, sNDevice);
    }
}
