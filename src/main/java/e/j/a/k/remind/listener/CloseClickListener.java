/*
 * Click handler for the add/edit reminder screen that closes it by finishing its activity,
 * discarding any unsaved input; the clicked view is ignored.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final AddBPMeasureRemindActivity activity;

    public CloseClickListener(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        AddBPMeasureRemindActivity activity = this.activity;
        int i = AddBPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Nothing is saved here, unlike SaveRemindClickListener, which also finishes the same
        // activity.
        activity.finish();
    }
}
