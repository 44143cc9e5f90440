/*
 * Rebuilds the edit screen's month and day pickers when the year picker moves onto or off the
 * current year. Moves between two other years leave them unchanged.
 */
package app.track.ui;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.main.track.EditRecordActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class YearPickerChangeListener implements NumberPickerView.OnValueChangeListener {
    public final List<String> yearRange;
    public final int currentYear;
    public final EditRecordActivity activity;

    public YearPickerChangeListener(List<String> yearRange, int currentYear, EditRecordActivity editRecordActivity) {
        this.yearRange = yearRange;
        this.currentYear = currentYear;
        this.activity = editRecordActivity;
    }

    @Override // cn.carbswang.android.numberpickerview.library.NumberPickerView.OnValueChangeListener
    public final void onValueChange(NumberPickerView numberPickerView, int oldIndex, int newIndex) {
        List<String> list = this.yearRange;
        int currentYear = this.currentYear;
        EditRecordActivity editRecordActivity = this.activity;
        int defaultIndex = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(list, "$yearRange");
        Intrinsics.checkNotNullParameter(editRecordActivity, "this$0");
        // Compares labels to String.valueOf(currentYear) as text, so year labels must be written
        // exactly that way. With current year Y, moving Y-1→Y or Y→Y-1 calls setupMonthDay with
        // the new year; Y-2→Y-1 changes nothing.
        if (Intrinsics.areEqual(list.get(oldIndex), String.valueOf(currentYear)) || Intrinsics.areEqual(list.get(newIndex), String.valueOf(currentYear))) {
            editRecordActivity.setupMonthDay(Integer.parseInt(list.get(newIndex)));
        }
    }
}
