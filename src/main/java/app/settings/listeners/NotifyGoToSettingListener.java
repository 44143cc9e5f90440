/*
 * Handles the go-to-settings button of NotificationSettingDialog. It passes true to the dialog's
 * action, logs event notification_setting_alert with value go_to_setting, and then dismisses the
 * dialog.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyGoToSettingListener implements View.OnClickListener {
    public final NotificationSettingDialog dialog;

    public NotifyGoToSettingListener(NotificationSettingDialog notifyAlertDialog) {
        this.dialog = notifyAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationSettingDialog notifyAlertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(notifyAlertDialog, "this$0");
        // TRUE here and FALSE in NotifyCloseListener are how the action tells the two buttons
        // apart.
        notifyAlertDialog.action.invoke(Boolean.TRUE);
        Context context = notifyAlertDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("notification_setting_alert", "eventId");
        Intrinsics.checkNotNullParameter("go_to_setting", "eventValue");
        MobclickAgent.onEvent(context, "notification_setting_alert", "go_to_setting");
        // Dismissed last, after the action and the log have used the dialog and its context.
        notifyAlertDialog.dismiss();
    }
}
