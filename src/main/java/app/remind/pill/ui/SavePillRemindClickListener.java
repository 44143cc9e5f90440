/*
 * Save handler for the reminder editor. It checks the name, type, dose and time in that order,
 * shows a toast for the first field that fails, and stops there. When all four pass, it inserts a
 * new reminder or overwrites the fields of the one the editor already holds, queues the write on
 * the reminder helper's work handler, shows a success toast and closes the editor. Its inputs are
 * the editor's views plus the reminderHour, reminderMinute and weekDays fields that the time and
 * repeat pickers fill.
 */
package app.remind.pill.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import e.j.a.k.remind.helper.InsertPillRemindTask;
import e.j.a.k.remind.helper.RemindDataHelper;
import e.j.a.k.remind.helper.SavePillRemindTask;
import app.calendar.RepeatDayFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SavePillRemindClickListener implements View.OnClickListener {
    public final AddPillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set by whichever check fails first and used by the single error toast at the end; the
        // success path returns before that toast.
        Resources resources;
        int messageId;
        AddPillRemindActivity addPillRemindActivity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(addPillRemindActivity, "this$0");
        String pillName = ((EditText) addPillRemindActivity.findCachedView(R.id.pillNameEditText)).getText().toString();
        // Only the exact empty string fails; a name made of spaces passes.
        boolean nameEmpty = pillName.isEmpty();
        if (true == nameEmpty) {
            resources = addPillRemindActivity.getResources();
            messageId = R.string.add_pill_remind_error_hint_input_pill_name;
        } else {
            String pillType = ((TextView) addPillRemindActivity.findCachedView(R.id.pillTypeTextView)).getText().toString();
            // The type fails when it is empty or equal to the string resource with this numeric
            // id; both cases give the same error.
            if (pillType.isEmpty() || Intrinsics.areEqual(pillType, addPillRemindActivity.getResources().getString(2131886117))) {
                resources = addPillRemindActivity.getResources();
                messageId = R.string.add_pill_remind_error_hint_input_pill_type;
            } else {
                String dose = ((EditText) addPillRemindActivity.findCachedView(R.id.pillDoseEditText)).getText().toString();
                if (true == dose.isEmpty()) {
                    resources = addPillRemindActivity.getResources();
                    messageId = R.string.add_pill_remind_error_hint_input_pill_dose;
                } else {
                    // Built from the two int fields without padding: hour 8 and minute 5 give
                    // "8:5", and hour 14 and minute 30 give "14:30". This string is what gets
                    // stored.
                    String remindTime = addPillRemindActivity.reminderHour + ":" + addPillRemindActivity.reminderMinute;
                    boolean timeEmpty = remindTime.isEmpty();
                    // A match with the string resource with this numeric id is rejected with the
                    // time error.
                    if ((true == timeEmpty) || Intrinsics.areEqual(remindTime, addPillRemindActivity.getResources().getString(2131886555))) {
                        resources = addPillRemindActivity.getResources();
                        messageId = R.string.add_pill_remind_error_hint_input_remind_time;
                    } else {
                        PillRemindData pillRemindData = addPillRemindActivity.pillRemindData;
                        // No held record means a new reminder is inserted; otherwise the held one
                        // is updated in place and saved.
                        if (pillRemindData == null) {
                            RemindDataHelper remindDataHelper = RemindDataHelper.instance;
                            // Repeat days are stored as the string RepeatDayFormatter.joinDays
                            // builds from weekDays; the last two arguments are fixed at 1 and 0.
                            PillRemindData newRemindData = new PillRemindData(pillName, pillType, dose, remindTime, RepeatDayFormatter.instance.joinDays(addPillRemindActivity.weekDays), 1, 0);
                            Intrinsics.checkNotNullParameter(newRemindData, "remindData");
                            // The insert runs later on the handler's thread; the toast and finish
                            // below do not wait for it.
                            RemindDataHelper.workHandler.post(new InsertPillRemindTask(newRemindData));
                        } else {
                            // Each field is written straight onto the held object, so any other
                            // reference to it sees the edits before the save completes.
                            Intrinsics.checkNotNull(pillRemindData);
                            Intrinsics.checkNotNullParameter(pillName, "<set-?>");
                            pillRemindData.pillName = pillName;
                            PillRemindData pillRemindData3 = addPillRemindActivity.pillRemindData;
                            Intrinsics.checkNotNull(pillRemindData3);
                            Intrinsics.checkNotNullParameter(pillType, "<set-?>");
                            pillRemindData3.pillType = pillType;
                            PillRemindData pillRemindData4 = addPillRemindActivity.pillRemindData;
                            Intrinsics.checkNotNull(pillRemindData4);
                            Intrinsics.checkNotNullParameter(dose, "<set-?>");
                            pillRemindData4.dose = dose;
                            PillRemindData pillRemindData5 = addPillRemindActivity.pillRemindData;
                            Intrinsics.checkNotNull(pillRemindData5);
                            Intrinsics.checkNotNullParameter(remindTime, "<set-?>");
                            pillRemindData5.remindTime = remindTime;
                            PillRemindData pillRemindData6 = addPillRemindActivity.pillRemindData;
                            Intrinsics.checkNotNull(pillRemindData6);
                            String repeat = RepeatDayFormatter.instance.joinDays(addPillRemindActivity.weekDays);
                            Intrinsics.checkNotNullParameter(repeat, "<set-?>");
                            pillRemindData6.repeat = repeat;
                            RemindDataHelper remindDataHelper2 = RemindDataHelper.instance;
                            PillRemindData pillRemindData7 = addPillRemindActivity.pillRemindData;
                            Intrinsics.checkNotNull(pillRemindData7);
                            Intrinsics.checkNotNullParameter(pillRemindData7, "remindData");
                            RemindDataHelper.workHandler.post(new SavePillRemindTask(pillRemindData7));
                        }
                        // Reached only when all four checks pass; the return skips the error toast
                        // below.
                        Toast.makeText(addPillRemindActivity, addPillRemindActivity.getResources().getString(R.string.add_pill_remind_success), 0).show();
                        addPillRemindActivity.finish();
                        return;
                    }
                }
            }
        }
        // Shared exit for every failed check; the editor stays open so the user can correct the
        // field.
        Toast.makeText(addPillRemindActivity, resources.getString(messageId), 0).show();
    }

    public SavePillRemindClickListener(AddPillRemindActivity addPillRemindActivity) {
        this.activity = addPillRemindActivity;
    }
}
