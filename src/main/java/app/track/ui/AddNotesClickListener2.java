/*
 * A click handler that opens the notes editing screen from the note dialog it holds. It builds a
 * SingleTopIntent for EditAddNotesActivity with the dialog's context and starts it.
 */
package app.track.ui;

import android.app.AlertDialog;
import android.view.View;

import com.torbedor.bpmanager.main.track.EditAddNotesActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class AddNotesClickListener2 implements View.OnClickListener {
    public final EditNoteDialog dialog;

    public AddNotesClickListener2(EditNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "this$0");
        // The dialog is left open while the screen launches, so it can still be seen after the
        // user returns.
        alertDialog.getContext().startActivity(new SingleTopIntent(alertDialog.getContext(), EditAddNotesActivity.class));
    }
}
