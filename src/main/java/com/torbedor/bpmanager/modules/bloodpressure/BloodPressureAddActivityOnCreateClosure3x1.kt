/*
 * Applies the chosen tags and free-text note to the activity, updating the note label, the notes
 * list and the record's note together.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.R

internal class BloodPressureAddActivityOnCreateClosure3x1(private val activity: BloodPressureAddActivity) : (List<String>, String) -> Unit {

    override fun invoke(tags: List<String>, note: String) {
        // When both are empty, the label falls back to the plain note title.
        if (tags.isEmpty() && note.isBlank()) {
            activity.binding.noteTextView.setText(activity.resources.getString(R.string.note))
            activity.notes.clear()
            activity.record.note = ""
        } else {
            // A non-blank free-text note counts as one more entry
            activity.binding.noteTextView.setText(activity.resources.getString(R.string.x_notes).format(tags.size + if (note.isBlank()) 0 else 1))
            // Clearing first makes the tags replace, not append to, earlier ones.
            activity.notes.clear()
            activity.notes.addAll(tags)
            activity.record.note = note
        }
    }

}
