/*
 * Receives the picked time and stores the hour and minute on the activity, where
 * SaveRemindClickListener reads them. It then shows the time in a text view as a day-period marker
 * followed by a 12-hour clock time.
 */
package e.j.a.k.remind.listener;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddBPMeasureRemindActivity activity;

    public TimeSetListener(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        AddBPMeasureRemindActivity activity = this.activity;
        int i3 = AddBPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The picker reports the hour from 0 to 23, so activity.hour stays in 24-hour form even
        // though the label shows 12-hour time.
        activity.hour = i;
        activity.minute = i2;
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; the date and seconds keep
        // the current values and do not affect the label.
        calendar.set(11, i);
        calendar.set(12, i2);
        // For hour 14 and minute 5 this pattern gives a marker such as PM followed by 02:05; the
        // marker's wording follows the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("aaa hh:mm", Locale.getDefault());
        ((TextView) activity.findCachedView(2131362597)).setText(simpleDateFormat.format(calendar.getTime()));
        ((TextView) activity.findCachedView(2131362597)).setTextColor(activity.getResources().getColor(R.color.white));
    }
}
