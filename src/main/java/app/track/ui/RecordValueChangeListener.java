/*
 * Copies each new picker value straight into the pulse field of the record being edited; no other
 * field is touched.
 */
package app.track.ui;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import kotlin.jvm.internal.Intrinsics;

public final class RecordValueChangeListener implements NumberPickerView.OnValueChangeListener {
    public final EditRecordActivity activity;

    public RecordValueChangeListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override // cn.carbswang.android.numberpickerview.library.NumberPickerView.OnValueChangeListener
    public final void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
        EditRecordActivity editRecordActivity = this.activity;
        int defaultIndex = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(editRecordActivity, "this$0");
        BPRecord bPRecord = editRecordActivity.record;
        // The activity's record must be non-null whenever this picker changes; checkNotNull throws
        // otherwise.
        Intrinsics.checkNotNull(bPRecord);
        bPRecord.pulse = newValue;
    }
}
