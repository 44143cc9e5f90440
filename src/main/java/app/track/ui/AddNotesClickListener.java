/*
 * Click handler that tells the notes-editing activity to hide its note input by calling
 * hideNoteInput on the activity it holds.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AddNotesClickListener implements android.view.View.OnClickListener {
    public final EditAddNotesActivity activity;

    public AddNotesClickListener(EditAddNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditAddNotesActivity activity = this.activity;
        int defaultIndex = EditAddNotesActivity.defaultIndex;
        // Throws if the held activity is null, so hideNoteInput is never called on a missing
        // activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideNoteInput();
    }

}
