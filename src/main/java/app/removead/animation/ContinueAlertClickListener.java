/*
 * Handles the continue choice of the PayDialog: it closes the dialog but keeps the remove-ads
 * activity open, then reports a remove_ads_back_alert event with value continue to Umeng
 * analytics.
 */
package app.removead.animation;

import android.view.View;

import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueAlertClickListener implements View.OnClickListener {
    public final RemoveAdsActivity.PayDialog dialog;
    public final RemoveAdsActivity activity;

    public ContinueAlertClickListener(RemoveAdsActivity.PayDialog payDialog, RemoveAdsActivity removeAdsActivity) {
        this.dialog = payDialog;
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity.PayDialog payDialog = this.dialog;
        RemoveAdsActivity removeAdsActivity = this.activity;
        Intrinsics.checkNotNullParameter(payDialog, "this$0");
        Intrinsics.checkNotNullParameter(removeAdsActivity, "this$1");
        // Unlike LeaveAlertClickListener, the activity is not finished here, so the user stays on
        // the purchase screen.
        payDialog.dismiss();
        Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
        Intrinsics.checkNotNullParameter("remove_ads_back_alert", "eventId");
        Intrinsics.checkNotNullParameter("continue", "eventValue");
        // The event id matches the one LeaveAlertClickListener sends, so the two choices are told
        // apart only by the value string.
        MobclickAgent.onEvent(removeAdsActivity, "remove_ads_back_alert", "continue");
    }
}
