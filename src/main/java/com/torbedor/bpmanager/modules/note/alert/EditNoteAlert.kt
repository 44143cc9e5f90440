/*
 * A bottom sheet for attaching notes to a reading: a flex-wrapped grid of quick-note chips loaded
 * from NoteRepository for the given NoteType, plus a free-text field. Tapping a chip toggles its
 * text in selectedNotes and redraws only that chip. The leading edit chip starts
 * EditQuickNoteActivity, and reloadNotes reads the list again so that changes made there show up.
 * setNoteText works before or after the sheet is shown, because onCreate copies noteText into the
 * field. Save hands a copy of the selection and the trimmed text to the listener, then dismisses.
 */
package com.torbedor.bpmanager.modules.note.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvidex.cnframework.common.SingleTopIntent
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertEditNoteBinding
import com.torbedor.bpmanager.databinding.ItemChipBinding
import com.torbedor.bpmanager.modules.note.EditQuickNoteActivity
import data.NoteRepository

/**
 * Picks quick notes (chips) and a free-text note for a reading. The first chip opens the quick-note
 * editor; save hands the chosen notes and the text back.
 */
class EditNoteAlert(context: Context, private val type: NoteType) : BottomSheetDialog(context) {

    interface OnNotesSelected {
        fun onSelected(notes: MutableList<String>, note: String)
    }

    /**
     * Kept across reloads. A selected note that is gone after reloadNotes stays in this list and
     * is still passed on save.
     */
    val selectedNotes: MutableList<String> = mutableListOf()
    /**
     * The quick notes as shown, offset by one in the adapter because position 0 is the edit chip.
     */
    private val notes = mutableListOf<String>()
    private var noteText = ""
    private var onNotesSelected: OnNotesSelected? = null
    /**
     * Null before onCreate, so until then setNoteText only stores the text in noteText.
     */
    private var binding: AlertEditNoteBinding? = null
    private val adapter = ChipAdapter()

    fun setOnNotesSelected(listener: OnNotesSelected) {
        onNotesSelected = listener
    }

    /**
     * Wraps the lambda in an OnNotesSelected, so save has a single call path for both setters.
     */
    fun setOnNotesSelected(listener: (List<String>, String) -> Unit) {
        onNotesSelected = object : OnNotesSelected {
            override fun onSelected(notes: MutableList<String>, note: String) = listener(notes, note)
        }
    }

    fun setNoteText(text: String) {
        noteText = text
        binding?.noteEditText?.setText(text)
    }

    /** Reads the quick notes again, e.g. after the editor changed them. */
    fun reloadNotes() {
        notes.clear()
        notes.addAll(NoteRepository.loadNotes(context, type))
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertEditNoteBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.noteEditText.setText(noteText)
        binding.quickNoteRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }
        binding.quickNoteRecyclerView.adapter = adapter
        reloadNotes()

        binding.saveButton.setOnClickListener {
            // Passes a copy, so later chip taps in this sheet don't change the list the listener
            // received.
            onNotesSelected?.onSelected(selectedNotes.toMutableList(), binding.noteEditText.text?.toString()?.trim() ?: "")
            dismiss()
        }
    }

    /** Position 0 is the edit chip, then one chip per quick note. */
    inner class ChipAdapter : RecyclerView.Adapter<ChipAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * One extra row for the edit chip. With 3 notes, positions 0 to 3 exist, and position 2
         * shows notes[1].
         */
        override fun getItemCount(): Int = notes.size + 1

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val chip = holder.binding
            if (position == 0) {
                // Views are recycled, so both branches set visibility, background and click
                // listener every time.
                chip.editImageView.visibility = View.VISIBLE
                chip.space.visibility = View.VISIBLE
                chip.noteTextView.setText(R.string.edit_notes)
                chip.root.setBackgroundResource(R.drawable.bg_chip_edit)
                chip.root.setOnClickListener {
                    context.startActivity(
                        SingleTopIntent(context, EditQuickNoteActivity::class.java).putExtra("EXTRA_NOTE_TYPE", type)
                    )
                }
                return
            }
            val note = notes[position - 1]
            chip.editImageView.visibility = View.GONE
            chip.space.visibility = View.GONE
            chip.noteTextView.text = note
            chip.root.setBackgroundResource(if (note in selectedNotes) R.drawable.bg_chip_selected else R.drawable.bg_chip_unselected)
            chip.root.setOnClickListener {
                // remove returns false when the note was not selected, so one call toggles it: an
                // unselected note is added and a selected one is removed.
                if (!selectedNotes.remove(note)) selectedNotes.add(note)
                // bindingAdapterPosition is read at click time, because the position given at bind
                // time can be stale by then.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        inner class ViewHolder(val binding: ItemChipBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
