/*
 * Saves the activity's current record through BPRecordHelper, then closes the activity.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper

internal class BloodPressureAddActivityOnCreateClosure2x1(private val activity: BloodPressureAddActivity) : () -> Unit {

    override fun invoke() {
        // Throws if record is null, before any save happens.
        BPRecordHelper.save(activity.record!!)
        activity.finish()
    }

}
