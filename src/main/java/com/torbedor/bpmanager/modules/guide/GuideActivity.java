package com.torbedor.bpmanager.modules.guide;

import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import app.dialog.util.BaseActivity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import guide.ui.GuideForgetClickListener;
import guide.ui.GuidePickerAListener;
import guide.ui.GuidePickerBListener;
import guide.ui.GuidePickerCListener;
import guide.ui.GuideStartClickListener;

/**
 * First-start guide: the user picks a first reading, "start now" stores it and opens the main
 * screen, "later" opens it without a record.
 */
public final class GuideActivity extends BaseActivity {
    public static int defaultIndex;

    /** The reading the pickers show; stored by "start now" with the time the guide opened. */
    public final BPRecord defaultRecord = new BPRecord(120, 80, 70, System.currentTimeMillis(), "");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setupPicker(R.id.guideSystolicPicker, 20, 300, defaultRecord.systolicBP, new GuidePickerAListener(this));
        setupPicker(R.id.guideDiastolicPicker, 20, 300, defaultRecord.diastolicBP, new GuidePickerBListener(this));
        setupPicker(R.id.guidePulsePicker, 20, 200, defaultRecord.pulse, new GuidePickerCListener(this));
        findViewById(R.id.guideStartButton).setOnClickListener(new GuideStartClickListener(this));
        findViewById(R.id.guideForgetButton).setOnClickListener(new GuideForgetClickListener(this));
    }

    /** As on the record screen: the picker's value is the reading itself. */
    private void setupPicker(int id, int min, int max, int value, NumberPickerView.OnValueChangeListener listener) {
        String[] values = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            values[i - min] = String.valueOf(i);
        }
        NumberPickerView picker = findViewById(id);
        picker.setContentTextTypeface(ResourcesCompat.getFont(this, R.font.rubik_medium));
        picker.setDisplayedValues(values);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(listener);
    }
}
