/*
 * Runs on the main thread when a backup download returned no content. It shows the download-failed
 * toast briefly and calls onFailure, the same outcome RestoreFailureRunnable gives for an
 * exception.
 */
package app.bp.track.storage;

import android.content.Context;
import android.widget.Toast;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyDownloadRunnable implements Runnable {
    public final Context context;
    public final SyncListener listener;

    public EmptyDownloadRunnable(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Toast.makeText(this.context, R.string.sync_download_failed, 0).show();
        this.listener.onFailure();
    }
}
