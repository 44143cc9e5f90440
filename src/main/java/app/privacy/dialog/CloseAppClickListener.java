/*
 * Handles the exit choice of the exit-confirm dialog by finishing the activity that owns it. The
 * dialog is not dismissed here first.
 */
package app.privacy.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseAppClickListener implements View.OnClickListener {
    public final ExitConfirmDialog dialog;

    public CloseAppClickListener(ExitConfirmDialog exitConfirmDialog) {
        this.dialog = exitConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        this.dialog.activity.finish();
    }
}
