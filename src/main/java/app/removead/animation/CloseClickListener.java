/*
 * Handles the close control of the remove-ads screen. Members leave at once; anyone else is shown
 * the activity's PayDialog and the screen stays open.
 */
package app.removead.animation;

import android.view.View;

import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import app.net.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public CloseClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity removeAdsActivity = this.activity;
        String source = RemoveAdsActivity.fromSource;
        Intrinsics.checkNotNullParameter(removeAdsActivity, "this$0");
        // Membership is read from the shared UserSession on each click, so a purchase completed
        // while the screen is open lets the next close exit directly.
        if (UserSession.instance.isMember()) {
            removeAdsActivity.finish();
        } else {
            // PayDialog is an inner class, so it is built with a qualified new bound to this
            // activity.
            removeAdsActivity.showDialog(removeAdsActivity.new PayDialog(removeAdsActivity));
        }
    }
}
