/*
 * Opens the note-editing panel when clicked. It shows an overlay view and the note layout, makes
 * the notes field editable and focused, and limits its input with a length filter. It then brings
 * up the keyboard and wires the overlay and both panel buttons to their own listeners.
 */
package app.track.ui

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.track.EditAddNotesActivity

class EditNotesClickListener(private val activity: EditAddNotesActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.findViewById<View>(R.id.viewOb).visibility = View.VISIBLE
        activity.findViewById<ConstraintLayout>(R.id.layNote).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.viewOb).setOnClickListener(EditNotesClickListener2(activity))
        // The field must be focusable before requestFocus is called, otherwise that call does
        // nothing.
        activity.findViewById<AppCompatEditText>(R.id.etNotes).isFocusable = true
        activity.findViewById<AppCompatEditText>(R.id.etNotes).isFocusableInTouchMode = true
        activity.findViewById<AppCompatEditText>(R.id.etNotes).requestFocus()
        val filter = NoteLengthFilter(activity)
        // Assigning filters replaces the whole array, so any filter set earlier on the field, such
        // as one from the layout, is dropped.
        activity.findViewById<AppCompatEditText>(R.id.etNotes).filters = arrayOf<InputFilter>(filter)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.findViewById<AppCompatEditText>(R.id.etNotes), 0)
        activity.findViewById<AppCompatTextView>(R.id.btnCancel).setOnClickListener(AddNotesClickListener(activity))
        activity.findViewById<AppCompatTextView>(R.id.btnConfirm).setOnClickListener(AddNoteClickListener(activity))
    }
}
