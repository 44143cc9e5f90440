/*
 * Each reading type names the MMKV key its quick-note list is stored under and a string-array
 * resource of default notes. Changing a key leaves lists saved under the old key unread.
 */
package com.torbedor.bpmanager.modules.note.alert

import com.torbedor.bpmanager.R

/**
 * Whose quick notes: each kind of reading keeps its own list under its MMKV key. Blood pressure
 * shares the main version's list.
 */
enum class NoteType(val mmkvKey: String, val defaultNotes: Int) {
    BLOODPRESSURE("MMKV_CAN_SELECTED_NOTES", R.array.default_notes),
    BLOODSUGAR("MMKV_CAN_SELECTED_BLOODSUGAR_NOTES", R.array.default_bloodsugar_notes),
    WEIGHT("MMKV_CAN_SELECTED_WEIGHT_NOTES", R.array.default_weight_notes)
}
