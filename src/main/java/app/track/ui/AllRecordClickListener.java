/*
 * Click handler that takes the user from the record list's adapter to the screen listing every
 * record, started as a single-top intent from the adapter's activity.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.allrecord.AllRecordActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class AllRecordClickListener implements View.OnClickListener {
    public final BpRecordAdapter holder;

    public AllRecordClickListener(BpRecordAdapter bpRecordAdapter) {
        this.holder = bpRecordAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BpRecordAdapter this$0 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The adapter's activity serves as both the intent context and the launcher, and no extras
        // are passed.
        this$0.activity.startActivity(new SingleTopIntent(this$0.activity, AllRecordActivity.class));
    }
}
