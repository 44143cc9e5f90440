package com.torbedor.bpmanager.modules.bloodsugar

// Applies the picked level to the record and updates its status views.
internal class BloodSugarAddActivityOnCreateAlertClosure5x1(private val activity: BloodSugarAddActivity) : (Int) -> Unit {
    override fun invoke(level: Int) {
        // The level is set first because title and iconRes are read from the record
        // afterwards and must reflect the new level.
        activity.record!!.status = level
        activity.binding.statusTextView.text = activity.record!!.title
        activity.binding.statusImageView.setImageResource(activity.record!!.iconRes)
        activity.updateStatusLabel()
    }
}
