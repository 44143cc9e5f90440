/*
 * Function that shows the congratulations dialog on the tracking fragment's activity, gives the
 * dialog a callback bound to the same fragment, and returns Unit.
 */
package app.track.ui;

import com.torbedor.bpmanager.MainActivity;

import app.dialog.util.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final TrackFragment controller;

    public ShowDialogAction(TrackFragment trackFragment) {
        super(0);
        this.controller = trackFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.controller.activity;
        // If the activity is unassigned here or on a later read,
        // UninitializedPropertyAccessException naming "activity" is thrown and no dialog is shown.
        if (mainActivity != null) {
            // The dialog's callback is an OwnerInvokeAction for this fragment; the dialog is then
            // owned by the activity and shown through it.
            CongratsDialog congratsDialog = new CongratsDialog(mainActivity, new OwnerInvokeAction(this.controller));
            MainActivity mainActivity2 = this.controller.activity;
            if (mainActivity2 != null) {
                congratsDialog.setOwnerActivity(mainActivity2);
                BaseActivity baseActivity = this.controller.activity;
                if (baseActivity != null) {
                    baseActivity.showDialog(congratsDialog);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
