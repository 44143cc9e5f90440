/*
 * Lets the user edit an ordered list of short note strings for one NoteType, loaded from
 * NoteRepository and shown as chips in a centred, wrapping RecyclerView. The activity owns the
 * notes list and the changed flag, and the inner adapter reads and mutates both, so adding,
 * deleting and reordering all act on one shared list. The save button, and the back arrow once
 * confirmed, hand that same list to NoteRepository.saveNotes, which runs only when changed is
 * true.
 */
package com.torbedor.bpmanager.modules.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityEditQuickNoteBinding
import com.torbedor.bpmanager.modules.note.alert.AddNoteAlert
import com.torbedor.bpmanager.modules.note.alert.NoteType
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.common.SimpleAlert
import data.NoteRepository
import statusbar.StatusBarUtils

class EditQuickNoteActivity : BaseActivity() {
    lateinit var binding: ActivityEditQuickNoteBinding

    /**
     * Set by every add, delete and move; it decides whether leaving the screen writes to the
     * repository or asks to save first.
     */
    var changed = false

    companion object

    private val adapter: NotesAdapter = NotesAdapter()
    private val notes: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditQuickNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no NoteType extra, or an extra of another type, onCreate stops here: the layout is
        // shown but no notes are loaded and no listeners are attached.
        val type = intent.getSerializableExtra("EXTRA_NOTE_TYPE") as? NoteType
            ?: return

        // Push the toolbar below the status bar
        val layoutParams = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = layoutParams

        binding.toolbar.setNavigationOnClickListener {
            // Leaving without edits skips the dialog; otherwise confirming saves and cancelling
            // discards, and both close the screen.
            if (!changed) {
                finish()
                return@setNavigationOnClickListener
            }
            val alert =
                SimpleAlert(this, getString(R.string.save_changes_desc), getString(R.string.confirm), getString(R.string.cancel))
            alert.confirmListener = {
                NoteRepository.saveNotes(notes, type)
                finish()
            }
            alert.cancelListener = {
                finish()
            }
            showDialog(alert)
        }
        // Listeners set up above capture the list itself, not a copy of it, so a later save writes
        // whatever the list holds at that moment.
        notes.addAll(NoteRepository.loadNotes(this, type))

        // Set up FlexboxLayoutManager
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }

        binding.notesRecyclerView.layoutManager = flexboxLayoutManager
        binding.notesRecyclerView.adapter = adapter

        // Attach the ItemTouchHelper to the RecyclerView
        val callback = SortTouchHelperCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.notesRecyclerView)

        binding.newNoteButtonLayout.setOnClickListener {
            val dialog = AddNoteAlert(this)
            dialog.setOnConfirm {
                // New notes go to the front, so the newest appears first; notifyDataSetChanged
                // rebinds every chip because all positions shift by one.
                notes.add(0, it)
                adapter.notifyDataSetChanged()
                changed = true
            }
            showDialog(dialog)
        }

        binding.saveButton.setOnClickListener {
            if (changed) {
                NoteRepository.saveNotes(notes, type)
            }
            finish()
        }

        HBAnalytics.logEvent(this, "edit_add_notes", "viewed")
    }

    inner class NotesAdapter : RecyclerView.Adapter<NotesAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drag_chip, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val note = notes[position]
            holder.noteTextView.text = note
            holder.deleteImageView.setOnClickListener {
                // The list may never become empty, so the last remaining note cannot be deleted.
                if (notes.size == 1) {
                    Toast.makeText(this@EditQuickNoteActivity, R.string.at_least_one_tag, Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                val alert = SimpleAlert(
                    this@EditQuickNoteActivity,
                    getString(R.string.delete_tag_sure),
                    getString(R.string.confirm),
                    getString(R.string.cancel)
                )
                // The index is read from the holder when the user confirms rather than captured at
                // bind time, because moves or other deletes may have shifted this chip since it
                // was bound.
                alert.confirmListener = {
                    notes.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                    notifyItemRangeChanged(
                        holder.adapterPosition,
                        notes.size - holder.adapterPosition
                    )
                    changed = true
                }
                alert.show()
            }
        }

        override fun getItemCount(): Int = notes.size

        /**
         * Reorders by removing the note and then inserting it at the target index; for example,
         * with [a, b, c], moveItem(0, 2) gives [b, c] and then [b, c, a].
         */
        fun moveItem(fromPosition: Int, toPosition: Int) {
            val movedItem = notes.removeAt(fromPosition)
            notes.add(toPosition, movedItem)
            notifyItemMoved(fromPosition, toPosition)
            changed = true
        }

        /**
         * Finds the chip's text and delete icon once per inflated view, so that rebinding only
         * updates their content.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val noteTextView: TextView = itemView.findViewById(R.id.noteTextView)
            val deleteImageView: ImageView = itemView.findViewById(R.id.deleteImageView)
        }
    }
}
