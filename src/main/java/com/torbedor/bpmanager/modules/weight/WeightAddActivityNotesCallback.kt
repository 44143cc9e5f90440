/*
 * A callback that stores the chosen notes list and free-text note in the activity and its record.
 * When both are empty, the label shows the plain note string. Otherwise it shows a count; for
 * example, two list items plus non-blank text gives 3.
 */
package com.torbedor.bpmanager.modules.weight

import com.torbedor.bpmanager.R

internal class WeightAddActivityNotesCallback(private val activity: WeightAddActivity) : (List<String>, String) -> Unit {
    override fun invoke(notes: List<String>, note: String) {
        if (notes.isEmpty() && note.isBlank()) {
            activity.binding.noteTextView.text = activity.resources.getString(R.string.note)
            activity.notes.clear()
            activity.record.note = ""
        } else {
            val text = activity.binding.noteTextView
            val str = activity.resources.getString(R.string.x_notes)
            val count = notes.size + if (note.isBlank()) 0 else 1
            text.text = String.format(str, count)
            activity.notes.clear()
            activity.notes.addAll(notes)
            activity.record.note = note
        }
    }
}
