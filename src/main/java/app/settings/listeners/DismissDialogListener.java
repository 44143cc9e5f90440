/*
 * Click listener that dismisses the RateDialog it was constructed with and does nothing else, so
 * any close control on that dialog can use it.
 */
package app.settings.listeners;

import android.view.View;

/**
 * 隐藏对话框的回调。
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final RateDialog dialog;

    public DismissDialogListener(RateDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
