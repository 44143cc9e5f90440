/*
 * Opens the repeat-day dialog over the add/edit screen, passing the activity's own weekdays list
 * so the checkboxes edit that list directly.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatClickListener implements View.OnClickListener {
    public final AddBPMeasureRemindActivity activity;

    public RepeatClickListener(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        AddBPMeasureRemindActivity activity = this.activity;
        int i = AddBPMeasureRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RepeatDialog dialog = new RepeatDialog(activity, activity.weekdays);
        // The dismiss callback is set before the dialog is shown, so closing it always refreshes
        // the repeat summary text.
        dialog.setDismissCallback(new DialogDismissAction(activity));
        activity.showDialog(dialog);
    }
}
