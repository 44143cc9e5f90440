/*
 * Receives the time picked in the editor's TimePickerDialog and stores the hour and minute on the
 * activity, for the save handler and for the next time the picker opens. It also shows the time in
 * white in the reminder time text view.
 */
package app.remind.pill.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddPillRemindActivity activity;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AddPillRemindActivity addPillRemindActivity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(addPillRemindActivity, "this$0");
        // These fields, not the text shown, are what the save handler turns into the stored time.
        addPillRemindActivity.reminderHour = hourOfDay;
        addPillRemindActivity.reminderMinute = minute;
        // A Calendar holding the picked hour and minute gives SimpleDateFormat a Date to render.
        // The pattern puts the AM/PM marker before a two-digit 12-hour clock, so 14:05 shows as
        // "PM 02:05" in an English locale.
        Calendar instance = Calendar.getInstance();
        instance.set(11, hourOfDay);
        instance.set(12, minute);
        ((TextView) addPillRemindActivity.findCachedView(R.id.remindTimeTextView)).setText(new SimpleDateFormat("aaa hh:mm", Locale.getDefault()).format(instance.getTime()));
        ((TextView) addPillRemindActivity.findCachedView(R.id.remindTimeTextView)).setTextColor(addPillRemindActivity.getResources().getColor(R.color.white));
    }

    public TimeSetListener(AddPillRemindActivity addPillRemindActivity) {
        this.activity = addPillRemindActivity;
    }
}
