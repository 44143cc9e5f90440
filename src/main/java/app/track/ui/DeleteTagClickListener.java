/*
 * Handles the delete button on one note row in EditAddNotesActivity. The last remaining note
 * cannot be removed. Otherwise a confirmation dialog is shown, and NoteRemoveAction, the confirm
 * callback, gets the activity, row holder and adapter captured here.
 */
package app.track.ui;

import android.view.View;
import android.widget.Toast;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

import app.privacy.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTagClickListener implements View.OnClickListener {
    public final EditAddNotesActivity activity;
    /**
     * The row whose delete button was pressed, passed on to NoteRemoveAction together with the
     * adapter.
     */
    public final EditAddNotesActivity.NotesAdapter.NoteViewHolder holder;
    public final EditAddNotesActivity.NotesAdapter adapter;

    public DeleteTagClickListener(EditAddNotesActivity editAddNotesActivity, EditAddNotesActivity.NotesAdapter.NoteViewHolder noteViewHolder, EditAddNotesActivity.NotesAdapter notesAdapter) {
        this.activity = editAddNotesActivity;
        this.holder = noteViewHolder;
        this.adapter = notesAdapter;
    }

    @Override
    public final void onClick(View view) {
        EditAddNotesActivity editAddNotesActivity = this.activity;
        EditAddNotesActivity.NotesAdapter.NoteViewHolder noteViewHolder = this.holder;
        EditAddNotesActivity.NotesAdapter notesAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(editAddNotesActivity, "this$0");
        Intrinsics.checkNotNullParameter(noteViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(notesAdapter, "this$1");
        // With a single note left, the click only shows a toast, so this button can never empty
        // the list.
        if (editAddNotesActivity.notes.size() == 1) {
            Toast.makeText(editAddNotesActivity, R.string.bp_manager_cannot_delete_last_note, 0).show();
            return;
        }
        String string = editAddNotesActivity.getResources().getString(R.string.delete_tag_sure);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete_tag_sure)");
        String string2 = editAddNotesActivity.getResources().getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.confirm)");
        String string3 = editAddNotesActivity.getResources().getString(R.string.cancel);
        ConfirmDialog confirmDialog = new ConfirmDialog(editAddNotesActivity, string, string2, string3);
        // Nothing is removed here; the removal belongs to the dialog's confirm callback.
        confirmDialog.confirmCallback = new NoteRemoveAction(editAddNotesActivity, noteViewHolder, notesAdapter);
        editAddNotesActivity.showDialog(confirmDialog);
    }
}
