/*
 * Click handler that DeviceStateCallback installs for detection code "02". It hides the short hint
 * text and starts another measurement through IOTActivity.startMeasuring on the device captured at
 * construction.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.dortano.multicriteriasdk.entity.SNDevice;

import kotlin.jvm.internal.Intrinsics;

public final class RetryDeviceClickListener implements View.OnClickListener {
    public final IOTActivity activity;
    /**
     * The device that sent the "02" event; each new event installs a fresh listener with its own
     * device.
     */
    public final SNDevice device;

    public RetryDeviceClickListener(IOTActivity iOTActivity, SNDevice sNDevice) {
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
        IOTActivity.startMeasuring(iOTActivity, sNDevice);
    }
}
