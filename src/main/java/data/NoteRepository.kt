/*
 * Loads and saves the list of quick notes for each note type in MMKV, as one string joined with
 * "|" per type.
 */
package data

import android.content.Context
import com.calvidex.cnframework.mmkv.HBMMKV
import com.torbedor.bpmanager.modules.note.alert.NoteType

/** The quick notes offered for a kind of reading, stored joined with "|"; the defaults until saved. */
object NoteRepository {

    fun loadNotes(context: Context, type: NoteType): List<String> {
        val stored = HBMMKV.getString(type.mmkvKey, "")
        // An empty stored string, including one saved from an empty list, falls back to the
        // defaults.
        if (stored.isEmpty()) {
            return context.resources.getStringArray(type.defaultNotes).toList()
        }
        // Empty pieces are dropped, so "a||b" loads as a and b; a note that contains "|" comes
        // back as two notes.
        return stored.split("|").filter { it.isNotEmpty() }
    }

    fun saveNotes(notes: List<String>, type: NoteType) {
        HBMMKV.putString(type.mmkvKey, notes.joinToString("|"))
    }
}
