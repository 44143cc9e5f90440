/*
 * Confirm-button handler for the congratulations dialog. It runs the dialog's stored action first,
 * then reports a got_it event, and only then dismisses the dialog.
 */
package app.track.ui;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class CongratsDismissClickListener implements android.view.View.OnClickListener {
    public final CongratsDialog dialog;

    public CongratsDismissClickListener(CongratsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CongratsDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Because the action runs first, it runs while the dialog is still showing.
        dialog.action.invoke();
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        MobclickAgent.onEvent(context, "congrats_alert", "got_it");
        dialog.dismiss();
    }

}
