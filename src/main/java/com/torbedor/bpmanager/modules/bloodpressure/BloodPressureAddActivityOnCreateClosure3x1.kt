package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.R

internal class BloodPressureAddActivityOnCreateClosure3x1(private val activity: BloodPressureAddActivity) : (List<String>, String) -> Unit {

    override fun invoke(tags: List<String>, note: String) {
        // With no tags and a blank note, the label falls back to the default text and the stored
        // notes become empty.
        if (tags.isEmpty() && note.isBlank()) {
            activity.binding.note.setText(activity.resources.getString(R.string.note))
            activity.selectedTags.clear()
            activity.record?.notes = ""
        } else {
            // A non-blank free-text note counts as one more entry
            activity.binding.note.setText(activity.resources.getString(R.string.x_notes).format(tags.size + if (note.isBlank()) 0 else 1))
            // Clearing first makes the chosen tags replace the previous selection rather than add
            // to it.
            activity.selectedTags.clear()
            activity.selectedTags.addAll(tags)
            // When record is null, only the label and tag selection change; the note is not kept.
            activity.record?.notes = note
        }
    }

}
