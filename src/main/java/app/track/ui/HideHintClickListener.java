/*
 * Click handler that hides IOTActivity's short hint text and starts a device scan, the same steps
 * as ConnectDeviceClickListener.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideHintClickListener implements View.OnClickListener {
    public final IOTActivity activity;

    public HideHintClickListener(IOTActivity iOTActivity) {
        this.activity = iOTActivity;
    }

    @Override
    public final void onClick(View view) {
        IOTActivity iOTActivity = this.activity;
        int i2 = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(iOTActivity, "this$0");
        ((TextView) iOTActivity.getCachedView(R.id.short_hint_text)).setVisibility(8);
        iOTActivity.startScan();
    }
}
