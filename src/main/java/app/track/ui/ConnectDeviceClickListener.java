/*
 * Click handler that DeviceStateCallback puts on the state button when the connection state is not
 * 2. It hides the short hint text and starts a new device scan.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectDeviceClickListener implements View.OnClickListener {
    public final IOTActivity activity;

    public ConnectDeviceClickListener(IOTActivity iOTActivity) {
        this.activity = iOTActivity;
    }

    @Override
    public final void onClick(View view) {
        IOTActivity iOTActivity = this.activity;
        Intrinsics.checkNotNullParameter(iOTActivity, "this$0");
        ((TextView) iOTActivity.getCachedView(R.id.short_hint_text)).setVisibility(8);
        iOTActivity.startScan();
    }
}
