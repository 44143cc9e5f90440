/*
 * Opens the add/edit screen with no reminder extra, unlike EditRemindClickListener, which passes
 * the clicked reminder under a fixed key.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;
import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class NewRemindClickListener implements View.OnClickListener {
    public final BPMeasureRemindActivity activity;

    public NewRemindClickListener(BPMeasureRemindActivity bPMeasureRemindActivity) {
        this.activity = bPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        BPMeasureRemindActivity bPMeasureRemindActivity = this.activity;
        int i = BPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(bPMeasureRemindActivity, "this$0");
        // Built as a SingleTopIntent, the same type the edit path uses for this screen.
        bPMeasureRemindActivity.startActivity(new SingleTopIntent(bPMeasureRemindActivity, AddBPMeasureRemindActivity.class));
    }
}
