/*
 * Posts a BPDataChangedEvent on the default EventBus, then reloads the activity's ranges and
 * refreshes the adapter so the list redraws with the reloaded values.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.modules.bloodpressure.data.BPDataChangedEvent
import org.greenrobot.eventbus.EventBus

class ResetRangeAction(
    private val activity: BloodPressureRangeSettingActivity,
    private val adapter: BloodPressureRangeSettingActivity.SettingBPRangeAdapter
): () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(BPDataChangedEvent())
        activity.populateRanges()
        adapter.notifyDataSetChanged()
    }
}
