/*
 * Rebuilds the hour picker of the record editor when the month-day picker moves onto or off the
 * date held by the captured calendar. Entries of the month-day list are "M-D" strings, and the
 * picker's old and new values are used as indices into that list.
 */
package app.track.ui;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.main.track.EditRecordActivity;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MonthDayPickListener implements NumberPickerView.OnValueChangeListener {
    public final EditRecordActivity activity;
    public final Calendar calendar;
    public final List<String> monthDayRange;
    /**
     * When false, every change is ignored.
     */
    public final boolean useMonthDayRange;
    public final int yearPosition;

    public MonthDayPickListener(boolean z, Calendar calendar, List<String> list, EditRecordActivity editRecordActivity, int i) {
        this.useMonthDayRange = z;
        this.calendar = calendar;
        this.monthDayRange = list;
        this.activity = editRecordActivity;
        this.yearPosition = i;
    }

    @Override // cn.carbswang.android.numberpickerview.library.NumberPickerView.OnValueChangeListener
    public final void onValueChange(NumberPickerView numberPickerView, int i, int i2) {
        boolean z = this.useMonthDayRange;
        Calendar calendar = this.calendar;
        List monthDayRange = this.monthDayRange;
        EditRecordActivity this$0 = this.activity;
        int i3 = this.yearPosition;
        int i4 = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(monthDayRange, "$monthDayRange");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            StringBuilder sb = new StringBuilder();
            // Calendar months start at 0, so the key is month+1 and the day without padding, for
            // example "6-7".
            sb.append(calendar.get(2) + 1);
            sb.append('-');
            sb.append(calendar.get(5));
            String sb2 = sb.toString();
            // With the key "6-7", moving from "6-6" to "6-7" calls setupHours(yearPosition, 5, 7)
            // and moving back calls it with 5 and 6; moving from "6-5" to "6-6" does nothing.
            if (Intrinsics.areEqual(monthDayRange.get(i2), sb2) || Intrinsics.areEqual(monthDayRange.get(i), sb2)) {
                List split$default = StringsKt.split((String) monthDayRange.get(i2), new String[]{"-"}, false, 0);
                // Both parts of the new entry must parse as integers, or NumberFormatException is
                // thrown.
                this$0.setupHours(i3, Integer.parseInt((String) split$default.get(0)) - 1, Integer.parseInt((String) split$default.get(1)));
            }
        }
    }
}
