/*
 * Copies each new value chosen on the systolic picker into the edited record and refreshes the
 * activity's status display.
 */
package app.track.ui;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import kotlin.jvm.internal.Intrinsics;

public final class SystolicPickListener implements NumberPickerView.OnValueChangeListener {
    public final EditRecordActivity activity;

    public SystolicPickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override // cn.carbswang.android.numberpickerview.library.NumberPickerView.OnValueChangeListener
    public final void onValueChange(NumberPickerView numberPickerView, int i, int i2) {
        EditRecordActivity this$0 = this.activity;
        int i3 = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BPRecord bPRecord = this$0.record;
        Intrinsics.checkNotNull(bPRecord);
        // Stored with no check against the diastolic value, since the save handler rejects a
        // systolic value that is not above it; the record must be non-null.
        bPRecord.systolicBP = i2;
        this$0.updateStatus();
    }
}
