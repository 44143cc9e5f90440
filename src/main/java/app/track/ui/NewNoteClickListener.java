/*
 * Opens a fresh note dialog from the record editor. The dialog is preloaded with the editor's
 * current notes and wired to report its result and dismissal back to the editor, and a new-note
 * analytics event is logged.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class NewNoteClickListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    public NewNoteClickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditRecordActivity this$0 = this.activity;
        int i = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditRecordActivity editRecordActivity = this$0;
        // Each click replaces any previous dialog, and the editor keeps the new one in noteDialog.
        this$0.noteDialog = new EditNoteDialog(editRecordActivity);
        EditNoteDialog editNoteDialog = this$0.noteDialog;
        if (editNoteDialog != null) {
            editNoteDialog.onResult = new NotesLoadedAction(this$0);
        }
        EditNoteDialog editNoteDialog2 = this$0.noteDialog;
        if (!(editNoteDialog2 == null || editNoteDialog2.selectedTags == null)) {
            // Cleared before addAll, so the selection ends up exactly equal to noteList.
            editNoteDialog2.selectedTags.clear();
        }
        EditNoteDialog editNoteDialog3 = this$0.noteDialog;
        if (!(editNoteDialog3 == null || editNoteDialog3.selectedTags == null)) {
            editNoteDialog3.selectedTags.addAll(this$0.noteList);
        }
        BaseDialog baseDialog = this$0.noteDialog;
        if (baseDialog != null) {
            // All wiring happens before showDialog, so the dialog is shown already holding its
            // callbacks and selection.
            baseDialog.setDismissCallback(new DialogDismissListener(this$0));
        }
        this$0.showDialog(this$0.noteDialog);
        MobclickAgent.onEvent(editRecordActivity, "edit_record_activity", "new_note");
    }
}
