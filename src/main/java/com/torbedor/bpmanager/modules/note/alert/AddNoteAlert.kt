/*
 * A bottom sheet that opens fully expanded and collects one piece of note text for the callback
 * set through setOnConfirm. Cancel only dismisses, and save trims the text before checking it.
 */
package com.torbedor.bpmanager.modules.note.alert

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertAddNoteBinding

/** Asks for the text of a new quick note; save hands it on, an empty text is refused. */
class AddNoteAlert(context: Context) : BottomSheetDialog(context) {

    /**
     * Null until setOnConfirm is called. A save with no callback set still dismisses the sheet,
     * and the text goes nowhere.
     */
    private var onConfirm: ((String) -> Unit)? = null

    fun setOnConfirm(listener: (String) -> Unit) {
        onConfirm = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertAddNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.cancelTextView.setOnClickListener { dismiss() }
        binding.saveTextView.setOnClickListener {
            // Leading and trailing spaces are trimmed, so an entry of only spaces counts as empty
            // and keeps the sheet open with a toast.
            val text = binding.noteEditText.text?.toString()?.trim() ?: ""
            if (text.isEmpty()) {
                Toast.makeText(context, R.string.note_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onConfirm?.invoke(text)
            dismiss()
        }
    }
}
