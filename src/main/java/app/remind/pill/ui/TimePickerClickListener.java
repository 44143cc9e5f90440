/*
 * Click handler for the editor's reminder time field: it opens a TimePickerDialog that starts at
 * the activity's reminderHour and reminderMinute, with TimeSetListener writing the picked time
 * back.
 */
package app.remind.pill.ui;

import android.app.TimePickerDialog;
import android.view.View;

import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    public final AddPillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddPillRemindActivity addPillRemindActivity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(addPillRemindActivity, "this$0");
        // The final false asks for a 12-hour picker; the style comes from a numeric resource id.
        TimePickerDialog timePickerDialog = new TimePickerDialog(addPillRemindActivity, 2131951862, new TimeSetListener(addPillRemindActivity), addPillRemindActivity.reminderHour, addPillRemindActivity.reminderMinute, false);
        addPillRemindActivity.showDialog(timePickerDialog);
    }

    public TimePickerClickListener(AddPillRemindActivity addPillRemindActivity) {
        this.activity = addPillRemindActivity;
    }
}
