/*
 * Handles the SDK's auth result for the device screen. When the status code equals 10000, it sets
 * the application-wide SDK auth flag and posts an IOTRefreshRunnable to the activity's handler, so
 * the scan starts on that handler's thread. Any other code leaves both the flag and the scan
 * untouched.
 */
package app.track.ui;

import com.torbedor.bpmanager.BPApplication;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.utils.AuthStatus;
import kotlin.jvm.internal.Intrinsics;

public final class IOTAuthListener implements AuthStatusListener {
    public final IOTActivity activity;

    public IOTAuthListener(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthStatus(AuthStatus authStatus) {
        IOTActivity activity = this.activity;
        int idleState = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (authStatus.code == 10000) {
            BPApplication.getInstance().getSdkAuthFlag().set(true);
            activity.handler.post(new IOTRefreshRunnable(activity));
        }
        Intrinsics.stringPlus("AuthStatus: ", authStatus.code);
    }
}
