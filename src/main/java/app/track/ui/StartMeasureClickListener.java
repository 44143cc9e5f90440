/*
 * Click handler that DeviceStateCallback installs when the connection state reaches 2. It hides
 * the short hint text and starts measuring on that device through IOTActivity.startMeasuring.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.dortano.multicriteriasdk.entity.SNDevice;

import kotlin.jvm.internal.Intrinsics;

public final class StartMeasureClickListener implements View.OnClickListener {
    public final IOTActivity activity;
    /**
     * The connected device from that state event; it stays fixed for the life of this listener.
     */
    public final SNDevice device;

    public StartMeasureClickListener(IOTActivity iOTActivity, SNDevice sNDevice) {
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
