/*
 * Runs the restore flow as a no-argument Kotlin function that returns Unit. It shows a
 * LoadingDialog on the fragment's activity. For a logged-in user whose session has not expired, it
 * then requests a storage token asynchronously and hands the reply to RestoreDownloadHandler,
 * along with a DialogDismissListener that closes the dialog. A missing or expired login dismisses
 * the dialog at once. Unlike the backup tap, there is no membership or sample-data check here.
 */
package app.settings.listeners;

import com.torbedor.bpmanager.MainActivity;

import app.bp.track.storage.RecordHelper;
import app.bp.track.storage.RestoreDownloadHandler;
import app.dialog.util.BaseActivity;
import app.net.JsonResultCallback;
import app.net.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackupLaunchAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public BackupLaunchAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        MainActivity mainActivity = this.fragment.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Shown before the session check, so the immediate failure path below still has a dialog
        // to dismiss.
        LoadingDialog loadingDialog = new LoadingDialog(mainActivity, false);
        BaseActivity baseActivity = this.fragment.activity;
        baseActivity.showDialog(loadingDialog);
        RecordHelper recordHelper = RecordHelper.INSTANCE;
        MainActivity mainActivity2 = this.fragment.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        DialogDismissListener dialogDismissListener = new DialogDismissListener(loadingDialog);
        Intrinsics.checkNotNullParameter(mainActivity2, "context");
        Intrinsics.checkNotNullParameter(dialogDismissListener, "listener");
        UserSession userSession = UserSession.instance;
        if (!userSession.isLoggedIn() || userSession.isLoginExpired()) {
            dialogDismissListener.onFailure();
        } else {
            RestoreDownloadHandler restoreDownloadHandler = new RestoreDownloadHandler(mainActivity2, dialogDismissListener);
            Intrinsics.checkNotNullParameter(restoreDownloadHandler, "listener");
            // Asynchronous: invoke returns Unit before the token reply or the download arrives.
            UserSession.api.fetchRecordStsToken().enqueue(new JsonResultCallback(restoreDownloadHandler));
        }
        return Unit.INSTANCE;
    }
}
