/*
 * Click handler for the editor's repeat field. It opens a RepeatDialog given the activity's
 * weekDays and registers RepeatTextUpdateAction as the dismiss callback, so the repeat text is
 * rebuilt from weekDays each time the dialog closes.
 */
package app.remind.pill.ui;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import e.j.a.k.remind.listener.RepeatDialog;
import app.dialog.util.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatPickerClickListener implements View.OnClickListener {
    public final AddPillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddPillRemindActivity addPillRemindActivity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(addPillRemindActivity, "this$0");
        // The dialog receives the activity's weekDays, and the refresh after dismissal reads that
        // same field again.
        BaseDialog repeatDialog = new RepeatDialog(addPillRemindActivity, addPillRemindActivity.weekDays);
        repeatDialog.setDismissCallback(new RepeatTextUpdateAction(addPillRemindActivity));
        addPillRemindActivity.showDialog(repeatDialog);
    }

    public RepeatPickerClickListener(AddPillRemindActivity addPillRemindActivity) {
        this.activity = addPillRemindActivity;
    }
}
