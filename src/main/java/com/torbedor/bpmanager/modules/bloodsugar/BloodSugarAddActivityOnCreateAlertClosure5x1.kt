package com.torbedor.bpmanager.modules.bloodsugar

// Applies the picked level to the record and updates its status views.
internal class BloodSugarAddActivityOnCreateAlertClosure5x1(private val activity: BloodSugarAddActivity) : (Int) -> Unit {
    override fun invoke(level: Int) {
        // The level is set first because statusText and statusIcon are read from the record
        // afterwards and must reflect the new level.
        activity.record!!.level = level
        activity.binding.statusTextView.text = activity.record!!.statusText
        activity.binding.statusImageView.setImageResource(activity.record!!.statusIcon)
        activity.refresh()
    }
}
