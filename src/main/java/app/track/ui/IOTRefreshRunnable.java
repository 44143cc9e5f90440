/*
 * Runnable that starts a device scan on the activity it holds. IOTAuthListener posts it to the
 * activity's handler once auth succeeds.
 */
package app.track.ui;

import com.torbedor.bpmanager.main.track.IOTActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IOTRefreshRunnable implements Runnable {
    public final IOTActivity activity;

    public IOTRefreshRunnable(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IOTActivity activity = this.activity;
        int idleState = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startScan();
    }

}
