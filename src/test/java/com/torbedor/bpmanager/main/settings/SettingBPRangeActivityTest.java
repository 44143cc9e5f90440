/*
 * Edits the six blood-pressure bands on the threshold screen through the EditText fields of the
 * RecyclerView rows, then saves or resets. The results are read back from the stored threshold
 * getters. A valid save moves the next band's lower bound to one above the edited upper bound. A
 * refused save shows the first error found and leaves the stored values as they were, and the
 * reset link restores the defaults.
 */
package com.torbedor.bpmanager.main.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.bp.track.storage.BloodPressureThresholdsKt;

@RunWith(RobolectricTestRunner.class)
public class SettingBPRangeActivityTest {

    private SettingBPRangeActivity open() {
        // The activity is made visible so the RecyclerView lays out its rows; before that, no view
        // holder exists to type into.
        SettingBPRangeActivity activity = Robolectric.buildActivity(SettingBPRangeActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Types into the systolic (sys) or diastolic field of one band's row. */
    private static void type(SettingBPRangeActivity activity, int row, boolean sys, String text) {
        // a save or reset rebinds the rows on the next layout pass
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row has
        // to be one of the rows on screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        ((EditText) holder.itemView.findViewById(sys ? R.id.bpSysEditText : R.id.bpDiaEditText)).setText(text);
    }

    @Test
    public void savesValidThresholds() {
        SettingBPRangeActivity activity = open();
        // Six bands appear in the list: row 0 is hypotension, row 1 normal and row 2 elevated.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // the normal band now ends at 124/84, so elevated starts at 125/85
        type(activity, 1, true, "124");
        type(activity, 1, false, "84");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(125, BloodPressureThresholdsKt.getElevatedSystolic());
        assertEquals(85, BloodPressureThresholdsKt.getElevatedDiastolic());
        // The hypertension stage 1 systolic bound was not edited and stays at 140.
        assertEquals(140, BloodPressureThresholdsKt.getHypertension1Systolic());
    }

    @Test
    public void refusesOutOfOrderBandsAndResetsToDefaults() {
        SettingBPRangeActivity activity = open();
        // elevated would end below where normal ends
        type(activity, 2, true, "110");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("偏高：收缩压值范围错误", ShadowToast.getTextOfLatestToast());
        // The refused save changed nothing stored: hypertension stage 1 is still 140.
        assertEquals(140, BloodPressureThresholdsKt.getHypertension1Systolic());

        // systolic not above diastolic in the first band: nothing is saved
        type(activity, 0, true, "50");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("低血压：收缩压值应大于舒张压值", ShadowToast.getTextOfLatestToast());
        // The hypotension systolic bound stays at 90 because the whole save is refused.
        assertEquals(90, BloodPressureThresholdsKt.getHypotensionSystolic());

        // The value is changed directly in storage, so the reset has something to undo: 200 goes
        // back to 180.
        BloodPressureThresholdsKt.setHypertension3Systolic(200);
        activity.findViewById(R.id.deleteTextView).performClick();
        assertEquals("恢复默认值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(180, BloodPressureThresholdsKt.getHypertension3Systolic());
    }
}
