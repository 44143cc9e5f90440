/*
 * Handles the button in the exit-confirm dialog that returns to the policy. It builds a fresh
 * PrivacyPolicyDialog, gives it the same dismiss callback, and shows it through the activity.
 */
package app.privacy.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPolicyDialogClickListener implements View.OnClickListener {
    public final ExitConfirmDialog dialog;

    public OpenPolicyDialogClickListener(ExitConfirmDialog exitConfirmDialog) {
        this.dialog = exitConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this.dialog.activity);
        // Carrying the callback over means the eventual agree still runs it, however many times
        // the user has gone back and forth.
        privacyPolicyDialog.dismissCallback = this.dialog.dismissCallback;
        this.dialog.activity.showDialog(privacyPolicyDialog);
    }
}
