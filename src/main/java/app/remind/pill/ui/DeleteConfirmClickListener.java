/*
 * Click handler for the editor's delete control: it builds a confirmation dialog from three string
 * resources and attaches DeleteConfirmAction, so a deletion happens only if the user confirms. The
 * strings are read from the activity's resources on every click, and the dialog is shown through
 * the activity.
 */
package app.remind.pill.ui;

import android.view.View;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import app.privacy.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final AddPillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddPillRemindActivity addPillRemindActivity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(addPillRemindActivity, "this$0");
        String message = addPillRemindActivity.getResources().getString(R.string.delete_record_sure);
        // Throws if the message lookup gave null; the confirm text is checked the same way below.
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.delete_record_sure)");
        String confirmText = addPillRemindActivity.getResources().getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(confirmText, "resources.getString(R.string.confirm)");
        String cancelText = addPillRemindActivity.getResources().getString(R.string.cancel);
        ConfirmDialog confirmDialog = new ConfirmDialog(addPillRemindActivity, message, confirmText, cancelText);
        // Only the confirm path is wired here; this listener sets no callback for cancelling.
        confirmDialog.confirmCallback = new DeleteConfirmAction(addPillRemindActivity);
        addPillRemindActivity.showDialog(confirmDialog);
    }

    public DeleteConfirmClickListener(AddPillRemindActivity addPillRemindActivity) {
        this.activity = addPillRemindActivity;
    }
}
