/*
 * Receives the result of a login request and starts a backup upload. A null response shows a
 * network-error toast and calls onFailure on the invoking thread. A non-null one queues a
 * BackupUploadTask on RecordHelper.workerHandler, which then reports back through the main thread.
 */
package app.bp.track.storage;

import android.content.Context;
import android.widget.Toast;

import app.net.LoginResponse;

import com.torbedor.bpmanager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackupUploadHandler extends Lambda implements Function1 {
    public final Context context;
    public final SyncListener listener;

    @Override
    public final Object invoke(Object response) {
        LoginResponse loginResponse = (LoginResponse) response;
        if (loginResponse == null) {
            Toast.makeText(this.context, R.string.service_network_error, 0).show();
            this.listener.onFailure();
        } else {
            RecordHelper.workerHandler.post(new BackupUploadTask(loginResponse, this.context, this.listener));
        }

        return Unit.INSTANCE;
    }

    public BackupUploadHandler(Context context, SyncListener listener) {
        // Arity 1 matches the single response argument.
        super(1);
        this.context = context;
        this.listener = listener;
    }

}
