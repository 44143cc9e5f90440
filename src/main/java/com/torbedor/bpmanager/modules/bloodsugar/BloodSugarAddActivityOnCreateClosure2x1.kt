package com.torbedor.bpmanager.modules.bloodsugar

import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper

// Saves the record being edited and closes the screen.
internal class BloodSugarAddActivityOnCreateClosure2x1(private val activity: BloodSugarAddActivity) : (() -> Unit) {
    override fun invoke() {
        // The record must already be set, since the non-null assertion throws otherwise; saving
        // comes before finish so the screen closes only after the write call returns.
        BSRecordHelper.save(activity.record!!)
        activity.finish()
    }
}
