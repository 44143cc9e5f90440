/*
 * Opens the record editor for one record, passing that record under "EXTRA_BP_RECORD" in a
 * single-top intent started from the adapter's activity.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class EditRecordClickListener implements View.OnClickListener {
    public final BpRecordAdapter holder;
    /**
     * Captured when the listener is built, so each row's listener opens the editor with its own
     * record.
     */
    public final BPRecord recordData;

    public EditRecordClickListener(BpRecordAdapter bpRecordAdapter, BPRecord bPRecord) {
        this.holder = bpRecordAdapter;
        this.recordData = bPRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BpRecordAdapter this$0 = this.holder;
        BPRecord recordData = this.recordData;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(recordData, "$recordData");
        this$0.activity.startActivity(new SingleTopIntent(this$0.activity, EditRecordActivity.class).putExtra("EXTRA_BP_RECORD", recordData));
        // Called straight after startActivity so the bottom-in, top-out animation applies to this
        // transition.
        this$0.activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_top_out);
    }
}
