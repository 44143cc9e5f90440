/*
 * Click handler that closes the blood pressure guide dialog it was built with.
 */
package app.track.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final BloodPressureGuideDialog dialog;

    public DismissDialogClickListener(BloodPressureGuideDialog bloodPressureGuideDialog) {
        this.dialog = bloodPressureGuideDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BloodPressureGuideDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // It only dismisses; nothing is passed back from here.
        this$0.dismiss();
    }
}
