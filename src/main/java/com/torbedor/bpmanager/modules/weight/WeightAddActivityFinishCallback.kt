package com.torbedor.bpmanager.modules.weight

import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper

internal class WeightAddActivityFinishCallback(private val weightAddActivity: WeightAddActivity) : () -> Unit {
    override fun invoke() {
        // The record must be non-null. A null throws before anything is saved.
        val record = weightAddActivity.getRecord()!!
        WeightRecordHelper.saveRecord(record)
        weightAddActivity.finish()
    }
}
