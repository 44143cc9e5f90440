/*
 * Closes the restore LoadingDialog when the sync finishes with either success or failure; progress
 * callbacks do nothing, so the dialog stays as it was first shown.
 */
package app.settings.listeners;

import app.bp.track.storage.SyncListener;

public final class DialogDismissListener implements SyncListener {
    public final LoadingDialog dialog;

    public DialogDismissListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
    }

    @Override
    public void onFailure() {
        dialog.dismiss();
    }

    @Override
    public void onProgress(float f) {
    }
}
