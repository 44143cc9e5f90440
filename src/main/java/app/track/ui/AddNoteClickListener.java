/*
 * Checks the text typed into the note field of EditAddNotesActivity. If the text passes, it goes
 * to the top of the activity's note list. A rejected note shows a short toast and leaves both the
 * list and the input untouched.
 */
package app.track.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddNoteClickListener implements View.OnClickListener {
    public final EditAddNotesActivity activity;

    public AddNoteClickListener(EditAddNotesActivity editAddNotesActivity) {
        this.activity = editAddNotesActivity;
    }

    @Override
    public final void onClick(View view) {
        EditAddNotesActivity editAddNotesActivity = this.activity;
        int i2 = EditAddNotesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(editAddNotesActivity, "this$0");
        String valueOf = String.valueOf(((AppCompatEditText) editAddNotesActivity.findViewCached(R.id.etNotes)).getText());
        boolean z = false;
        // The checks run in order, so an empty field reports only the empty-note message.
        if (valueOf.length() == 0) {
            z = true;
        }
        if (z) {
            Toast.makeText(editAddNotesActivity, editAddNotesActivity.getResources().getString(R.string.bp_manager_empty_note), 0).show();
        } else if (kotlin.text.StringsKt.contains(valueOf, "|", false)) {
            Toast.makeText(editAddNotesActivity, editAddNotesActivity.getResources().getString(R.string.bp_manager_warning_note), 0).show();
        } else if (valueOf.length() > 20) {
            Toast.makeText(editAddNotesActivity, editAddNotesActivity.getResources().getString(R.string.bp_manager_cannot_add_too_long_note), 0).show();
        } else {
            // Index 0 makes the newest note appear first, and the adapter is then told that the
            // whole data set changed.
            editAddNotesActivity.notes.add(0, valueOf);
            editAddNotesActivity.notesAdapter.notifyDataSetChanged();
            editAddNotesActivity.hideNoteInput();
            // Sets the flag that SaveNotesClickListener reads, so leaving the screen afterwards
            // asks whether to save.
            editAddNotesActivity.noteInputVisible = true;
        }
    }
}
