/*
 * A click handler that toggles one tag in the dialog's selection and updates the look of its tag
 * view to match. The selection set, not the view, decides the new state, so the background always
 * follows membership in selectedTags.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class TagToggleClickListener implements View.OnClickListener {
    public final EditNoteDialog dialog;
    public final String note;
    public final EditNoteDialog.NoteTagAdapter.NoteTagViewHolder holder;

    public TagToggleClickListener(EditNoteDialog dialog, String note, EditNoteDialog.NoteTagAdapter.NoteTagViewHolder holder) {
        this.dialog = dialog;
        this.note = note;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The dialog, note and holder are fixed when the listener is made. A recycled holder needs
        // a new listener for its new note.
        EditNoteDialog dialog = this.dialog;
        String note = this.note;
        EditNoteDialog.NoteTagAdapter.NoteTagViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(note, "$note");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Selected tags are removed and get the unselected background. The early return stops the
        // add path below from running.
        if (dialog.selectedTags.contains(note)) {
            holder.container.setBackgroundResource(R.drawable.tag_bg_unselected);
            dialog.selectedTags.remove(note);
            return;
        }
        holder.container.setBackgroundResource(R.drawable.tag_bg_selected);
        // This path runs only when the tag is absent, so one click adds a tag at most once.
        dialog.selectedTags.add(note);
    }
}
