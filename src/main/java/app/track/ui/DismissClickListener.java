/*
 * A click handler that closes the note dialog it holds, calling dismiss on it directly, with no
 * result passed back.
 */
package app.track.ui;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final EditNoteDialog dialog;

    public DismissClickListener(EditNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "this$0");
        alertDialog.dismiss();
    }
}
