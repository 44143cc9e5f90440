/*
 * Opens the blood pressure guide dialog from the record editor and logs a help-clicked analytics
 * event.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    public HelpClickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity this$0 = this.activity;
        int i = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A fresh dialog is built on each click, owned by the editor and shown through the base
        // activity's showDialog.
        BloodPressureGuideDialog bPHelpDialog = new BloodPressureGuideDialog(this$0);
        bPHelpDialog.setOwnerActivity(this$0);
        this$0.showDialog(bPHelpDialog);
        // The event is logged after the dialog is shown, under the "edit_record_activity"
        // category.
        MobclickAgent.onEvent(this$0, "edit_record_activity", "help_clicked");
    }
}
