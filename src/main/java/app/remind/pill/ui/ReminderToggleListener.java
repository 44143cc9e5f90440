/*
 * Switch listener for a reminder row in the list. On each toggle it updates the record's enable
 * flag, queues a save of that record on the reminder helper's work handler, then asks the list
 * activity to add calendar events for the adapter's whole pill list.
 */
package app.remind.pill.ui;

import android.widget.CompoundButton;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;

import e.j.a.k.remind.helper.RemindDataHelper;
import e.j.a.k.remind.helper.SavePillRemindTask;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Record bound to this row; it is changed in place, so the new flag shows through any other
     * reference to the same object.
     */
    public final PillRemindData remindData;
    public final PillRemindActivity activity;
    public final PillRemindActivity.PillRemindAdapter viewHolder;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PillRemindData pillRemindData = this.remindData;
        PillRemindActivity pillRemindActivity = this.activity;
        PillRemindActivity.PillRemindAdapter pillRemindAdapter = this.viewHolder;
        Intrinsics.checkNotNullParameter(pillRemindData, "$remindData");
        Intrinsics.checkNotNullParameter(pillRemindActivity, "this$0");
        Intrinsics.checkNotNullParameter(pillRemindAdapter, "this$1");
        // Stored as an int: 1 when checked, 0 when unchecked.
        pillRemindData.enable = isChecked ? 1 : 0;
        RemindDataHelper remindDataHelper = RemindDataHelper.instance;
        Intrinsics.checkNotNullParameter(pillRemindData, "remindData");
        // The save runs later on the handler's thread, while addCalendarEvents below is called
        // right away with the in-memory list.
        RemindDataHelper.workHandler.post(new SavePillRemindTask(pillRemindData));
        PillRemindActivity.addCalendarEvents(pillRemindActivity, pillRemindAdapter.pillList);
    }

    public ReminderToggleListener(PillRemindData pillRemindData, PillRemindActivity pillRemindActivity, PillRemindActivity.PillRemindAdapter pillRemindAdapter) {
        this.remindData = pillRemindData;
        this.activity = pillRemindActivity;
        this.viewHolder = pillRemindAdapter;
    }
}
