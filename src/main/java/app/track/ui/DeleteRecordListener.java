/*
 * Asks for confirmation before deleting on the edit screen. It builds a confirm dialog with the
 * delete prompt and the confirm and cancel labels, and attaches a DeleteRecordAction for the
 * activity as its confirm callback. Deletion therefore happens only through that callback.
 */
package app.track.ui;

import android.view.View;

import app.privacy.dialog.ConfirmDialog;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditRecordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRecordListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    public DeleteRecordListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditRecordActivity editRecordActivity = this.activity;
        int defaultIndex = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(editRecordActivity, "this$0");
        String string = editRecordActivity.getString(com.torbedor.bpmanager.R.string.delete_record_sure);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_record_sure)");
        String string2 = editRecordActivity.getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm)");
        String string3 = editRecordActivity.getString(com.torbedor.bpmanager.R.string.cancel);
        ConfirmDialog confirmDialog = new ConfirmDialog(editRecordActivity, string, string2, string3);
        // The callback is attached before the dialog is shown, so a confirm tap always has a
        // handler.
        confirmDialog.confirmCallback = new DeleteRecordAction(editRecordActivity);
        editRecordActivity.showDialog(confirmDialog);
    }
}
