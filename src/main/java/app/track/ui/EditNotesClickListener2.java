/*
 * A click handler that tells the notes editing activity it holds to hide its note input. It has no
 * other effect.
 */
package app.track.ui;

import android.view.View;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditNotesClickListener2 implements View.OnClickListener {
    public final EditAddNotesActivity activity;

    public EditNotesClickListener2(EditAddNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditAddNotesActivity activity = this.activity;
        int defaultIndex = EditAddNotesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Reads nothing from the clicked view, so any view can use this listener.
        activity.hideNoteInput();
    }
}
