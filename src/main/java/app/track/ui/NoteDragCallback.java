/*
 * Drag handler for the note list in EditAddNotesActivity. onMove reorders the activity's notes
 * list to match the dragged row and marks the notes as changed, while onChildDraw fades a row as
 * it is swiped.
 */
package app.track.ui;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

public class NoteDragCallback extends ItemTouchHelper.Callback {
    public final EditAddNotesActivity.NotesAdapter adapter;

    public NoteDragCallback(EditAddNotesActivity.NotesAdapter notesAdapter) {
        this.adapter = notesAdapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f2, float f3, int i2, boolean z) {
        // Action state 1 is a swipe: fade the item out as it moves sideways
        if (i2 == 1) {
            // Alpha falls with distance: a row 1080 pixels wide that has moved 540 pixels either
            // way is drawn at alpha 0.5.
            float abs = 1.0f - (Math.abs(f2) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(abs);
            viewHolder.itemView.setTranslationX(f2);
            return;
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, f2, f3, i2, z);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 15 combines the up, down, left and right flags, so a row can be dragged in any
        // direction; the swipe flags are 0.
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Rows of different view types are never swapped.
        if (viewHolder.getItemViewType() != viewHolder2.getItemViewType()) {
            return false;
        }
        EditAddNotesActivity.NotesAdapter notesAdapter = this.adapter;
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        // Removing and then inserting moves one item. With [A, B, C] and a drag from 0 to 2,
        // removing A leaves [B, C], and inserting at 2 gives [B, C, A].
        notesAdapter.activity.notes.add(adapterPosition2, notesAdapter.activity.notes.remove(adapterPosition));
        notesAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
        // Sets the flag SaveNotesClickListener checks, so leaving the screen asks whether to save.
        notesAdapter.activity.noteInputVisible = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i2) {
    }
}
