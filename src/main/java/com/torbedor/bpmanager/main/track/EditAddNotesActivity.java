/*
 * Screen for editing a list of note strings. The stored list is loaded into notes in onCreate and
 * shown through NotesAdapter, which reads notes by position. The close, save and add listeners,
 * the delete listener on each row and the global layout listener all receive this activity, so
 * they share notes, notesAdapter and the cached views. ItemTouchHelper passes drag gestures on the
 * list to NoteDragCallback, which is given the adapter. hideNoteInput hides the input panel and
 * clears its text.
 */
package com.torbedor.bpmanager.main.track;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseActivity;
import app.track.ui.DeleteTagClickListener;
import app.track.ui.EditNotesClickListener;
import app.track.ui.KeyboardLayoutListener;
import app.track.ui.NoteDragCallback;
import app.track.ui.NoteUtilsKt;
import app.track.ui.NotesSaveClickListener;
import app.track.ui.SaveNotesClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the note tags offered when recording: add (up to 20 characters, no "|"), delete (at least
 * one stays), drag to reorder. The list is stored under MMKV_CAN_SELECTED_NOTES on save.
 */
public final class EditAddNotesActivity extends BaseActivity {
    public static int defaultIndex;

    /**
     * This list is the only data the adapter reads, for both the item count and the row text. Code
     * that changes it must notify the adapter, as RecyclerView requires, or the list on screen and
     * the data drift apart.
     */
    public final List<String> notes = new ArrayList<>();
    /**
     * Filled lazily by findViewCached, keyed by view ID.
     */
    public final Map<Integer, View> viewCache = new LinkedHashMap<>();
    public NotesAdapter notesAdapter;
    /** True once the list differs from the stored one, so leaving asks whether to save. */
    public boolean noteInputVisible;
    /** The visible window height before the keyboard opened; 0 until the first layout. */
    public int selectedIndex;

    /**
     * Returns the view for id and calls findViewById only the first time it succeeds. A null
     * result is not stored, so a view that is not found is looked up again on the next call.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /** Closes the input panel and its keyboard, and empties the field. */
    public final void hideNoteInput() {
        AppCompatEditText input = (AppCompatEditText) findViewCached(R.id.etNotes);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the edit text identifies the window whose keyboard should close; 0
        // passes no extra flags.
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        // Clearing the field means the panel starts empty the next time it is shown.
        input.setText("");
        findViewCached(R.id.viewOb).setVisibility(View.GONE);
        findViewCached(R.id.layNote).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_add_notes);
        // The notes are loaded before the adapter is created and attached, so the first layout
        // already shows them.
        notes.addAll(NoteUtilsKt.loadSelectedNotes(this));
        notesAdapter = new NotesAdapter(this);
        RecyclerView list = (RecyclerView) findViewCached(R.id.notesRecyclerView);
        list.setAdapter(notesAdapter);
        // ItemTouchHelper listens for touch gestures on the rows and hands them to
        // NoteDragCallback.
        new ItemTouchHelper(new NoteDragCallback(notesAdapter)).attachToRecyclerView(list);
        // Each listener gets the activity itself, which gives it access to notes, notesAdapter and
        // findViewCached.
        findViewCached(R.id.closeButton).setOnClickListener(new SaveNotesClickListener(this));
        findViewCached(R.id.saveButton).setOnClickListener(new NotesSaveClickListener(this));
        findViewCached(R.id.addNoteButton).setOnClickListener(new EditNotesClickListener(this));
        // The layout listener is added to the root container's ViewTreeObserver, so it runs after
        // every layout pass of the screen.
        findViewCached(R.id.root_edit_note_container).getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
        /**
         * The adapter also keeps an explicit reference to the activity, and all of its reads of
         * notes go through it.
         */
        public final EditAddNotesActivity activity;

        public NotesAdapter(EditAddNotesActivity activity) {
            this.activity = activity;
        }

        @Override
        public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_note, parent, false));
        }

        @Override
        public void onBindViewHolder(NoteViewHolder holder, int position) {
            // position indexes activity.notes directly, so it must be within the list's current
            // size; a position past the end throws IndexOutOfBoundsException.
            holder.noteText.setText(activity.notes.get(position));
            // A new listener is set on every bind and replaces the one from the holder's earlier
            // row. It receives the holder and the adapter, not a fixed position.
            holder.deleteButton.setOnClickListener(new DeleteTagClickListener(activity, holder, this));
        }

        @Override
        public int getItemCount() {
            return activity.notes.size();
        }

        public final class NoteViewHolder extends RecyclerView.ViewHolder {
            public final TextView noteText;
            public final View deleteButton;

            public NoteViewHolder(View itemView) {
                super(itemView);
                noteText = itemView.findViewById(R.id.noteTextView);
                deleteButton = itemView.findViewById(R.id.deleteNoteButton);
            }
        }
    }
}
