/*
 * Restores the default blood-pressure thresholds in one tap. It writes fixed systolic/diastolic
 * pairs for hypotension through hypertension level three, posts a SyncPlaceholder event, refreshes
 * the screen's rows and confirms with a toast.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.Toast;

import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity;

import app.bp.track.storage.BloodPressureThresholdsKt;
import app.bp.track.storage.SyncPlaceholder;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * 恢复默认值
 */
public final class ResetBloodPressureRangeListener implements View.OnClickListener {
    public final SettingBPRangeActivity activity;

    public ResetBloodPressureRangeListener(SettingBPRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingBPRangeActivity this$0 = activity;
        int i = SettingBPRangeActivity.DEFAULT_FLAG;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Defaults are written as they stand, unlike the save listener, which adds 1 to entered
        // values for every category above hypotension; elevated, for example, is stored here as
        // 120/80.
        BloodPressureThresholdsKt.setHypertension3Systolic(180);
        BloodPressureThresholdsKt.setHypertension3Diastolic(110);
        BloodPressureThresholdsKt.setHypertension2Systolic(160);
        BloodPressureThresholdsKt.setHypertension2Diastolic(100);
        BloodPressureThresholdsKt.setHypertension1Systolic(140);
        BloodPressureThresholdsKt.setHypertension1Diastolic(90);
        BloodPressureThresholdsKt.setElevatedSystolic(120);
        BloodPressureThresholdsKt.setElevatedDiastolic(80);
        BloodPressureThresholdsKt.setHypotensionSystolic(90);
        BloodPressureThresholdsKt.setHypotensionDiastolic(60);

        EventBus.getDefault().post(new SyncPlaceholder());

        // No validation runs on this path, unlike saving, so the defaults are stored
        // unconditionally.
        this$0.populateItems();

        Toast.makeText(this$0, "恢复默认值成功", Toast.LENGTH_SHORT).show();
    }
}
