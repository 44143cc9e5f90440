/*
 * Click handler for the editor's pill type field: it opens an OptionPickerDialog pre-set to the
 * type now shown. PillTypeSelectedAction is the callback that writes the choice back into that
 * same text view.
 */
package app.remind.pill.ui;

import android.view.View;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PillTypeClickListener implements View.OnClickListener {
    public final AddPillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddPillRemindActivity addPillRemindActivity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(addPillRemindActivity, "this$0");
        CharSequence text = ((TextView) addPillRemindActivity.findCachedView(R.id.pillTypeTextView)).getText();
        // A null text becomes a null selected value, which leaves every option unchecked in the
        // picker.
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(addPillRemindActivity, new PillTypeSelectedAction(addPillRemindActivity), text == null ? null : text.toString());
        addPillRemindActivity.showDialog(optionPickerDialog);
    }

    public PillTypeClickListener(AddPillRemindActivity addPillRemindActivity) {
        this.activity = addPillRemindActivity;
    }
}
