package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.modules.bloodpressure.data.BPDataChangedEvent
import r7.c_2

class ResetRangeAction(
    private val activity: BloodPressureRangeSettingActivity,
    private val adapter: BloodPressureRangeSettingActivity.SettingBPRangeAdapter
): () -> Unit {
    override fun invoke() {
        c_2.c().k(BPDataChangedEvent())
        // Ranges are reloaded before notifyDataSetChanged so the list redraws from the reloaded
        // values.
        activity.reloadRanges()
        adapter.notifyDataSetChanged()
    }
}
