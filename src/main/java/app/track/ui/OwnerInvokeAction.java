/*
 * A no-argument action that may show the rating dialog through the owning fragment's activity. It
 * checks the stored record count and returns Unit.
 */
package app.track.ui;

import com.torbedor.bpmanager.MainActivity;

import app.bp.track.storage.RecordHelper;
import app.dialog.util.BaseActivity;
import app.settings.listeners.RateDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerInvokeAction extends Lambda<Unit> implements Function0<Unit> {
    public final TrackFragment owner;

    public OwnerInvokeAction(TrackFragment owner) {
        super(0);
        this.owner = owner;
    }

    // Shows the rating dialog once the 21st record has been saved.
    @Override
    public Unit invoke() {
        RecordHelper recordHelper = RecordHelper.INSTANCE;
        // An exact equality test, so the dialog appears only while the count is 21. It does not
        // appear at 20 or at 22 and above.
        if (RecordHelper.records.size() == 21) {
            MainActivity mainActivity = this.owner.activity;
            // A null activity throws the uninitialized-property error naming "activity" rather
            // than skipping the dialog. The same field is read and checked again for the
            // showDialog call.
            if (mainActivity != null) {
                RateDialog rateAlertDialog = new RateDialog(mainActivity);
                BaseActivity baseActivity = this.owner.activity;
                if (baseActivity != null) {
                    baseActivity.showDialog(rateAlertDialog);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
