/*
 * Confirm handler for the option picker: it finds which of the five radio buttons is checked,
 * passes that button's label text to the dialog's onConfirm callback, and then dismisses the
 * dialog.
 */
package app.remind.pill.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class OptionConfirmClickListener implements View.OnClickListener {
    public final OptionPickerDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionPickerDialog optionPickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(optionPickerDialog, "this$0");
        // RadioGroup reports -1 when nothing is checked; that matches no case, so onConfirm is
        // skipped but the dialog still closes below.
        switch (((RadioGroup) optionPickerDialog.findViewById(R.id.options)).getCheckedRadioButtonId()) {
            case R.id.option_1:
                // The callback gets the label text, not the id; for example, if option_2 is
                // checked, the text shown on option_2 is passed.
                optionPickerDialog.onConfirm.invoke(((RadioButton) optionPickerDialog.findViewById(R.id.option_1)).getText().toString());
                break;
            case R.id.option_2:
                optionPickerDialog.onConfirm.invoke(((RadioButton) optionPickerDialog.findViewById(R.id.option_2)).getText().toString());
                break;
            case R.id.option_3:
                optionPickerDialog.onConfirm.invoke(((RadioButton) optionPickerDialog.findViewById(R.id.option_3)).getText().toString());
                break;
            case R.id.option_4:
                optionPickerDialog.onConfirm.invoke(((RadioButton) optionPickerDialog.findViewById(R.id.option_4)).getText().toString());
                break;
            case R.id.option_5:
                optionPickerDialog.onConfirm.invoke(((RadioButton) optionPickerDialog.findViewById(R.id.option_5)).getText().toString());
                break;
        }
        // Runs on every path, including an id that matches no case, so one press always closes the
        // picker.
        optionPickerDialog.dismiss();
    }

    public OptionConfirmClickListener(OptionPickerDialog optionPickerDialog) {
        this.dialog = optionPickerDialog;
    }
}
