/*
 * A click handler for the activity it holds. It hides the happy status text, then starts a new
 * scan on that activity.
 */
package app.track.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IotHideClickListener implements View.OnClickListener {
    public final IOTActivity activity;

    public IotHideClickListener(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IOTActivity activity = this.activity;
        int idleState = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.getCachedView(R.id.happyStatusTextView)).setVisibility(TextView.GONE);
        activity.startScan();
    }
}
