/*
 * Click listener that closes the LoginDialog it was built with; it keeps no other state and does
 * nothing else.
 */
package app.settings.listeners;

import android.view.View;

/**
 * 关闭登录对话框的回调。
 */
public final class AlertDismissListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public AlertDismissListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
