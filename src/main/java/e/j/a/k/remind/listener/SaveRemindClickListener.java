/*
 * Saves the add/edit screen. It reads the description, builds a time string from the activity's
 * hour and minute, and either inserts a new reminder or updates the one being edited. On success
 * it shows a toast and closes the screen; when the time matches a specific string resource, it
 * shows a different toast and stays open. Inserts go through RemindDataHelper.insertRemind and
 * updates are posted to workHandler, so both run on the background thread after this method
 * returns.
 */
package e.j.a.k.remind.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import e.j.a.k.remind.helper.RemindDataHelper;
import e.j.a.k.remind.helper.UpdateBpRemindTask;
import app.calendar.RepeatDayFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SaveRemindClickListener implements View.OnClickListener {
    public final AddBPMeasureRemindActivity activity;

    public SaveRemindClickListener(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        AddBPMeasureRemindActivity activity = this.activity;
        int i = AddBPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String remindDesc = (((EditText) activity.findCachedView(2131362592)).getText().toString());
        // An empty description is replaced with a string resource, so this path never saves a
        // reminder with an empty description.
        if (remindDesc.length() == 0) {
            remindDesc = activity.getResources().getString(2131886550);
            Intrinsics.checkNotNullExpressionValue(remindDesc, "resources.getString(R.string.none)");
        }
        // Hour and minute are joined without zero padding: hour 8 and minute 5 give "8:5", and
        // hour 14 and minute 30 give "14:30".
        String remindTime = (activity.hour + ":" + activity.minute);
        if (remindTime.length() != 0) {
            // Saving goes ahead only when the time string differs from this string resource; if
            // they match, control falls through to the warning toast at the end.
            if (!Intrinsics.areEqual(remindTime, activity.getResources().getString(2131886555))) {
                BPMeasureRemindData bpMeasureRemindData = activity.remindData;
                // A null remindData means no reminder is being edited, so a new one is built and
                // inserted; otherwise the existing object is changed and updated.
                if (bpMeasureRemindData == null) {
                    RemindDataHelper remindDataHelper = RemindDataHelper.instance;
                    // The selected weekdays are joined into one string by RepeatDayFormatter; the
                    // remaining constructor values are passed as constants.
                    BPMeasureRemindData remindData = new BPMeasureRemindData(remindDesc, remindTime, RepeatDayFormatter.instance.joinDays(activity.weekdays), 1, 0, 16);
                    RemindDataHelper.insertRemind(remindData);
                } else {
                    Intrinsics.checkNotNull(bpMeasureRemindData);
                    Intrinsics.checkNotNullParameter(remindDesc, "<set-?>");
                    // The edited reminder is changed in place before the update task is queued, so
                    // the task sees the new description, time and repeat days.
                    bpMeasureRemindData.remindDesc = remindDesc;
                    BPMeasureRemindData bpMeasureRemindData2 = activity.remindData;
                    Intrinsics.checkNotNull(bpMeasureRemindData2);
                    Intrinsics.checkNotNullParameter(remindTime, "<set-?>");
                    bpMeasureRemindData2.remindTime = remindTime;
                    BPMeasureRemindData bpMeasureRemindData3 = activity.remindData;
                    Intrinsics.checkNotNull(bpMeasureRemindData3);
                    String repeat = RepeatDayFormatter.instance.joinDays(activity.weekdays);
                    Intrinsics.checkNotNullParameter(repeat, "<set-?>");
                    bpMeasureRemindData3.repeat = repeat;
                    RemindDataHelper remindDataHelper2 = RemindDataHelper.instance;
                    BPMeasureRemindData remindData2 = activity.remindData;
                    Intrinsics.checkNotNull(remindData2);
                    Intrinsics.checkNotNullParameter(remindData2, "bpMeasureRemindData");
                    RemindDataHelper.workHandler.post(new UpdateBpRemindTask(remindData2));
                }
                // The toast and finish run immediately, before the background insert or update has
                // completed.
                Toast.makeText(activity, activity.getResources().getString(2131886602), 0).show();
                activity.finish();
                return;
            }
        }
        // Reached only when the time check above fails; the screen stays open with its input
        // intact.
        Toast.makeText(activity, activity.getResources().getString(2131886574), 0).show();
    }
}
