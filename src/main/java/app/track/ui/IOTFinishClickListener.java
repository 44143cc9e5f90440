/*
 * Click handler that closes the device activity it holds by calling finish, after checking that
 * the activity is not null.
 */
package app.track.ui;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.main.track.IOTActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IOTFinishClickListener implements android.view.View.OnClickListener {
    public final IOTActivity activity;

    public IOTFinishClickListener(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        int idleState = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
