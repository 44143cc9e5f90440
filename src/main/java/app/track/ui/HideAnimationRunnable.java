/*
 * A task that hides the scan animation view of the activity it holds, keeping the view's layout
 * space.
 */
package app.track.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideAnimationRunnable implements Runnable {
    public final IOTActivity activity;

    public HideAnimationRunnable(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IOTActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((LottieAnimationView) activity.getCachedView(R.id.scanAnim)).setVisibility(4);
    }
}
