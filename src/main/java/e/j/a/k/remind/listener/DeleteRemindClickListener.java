/*
 * Asks for confirmation before deleting a reminder. It builds a confirm dialog from a message, a
 * confirm label and a cancel label, then attaches DeleteConfirmAction, so nothing is deleted until
 * the user confirms.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import app.privacy.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteRemindClickListener implements View.OnClickListener {
    public final AddBPMeasureRemindActivity activity;

    public DeleteRemindClickListener(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        AddBPMeasureRemindActivity activity = this.activity;
        int i = AddBPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String deleteSure = activity.getString(2131886211);
        Intrinsics.checkNotNullExpressionValue(deleteSure, "getString(R.string.delete_record_sure)");
        String confirm = activity.getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.confirm)");
        String cancel = activity.getString(2131886186);
        ConfirmDialog dialog = new ConfirmDialog(activity, deleteSure, confirm, cancel);
        // Only the confirm callback is set; choosing cancel triggers no action from this listener.
        dialog.confirmCallback = new DeleteConfirmAction(activity);
        // The dialog is shown through the activity's showDialog helper, like the other dialogs on
        // the add/edit screen.
        activity.showDialog(dialog);
    }
}
