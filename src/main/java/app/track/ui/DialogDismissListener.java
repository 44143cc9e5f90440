/*
 * When called with a dialog, clears EditRecordActivity's noteDialog field, so the activity drops
 * its reference to it. The dialog argument itself is only null-checked.
 */
package app.track.ui;

import android.content.DialogInterface;

import com.torbedor.bpmanager.main.track.EditRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final EditRecordActivity activity;

    public DialogDismissListener(EditRecordActivity editRecordActivity) {
        super(1);
        this.activity = editRecordActivity;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        // The field is cleared whichever dialog is passed in.
        this.activity.noteDialog = null;
        return Unit.INSTANCE;
    }
}
