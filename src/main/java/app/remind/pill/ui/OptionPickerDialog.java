/*
 * Dialog that offers five fixed radio options and reports the chosen label through a callback. The
 * caller passes the value now shown, and the matching option is pre-checked when the dialog is
 * created. OptionConfirmClickListener then reads the checked button and invokes onConfirm, while
 * DismissDialogClickListener closes the dialog with no result.
 */
package app.remind.pill.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionPickerDialog extends BaseDialog {
    /**
     * Receives the label text of the checked option; only the confirm button's handler invokes it.
     */
    public final Function1<String, Unit> onConfirm;
    /**
     * Label to pre-select; it may be null, in which case no option matches.
     */
    public final String selectedValue;

    public OptionPickerDialog(Context context, Function1<? super String, Unit> confirmListener, String selectedValue) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(confirmListener, "confirmListener");
        // The cast narrows the wildcard function type so that handlers can call invoke with a
        // String.
        this.onConfirm = (Function1<String, Unit>) confirmListener;
        this.selectedValue = selectedValue;
    }

    @Override // app.dialog.util.BaseDialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the lookups below, since findViewById searches the layout inflated here.
        setContentView(R.layout.dialog_option_picker);
        String selected = this.selectedValue;
        // Labels are compared in order from option_1 to option_5, and only the first equal one is
        // checked. For example, if selectedValue equals the text of option_3, only option_3
        // becomes checked. A null or unmatched value leaves all five unchecked.
        if (Intrinsics.areEqual(selected, ((RadioButton) findViewById(R.id.option_1)).getText().toString())) {
            ((RadioButton) findViewById(R.id.option_1)).setChecked(true);
        } else if (Intrinsics.areEqual(selected, ((RadioButton) findViewById(R.id.option_2)).getText().toString())) {
            ((RadioButton) findViewById(R.id.option_2)).setChecked(true);
        } else if (Intrinsics.areEqual(selected, ((RadioButton) findViewById(R.id.option_3)).getText().toString())) {
            ((RadioButton) findViewById(R.id.option_3)).setChecked(true);
        } else if (Intrinsics.areEqual(selected, ((RadioButton) findViewById(R.id.option_4)).getText().toString())) {
            ((RadioButton) findViewById(R.id.option_4)).setChecked(true);
        } else if (Intrinsics.areEqual(selected, ((RadioButton) findViewById(R.id.option_5)).getText().toString())) {
            ((RadioButton) findViewById(R.id.option_5)).setChecked(true);
        }
        ((AppCompatButton) findViewById(R.id.confirm_button)).setOnClickListener(new OptionConfirmClickListener(this));
        ((AppCompatImageView) findViewById(R.id.close_button)).setOnClickListener(new DismissDialogClickListener(this));
    }
}
