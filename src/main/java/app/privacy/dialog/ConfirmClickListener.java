/*
 * Handles the confirm button of ConfirmDialog. It runs the confirm callback if one is set, then
 * dismisses the dialog when dismissOnClick is true.
 */
package app.privacy.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Function0<Unit> function0 = this.dialog.confirmCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // dismissOnClick starts as true in the dialog constructor, so the dialog closes after
        // confirm unless the caller turns it off.
        if (this.dialog.dismissOnClick) {
            this.dialog.dismiss();
        }
    }
}
