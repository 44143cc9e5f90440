/*
 * Keeps the note label, the activity's tag list and the record's note text in step after a note
 * selection.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import com.torbedor.bpmanager.R

// Receives the selected note tags and the free-text note, and shows how many notes are set.
internal class BloodSugarAddActivityOnCreateClosure8x1(private val activity: BloodSugarAddActivity) : (List<String>, String) -> Unit {
    override fun invoke(list: List<String>, other: String) {
        if (list.isEmpty() && other.isBlank()) {
            activity.binding.noteTextView.text = activity.resources.getString(R.string.note)
            activity.notes.clear()
            activity.record?.note = ""
        } else {
            // The free text counts as one note when it is not blank, so two tags plus "after meal"
            // shows 3.
            activity.binding.noteTextView.text =
                String.format(
                    activity.resources.getString(R.string.x_notes),
                    list.size + if (other.isBlank()) 0 else 1
                )
            // Clearing first replaces earlier tags instead of appending to them.
            activity.notes.clear()
            activity.notes.addAll(list)
            activity.record?.note = other
        }
    }
}
