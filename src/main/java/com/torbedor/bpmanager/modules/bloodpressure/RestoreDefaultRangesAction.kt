package com.torbedor.bpmanager.modules.bloodpressure

import android.widget.Toast
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier

class RestoreDefaultRangesAction(
    private val activity: BloodPressureRangeSettingActivity
): () -> Unit {
    /**
     * Defaults are restored before populateRanges so the reload and list refresh show them. The
     * toast comes last.
     */
    override fun invoke() {
        BloodPressureClassifier.setDefaultLimit()
        activity.populateRanges()
        activity.adapter.notifyDataSetChanged()
        Toast.makeText(activity, "恢复默认值成功", Toast.LENGTH_SHORT).show()
    }
}
