/*
 * Closes the given BottomSheetDialog when clicked and does nothing else, so it needs no activity
 * reference.
 */
package app.removead.animation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissSheetClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        String source = RemoveAdsActivity.fromSource;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        // Only the sheet is dismissed; no analytics event is sent and no payment state changes,
        // unlike PayWayClickListener on the same kind of sheet.
        bottomSheetDialog.dismiss();
    }
}
