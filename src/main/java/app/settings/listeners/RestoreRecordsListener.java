/*
 * Handles the restore-records tap. Members get a confirmation dialog whose confirm callback is a
 * BackupLaunchAction, and everyone else is sent to RemoveAdsActivity. On either path, one
 * analytics event is sent under settings_fragment with a restore key set to vip or remove_ad, so
 * the event records which path the tap took.
 */
package app.settings.listeners;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.net.UserSession;
import app.privacy.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * 恢复记录
 */
public final class RestoreRecordsListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public RestoreRecordsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment this$0 = fragment;

        int defaultValue = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainActivity context;
        // Filled in by whichever branch runs and sent as the restore value at the end.
        String restore = "";
        Map map;
        // Membership is read from the shared UserSession at click time.
        if (UserSession.instance.isMember()) {
            MainActivity activity = this$0.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // The message warns that restoring the cloud backup overwrites local records and
            // suggests exporting to a file first; the buttons are labelled restore and cancel.
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "恢复您存储在云端的备份记录，将会覆盖您存储在本地的记录，请您确认，且恢复过程中请勿退出程序。另外您可以先使用导出为文件功能，存储您在本地的记录。", "恢复记录", "取消");
            // The callback is assigned before show(), so it is already in place once the user can
            // press confirm.
            confirmDialog.confirmCallback = new BackupLaunchAction(this$0);
            confirmDialog.show();

            context = this$0.activity;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            restore = "vip";
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("settings_fragment", "eventId");
            Intrinsics.checkNotNullParameter("restore", "eventKey");
            Intrinsics.checkNotNullParameter(restore, "eventValue");
            map = new HashMap();
        } else {
            MainActivity activity3 = this$0.activity;
            if (activity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // Non-members open RemoveAdsActivity tagged with setting_unlock_restore; no restore
            // starts on this path.
            RemoveAdsActivity.start(activity3, "setting_unlock_restore");
            context = this$0.activity;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            restore = "remove_ad";
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("settings_fragment", "eventId");
            Intrinsics.checkNotNullParameter("restore", "eventKey");
            Intrinsics.checkNotNullParameter(restore, "eventValue");
            map = new HashMap();
        }

        // The map holds a single entry: restore mapped to vip or remove_ad.
        map.put("restore", restore);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("settings_fragment", "eventId");
        Intrinsics.checkNotNullParameter(map, "eventMap");
        MobclickAgent.onEvent(context, "settings_fragment", map);
    }
}
