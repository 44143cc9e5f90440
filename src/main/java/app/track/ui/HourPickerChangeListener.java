/*
 * Reacts to hour changes in the edit screen's time picker. Only when the selected date is today
 * does it rebuild the minute picker, and then only when the picker moves onto or off the current
 * hour. The hour labels, a calendar for now, and the selected date are all captured at
 * construction.
 */
package app.track.ui;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.main.track.EditRecordActivity;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HourPickerChangeListener implements NumberPickerView.OnValueChangeListener {
    public final boolean isToday;
    public final List<String> hourRange;
    public final Calendar now;
    public final EditRecordActivity activity;
    public final int year;
    public final int month;
    public final int day;

    public HourPickerChangeListener(boolean isToday, List<String> hourRange, Calendar now, EditRecordActivity activity, int year, int month, int day) {
        this.isToday = isToday;
        this.hourRange = hourRange;
        this.now = now;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override // cn.carbswang.android.numberpickerview.library.NumberPickerView.OnValueChangeListener
    public final void onValueChange(NumberPickerView numberPickerView, int oldIndex, int newIndex) {
        boolean isToday = this.isToday;
        List<String> list = this.hourRange;
        Calendar calendar = this.now;
        EditRecordActivity editRecordActivity = this.activity;
        int year = this.year;
        int month = this.month;
        int day = this.day;
        int defaultIndex = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(list, "$hourRange");
        Intrinsics.checkNotNullParameter(editRecordActivity, "this$0");
        // calendar.get(11) is HOUR_OF_DAY, and the hour labels are parsed as integers, so they
        // must be plain numbers. Example at 14:xx: moving 13→14 or 14→15 calls setupMinutes with
        // 14 or 15, while 10→11, or any move on another day, changes nothing.
        if (isToday && (Integer.parseInt(list.get(newIndex)) == calendar.get(11) || Integer.parseInt(list.get(oldIndex)) == calendar.get(11))) {
            editRecordActivity.setupMinutes(year, month, day, Integer.parseInt(list.get(newIndex)));
        }
    }
}
