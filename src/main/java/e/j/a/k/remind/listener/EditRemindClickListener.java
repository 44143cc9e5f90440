/*
 * Opens the add/edit screen for one existing reminder from the list, passing that reminder as an
 * intent extra.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;
import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class EditRemindClickListener implements View.OnClickListener {
    public final BPMeasureRemindActivity activity;
    public final BPMeasureRemindData remindData;

    public EditRemindClickListener(BPMeasureRemindActivity bPMeasureRemindActivity, BPMeasureRemindData bPMeasureRemindData) {
        this.activity = bPMeasureRemindActivity;
        // Each list row gets its own listener holding that row's reminder, so a click always opens
        // the reminder for the clicked row.
        this.remindData = bPMeasureRemindData;
    }

    @Override
    public final void onClick(View view) {
        BPMeasureRemindActivity bPMeasureRemindActivity = this.activity;
        BPMeasureRemindData data = this.remindData;
        Intrinsics.checkNotNullParameter(bPMeasureRemindActivity, "this$0");
        Intrinsics.checkNotNullParameter(data, "$remindData");
        SingleTopIntent intent = new SingleTopIntent(bPMeasureRemindActivity, AddBPMeasureRemindActivity.class);
        // The add/edit screen must read this same key; passing the reminder object here requires
        // it to be Serializable or Parcelable.
        intent.putExtra("EXTRA_BP_MEASURE_REMIND_DATA", data);
        bPMeasureRemindActivity.startActivity(intent);
    }
}
