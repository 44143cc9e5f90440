/*
 * Click handler for the reminder list screen that closes it by finishing its activity; the clicked
 * view is ignored.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final BPMeasureRemindActivity activity;

    /**
     * Keeps the activity so onClick can finish it later; a null activity makes the check in
     * onClick throw instead of finishing anything.
     */
    public CancelClickListener(BPMeasureRemindActivity bPMeasureRemindActivity) {
        this.activity = bPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        BPMeasureRemindActivity bPMeasureRemindActivity = this.activity;
        int i = BPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(bPMeasureRemindActivity, "this$0");
        bPMeasureRemindActivity.finish();
    }
}
