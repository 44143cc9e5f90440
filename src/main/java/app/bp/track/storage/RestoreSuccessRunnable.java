/*
 * Runs on the main thread after a backup has been written as the database file. It shows the
 * success toast, calls onSuccess, then queues an INIT reload.
 */
package app.bp.track.storage;

import android.content.Context;
import android.widget.Toast;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 恢复成功的runnable
 */
public final class RestoreSuccessRunnable implements Runnable {
    public final Context context;
    public final SyncListener listener;

    public RestoreSuccessRunnable(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");


        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Toast.makeText(context, R.string.sync_download_success, 0).show();
        listener.onSuccess();
        RecordHelper.ChangeType changeType = RecordHelper.ChangeType.INIT;
        // The reload reads the restored file, so RecordHelper.records and the listeners move to
        // the restored rows, after onSuccess has returned.
        RecordHelper.INSTANCE.notifyChange(changeType);
    }

}
