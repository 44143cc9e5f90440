/*
 * Handles leaving the note editor. With the change flag unset, the activity simply finishes;
 * otherwise a confirmation dialog asks whether to save. The flag it reads, noteInputVisible, is
 * set when AddNoteClickListener adds a note or NoteDragCallback moves one.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

import app.privacy.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SaveNotesClickListener implements View.OnClickListener {
    public final EditAddNotesActivity activity;

    public SaveNotesClickListener(EditAddNotesActivity editAddNotesActivity) {
        this.activity = editAddNotesActivity;
    }

    @Override
    public final void onClick(View view) {
        EditAddNotesActivity editAddNotesActivity = this.activity;
        int i2 = EditAddNotesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(editAddNotesActivity, "this$0");
        // A false flag skips the dialog entirely.
        if (!editAddNotesActivity.noteInputVisible) {
            editAddNotesActivity.finish();
            return;
        }
        String string = editAddNotesActivity.getString(R.string.save_changes_desc);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.save_changes_desc)");
        String string2 = editAddNotesActivity.getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm)");
        String string3 = editAddNotesActivity.getString(R.string.cancel);
        ConfirmDialog confirmDialog = new ConfirmDialog(editAddNotesActivity, string, string2, string3);
        // Confirm runs NotesSaveAction and cancel runs NoteEditCloseAction. Both get the activity,
        // and the dialog is shown through the activity's showDialog helper.
        confirmDialog.confirmCallback = new NotesSaveAction(editAddNotesActivity);
        confirmDialog.cancelCallback = new NoteEditCloseAction(editAddNotesActivity);
        editAddNotesActivity.showDialog(confirmDialog);
    }
}
