/*
 * Closes the repeat dialog when its confirm button is clicked; the day choices are already in the
 * shared list, so dismissing is all that is left to do.
 */
package e.j.a.k.remind.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final RepeatDialog dialog;

    public DismissClickListener(RepeatDialog repeatDialog) {
        this.dialog = repeatDialog;
    }

    @Override
    public final void onClick(View view) {
        RepeatDialog dialog2 = this.dialog;
        Intrinsics.checkNotNullParameter(dialog2, "this$0");
        dialog2.dismiss();
    }
}
