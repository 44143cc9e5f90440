/*
 * Opens a time picker seeded with the activity's current hour and minute, in 12-hour mode because
 * the last argument is false. The chosen time is sent to TimeSetListener.
 */
package e.j.a.k.remind.listener;

import android.app.TimePickerDialog;
import android.view.View;

import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickClickListener implements View.OnClickListener {
    public final AddBPMeasureRemindActivity activity;

    public TimePickClickListener(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        AddBPMeasureRemindActivity activity = this.activity;
        int i = AddBPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Shown through the activity's showDialog helper, like the repeat and delete dialogs on
        // the same screen.
        activity.showDialog(new TimePickerDialog(activity, 2131951862, new TimeSetListener(activity), activity.hour, activity.minute, false));
    }
}
