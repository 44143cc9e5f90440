/*
 * Handles a reminder row's on/off switch. It stores the new state on that reminder object, queues
 * a database update on the helper's background thread, then asks the activity to post reminder
 * notifications again for every item in the adapter.
 */
package e.j.a.k.remind.listener;

import android.widget.CompoundButton;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;

import e.j.a.k.remind.helper.RemindDataHelper;
import e.j.a.k.remind.helper.UpdateBpRemindTask;
import kotlin.jvm.internal.Intrinsics;

public final class RemindSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BPMeasureRemindActivity activity;
    public final BPMeasureRemindActivity.RemindAdapter adapter;
    public final BPMeasureRemindData remindData;

    public RemindSwitchListener(BPMeasureRemindData bPMeasureRemindData, BPMeasureRemindActivity bPMeasureRemindActivity, BPMeasureRemindActivity.RemindAdapter remindAdapter) {
        this.remindData = bPMeasureRemindData;
        this.activity = bPMeasureRemindActivity;
        this.adapter = remindAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BPMeasureRemindData remindData2 = this.remindData;
        BPMeasureRemindActivity activity2 = this.activity;
        BPMeasureRemindActivity.RemindAdapter adapter2 = this.adapter;
        Intrinsics.checkNotNullParameter(remindData2, "$remindData");
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(adapter2, "this$1");
        // The state is stored as an int: 1 when switched on, 0 when switched off.
        remindData2.enable = z ? 1 : 0;
        RemindDataHelper remindDataHelper = RemindDataHelper.instance;
        Intrinsics.checkNotNullParameter(remindData2, "bpMeasureRemindData");
        // The database write happens later on the work thread, but the in-memory object already
        // holds the new value.
        RemindDataHelper.workHandler.post(new UpdateBpRemindTask(remindData2));
        // Reads the adapter's items right away, without waiting for the update task, so it works
        // from the in-memory reminder objects rather than the database.
        BPMeasureRemindActivity.postReminderNotifications(activity2, adapter2.items);
    }
}
