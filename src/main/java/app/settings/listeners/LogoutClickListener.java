/*
 * Click listener on the user-info screen that asks for confirmation before account deletion.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.main.settings.UserInfoActivity;

import app.privacy.dialog.ConfirmDialog;

/**
 * 注销账号的回调。
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "账号注销后，您的账户信息将被全部删除！确认注销？", "取消", "注销");
        // The shared LogoutAction instance becomes the dialog's cancel callback; ConfirmDialog
        // decides which button fires it.
        confirmDialog.cancelCallback = LogoutAction.instance;
        confirmDialog.show();
    }
}
