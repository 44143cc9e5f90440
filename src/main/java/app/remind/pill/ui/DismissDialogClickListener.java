/*
 * Click handler for the option picker's close button; it dismisses the dialog without calling
 * onConfirm, so the choice is dropped.
 */
package app.remind.pill.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final OptionPickerDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionPickerDialog optionPickerDialog = this.dialog;
        // Throws if the dialog reference is null.
        Intrinsics.checkNotNullParameter(optionPickerDialog, "this$0");
        optionPickerDialog.dismiss();
    }

    public DismissDialogClickListener(OptionPickerDialog optionPickerDialog) {
        this.dialog = optionPickerDialog;
    }
}
