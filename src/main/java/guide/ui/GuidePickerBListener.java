/*
 * Value listener for a NumberPickerView on GuideActivity: each change overwrites
 * defaultRecord.diastolicBP with the new value, ignoring the old one, so the record holds the last
 * pick until GuideStartClickListener saves it.
 */
package guide.ui;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.modules.guide.GuideActivity;

public final class GuidePickerBListener implements NumberPickerView.OnValueChangeListener {

    public final GuideActivity activity;

    public GuidePickerBListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override // cn.carbswang.android.numberpickerview.library.NumberPickerView.OnValueChangeListener
    public final void onValueChange(NumberPickerView numberPickerView, int oldVal, int newVal) {
        GuideActivity guideActivity = this.activity;
        int defaultIndex = GuideActivity.defaultIndex;
        guideActivity.defaultRecord.diastolicBP = newVal;
    }
}
