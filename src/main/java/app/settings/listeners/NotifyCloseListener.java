/*
 * Handles the close button of NotificationSettingDialog. It passes false to the dialog's action,
 * logs event notification_setting_alert with value close to Umeng, and then dismisses the dialog.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyCloseListener implements View.OnClickListener {
    public final NotificationSettingDialog dialog;

    public NotifyCloseListener(NotificationSettingDialog notifyAlertDialog) {
        this.dialog = notifyAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationSettingDialog notifyAlertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(notifyAlertDialog, "this$0");
        // The action runs first, while the dialog is still showing; the context is also read
        // before dismiss.
        notifyAlertDialog.action.invoke(Boolean.FALSE);
        Context context = notifyAlertDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("notification_setting_alert", "eventId");
        Intrinsics.checkNotNullParameter("close", "eventValue");
        // Logged on every close tap, pairing with the go_to_setting event of the other button.
        MobclickAgent.onEvent(context, "notification_setting_alert", "close");
        notifyAlertDialog.dismiss();
    }
}
