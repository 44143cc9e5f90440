/*
 * Closes FontSizeDialog: it logs event text_size_setting with value close to Umeng, using the
 * dialog's context, and then dismisses the dialog.
 */
package app.settings.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class TextSizeCloseListener implements View.OnClickListener {
    public final FontSizeDialog dialog;

    public TextSizeCloseListener(FontSizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // FontSizeDialog is an AlertDialog, so it is handled through that type.
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "this$0");
        Context context = alertDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("text_size_setting", "eventId");
        Intrinsics.checkNotNullParameter("close", "eventValue");
        MobclickAgent.onEvent(context, "text_size_setting", "close");
        // Dismissed after the log, so the context is read while the dialog is still showing.
        alertDialog.dismiss();
    }
}
