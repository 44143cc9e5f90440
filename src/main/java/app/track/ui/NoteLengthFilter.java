/*
 * Input filter for the note field. It blocks typing once the text would stay at 20 or more
 * characters and rejects any input containing '|', showing a toast in either case.
 */
package app.track.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteLengthFilter implements InputFilter {
    public final EditAddNotesActivity activity;

    public NoteLengthFilter(EditAddNotesActivity editAddNotesActivity) {
        this.activity = editAddNotesActivity;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i2, int i3, Spanned spanned, int i4, int i5) {
        EditAddNotesActivity editAddNotesActivity = this.activity;
        int i6 = EditAddNotesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(editAddNotesActivity, "this$0");
        // The current text minus the span being replaced must stay under 20. With 20 characters
        // and nothing selected, typing is refused, but replacing one selected character is
        // allowed.
        if (spanned.length() - (i5 - i4) >= 20) {
            Toast.makeText(editAddNotesActivity, editAddNotesActivity.getResources().getString(R.string.bp_manager_cannot_add_too_long_note), 0).show();
            return "";
        }
        Intrinsics.checkNotNullExpressionValue(charSequence, "source");
        if (!kotlin.text.StringsKt.contains(charSequence, "|", false)) {
            // Returning null keeps the input as typed; the empty string returned elsewhere drops
            // it.
            return null;
        }
        Toast.makeText(editAddNotesActivity, editAddNotesActivity.getResources().getString(R.string.bp_manager_warning_note), 0).show();
        return "";
    }
}
