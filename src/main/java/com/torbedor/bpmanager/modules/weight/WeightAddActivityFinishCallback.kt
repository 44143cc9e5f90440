/*
 * A callback that first saves the activity's current record through WeightRecordHelper and then
 * closes the activity.
 */
package com.torbedor.bpmanager.modules.weight

import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper

internal class WeightAddActivityFinishCallback(private val weightAddActivity: WeightAddActivity) : () -> Unit {
    override fun invoke() {
        val record = weightAddActivity.record
        WeightRecordHelper.saveRecord(record)
        weightAddActivity.finish()
    }
}
