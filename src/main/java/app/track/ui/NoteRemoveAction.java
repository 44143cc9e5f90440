/*
 * Removes one note from the notes-editing activity when invoked. It drops the entry at the
 * holder's adapter position, notifies the adapter of the removal and of the shifted items after
 * it, and sets the activity's noteInputVisible flag to true.
 */
package app.track.ui;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteRemoveAction extends Lambda implements Function0 {
    public final EditAddNotesActivity activity;
    public final EditAddNotesActivity.NotesAdapter.NoteViewHolder holder;
    public final EditAddNotesActivity.NotesAdapter adapter;

    public NoteRemoveAction(EditAddNotesActivity activity, EditAddNotesActivity.NotesAdapter.NoteViewHolder holder, EditAddNotesActivity.NotesAdapter adapter) {
        super(0);
        this.activity = activity;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        // getAdapterPosition is read once before the removal, so the notify calls use the same
        // index.
        int position = holder.getAdapterPosition();
        // The position must be read before the removal, because the later notify calls need the
        // index the item had.
        activity.notes.remove(position);
        adapter.notifyItemRemoved(position);
        // Items after the removed one move up by one. With 5 notes and position 1 removed, 4
        // remain, so the changed range starts at 1 with count 3 and covers the items now at 1 to
        // 3.
        adapter.notifyItemRangeChanged(position, activity.notes.size() - position);
        activity.noteInputVisible = true;
        return Unit.INSTANCE;
    }
}
