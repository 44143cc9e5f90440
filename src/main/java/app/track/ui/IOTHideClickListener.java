/*
 * On click, hides the short hint text on the device activity and then starts a device scan, so the
 * hint is already gone when scanning begins.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IOTHideClickListener implements android.view.View.OnClickListener {
    public final IOTActivity activity;

    public IOTHideClickListener(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IOTActivity activity = this.activity;
        int idleState = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The hint is fetched through the activity's view cache by id and cast to TextView.
        TextView tipView = (TextView) activity.getCachedView(R.id.short_hint_text);
        tipView.setVisibility(View.GONE);
        activity.startScan();
    }
}
