/*
 * Runs on the main thread once BackupUploadTask's putObject has returned. It shows the
 * upload-success toast for the short duration and calls onSuccess; nothing is reloaded, since the
 * local records did not change.
 */
package app.bp.track.storage;

import android.content.Context;
import android.widget.Toast;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSuccessRunnable implements Runnable {
    public final Context context;
    public final SyncListener listener;

    public UploadSuccessRunnable(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");

        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Toast.makeText(context, R.string.sync_upload_success, 0).show();
        listener.onSuccess();
    }
}
