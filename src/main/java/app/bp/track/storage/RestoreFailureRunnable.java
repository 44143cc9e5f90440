/*
 * Runs on the main thread when BackupDownloadTask throws at any step, including after the old
 * database was deleted. It shows the download-failed toast before calling onFailure.
 */
package app.bp.track.storage;

import android.content.Context;
import android.widget.Toast;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreFailureRunnable implements Runnable {
    public final Context context;
    public final SyncListener listener;

    public RestoreFailureRunnable(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");

        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Uses the same message as an empty download.
        Toast.makeText(context, R.string.sync_download_failed, 0).show();
        listener.onFailure();
    }
}
