/*
 * Handles a tap on the backup row of SettingsFragment. Members get a loading dialog. When they are
 * logged in with an unexpired session and sample data is off, an asynchronous storage-token
 * request follows, and its result goes to BackupUploadHandler. The BackupDialogListener passed
 * along closes the dialog on success or failure. Non-members are sent to RemoveAdsActivity
 * instead. Either way the tap is then logged to Umeng as event settings_fragment, with a backup
 * entry of vip or remove_ad.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.Toast;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.bp.track.storage.BackupUploadHandler;
import app.bp.track.storage.RecordHelper;
import app.dialog.util.BaseActivity;
import app.net.JsonResultCallback;
import app.net.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class BackupClickListener implements View.OnClickListener {

    /**
     * Fragment whose activity hosts the dialog and the launches; that activity must already be
     * set, or each read of it below throws.
     */
    public final SettingsFragment fragment;

    public BackupClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserSession userSession = UserSession.instance;
        String flag;
        MainActivity mainActivity;
        if (userSession.isMember()) {
            MainActivity mainActivity2 = fragment.activity;
            if (mainActivity2 == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same guard comes before every later read of
                // fragment.activity.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The dialog is shown before the session checks so that every branch below has an open
            // dialog to close; the two local failure paths dismiss it at once through the
            // listener.
            LoadingDialog loadingDialog = new LoadingDialog(mainActivity2, true);
            BaseActivity baseActivity = fragment.activity;
            baseActivity.showDialog(loadingDialog);
            RecordHelper recordHelper = RecordHelper.INSTANCE;
            MainActivity mainActivity3 = fragment.activity;
            if (mainActivity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            BackupDialogListener backupDialogListener = new BackupDialogListener(loadingDialog);
            Intrinsics.checkNotNullParameter(mainActivity3, "context");
            Intrinsics.checkNotNullParameter(backupDialogListener, "listener");
            // A login that has expired is handled exactly like no login at all.
            if (!userSession.isLoggedIn() || userSession.isLoginExpired()) {
                backupDialogListener.onFailure();
            } else if (!RecordHelper.useSampleData) {
                BackupUploadHandler backupUploadHandler = new BackupUploadHandler(mainActivity3, backupDialogListener);
                Intrinsics.checkNotNullParameter(backupUploadHandler, "listener");
                // enqueue returns at once; the token reply arrives later on JsonResultCallback,
                // which feeds BackupUploadHandler, so the dialog stays open until that handler
                // reports through backupDialogListener.
                UserSession.api.fetchRecordStsToken().enqueue(new JsonResultCallback(backupUploadHandler));
            } else {
                // While RecordHelper.useSampleData is set, no upload is tried: the user sees a
                // try-later toast and the dialog is closed.
                Toast.makeText(mainActivity3, R.string.busy_to_try_later, Toast.LENGTH_SHORT).show();
                backupDialogListener.onFailure();
            }
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            flag = "vip";
        } else {
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The tag records which settings row opened the purchase screen.
            RemoveAdsActivity.start(mainActivity, "setting_unlock_backup");
            mainActivity = fragment.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            flag = "remove_ad";
        }
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        // Logged after either branch, so the event records which path the tap took, not whether
        // the backup worked; a non-member tap gives {backup=remove_ad}.
        Map<String, String> map = new HashMap<>();
        map.put("backup", flag);
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        Intrinsics.checkNotNullParameter("settings_fragment", "eventId");
        Intrinsics.checkNotNullParameter(map, "eventMap");
        MobclickAgent.onEvent(mainActivity, "settings_fragment", map);
    }
}
