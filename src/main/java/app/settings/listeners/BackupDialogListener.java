/*
 * Closes the backup LoadingDialog once the sync ends, whether it succeeded or failed; progress
 * updates are ignored, so the dialog never shows a percentage.
 */
package app.settings.listeners;

import app.bp.track.storage.SyncListener;

public final class BackupDialogListener implements SyncListener {
    public final LoadingDialog dialog;

    public BackupDialogListener(LoadingDialog loadingDialog) {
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
