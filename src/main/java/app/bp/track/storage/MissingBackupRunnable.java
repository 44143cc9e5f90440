/*
 * Runs on the main thread when BackupDownloadTask finds no backup object under the login's object
 * name. It shows the missing-backup toast for the short duration and calls onFailure, leaving the
 * local database untouched.
 */
package app.bp.track.storage;

import android.content.Context;
import android.widget.Toast;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class MissingBackupRunnable implements Runnable {
    public final Context context;
    public final SyncListener listener;

    public MissingBackupRunnable(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Toast.makeText(this.context, R.string.missing_backup, 0).show();
        this.listener.onFailure();
    }

}
