/*
 * Handles the leave choice of the PayDialog: dismisses the dialog, finishes the remove-ads
 * activity, and logs remove_ads_back_alert with value leave to Umeng analytics.
 */
package app.removead.animation;

import android.view.View;

import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveAlertClickListener implements View.OnClickListener {
    public final RemoveAdsActivity.PayDialog dialog;
    public final RemoveAdsActivity activity;

    public LeaveAlertClickListener(RemoveAdsActivity.PayDialog payDialog, RemoveAdsActivity removeAdsActivity) {
        this.dialog = payDialog;
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity.PayDialog payDialog = this.dialog;
        RemoveAdsActivity removeAdsActivity = this.activity;
        Intrinsics.checkNotNullParameter(payDialog, "this$0");
        Intrinsics.checkNotNullParameter(removeAdsActivity, "this$1");
        // The dialog is dismissed before finish so its window is not left attached to an activity
        // that is being destroyed.
        payDialog.dismiss();
        removeAdsActivity.finish();
        Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
        Intrinsics.checkNotNullParameter("remove_ads_back_alert", "eventId");
        Intrinsics.checkNotNullParameter("leave", "eventValue");
        // The activity can still serve as the Context here because finish only schedules its
        // destruction.
        MobclickAgent.onEvent(removeAdsActivity, "remove_ads_back_alert", "leave");
    }
}
