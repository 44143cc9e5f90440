/*
 * No-argument callback that deletes the record open in EditRecordActivity, then refreshes or stops
 * the ongoing notification service according to the saved preference. It then closes the screen
 * and logs an analytics event. The deletion is queued on RecordHelper's worker handler, so it runs
 * on that handler's thread after invoke has moved on.
 */
package app.track.ui;

import android.content.Intent;
import android.os.Build;

import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import app.bp.track.storage.DeleteRecordTask;
import app.bp.track.storage.RecordHelper;
import app.dialog.util.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteRecordAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditRecordActivity activity;

    public DeleteRecordAction(EditRecordActivity editRecordActivity) {
        super(0);
        this.activity = editRecordActivity;
    }

    @Override
    public Unit invoke() {
        RecordHelper recordHelper = RecordHelper.INSTANCE;
        BPRecord bPRecord = this.activity.record;
        // The record must be set before this runs; a null record throws here and nothing is
        // deleted.
        Intrinsics.checkNotNull(bPRecord);
        Intrinsics.checkNotNullParameter(bPRecord, "bpRecord");
        RecordHelper.workerHandler.post(new DeleteRecordTask(bPRecord));

        // The notification preference counts as enabled when it has never been saved.
        boolean z = MMKV.mmkvWithID("hbmmkv_file_default", 2).getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true);
        if (!z) {
            AppContextHolder.AppCompanion companion = AppContextHolder.Companion;
            companion.getContext().stopService(new Intent(companion.getContext(), OngoingNotificationService.class));
        } else {
            AppContextHolder.AppCompanion companion2 = AppContextHolder.Companion;
            Intent intent = new Intent(companion2.getContext(), OngoingNotificationService.class);
            intent.setAction("ACTION_UPDATE_NOTIFICATION");
            try {
                // From API 26, a service started this way must go through startForegroundService.
                // Any failure to start is only printed.
                if (Build.VERSION.SDK_INT >= 26) {
                    companion2.getContext().startForegroundService(intent);
                } else {
                    companion2.getContext().startService(intent);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // The activity finishes before the event is logged, and the analytics call still gets the
        // activity as its context.
        this.activity.finish();
        EditRecordActivity editRecordActivity = this.activity;
        Intrinsics.checkNotNullParameter(editRecordActivity, "context");
        Intrinsics.checkNotNullParameter("edit_record_activity", "eventId");
        Intrinsics.checkNotNullParameter("delete_record", "eventValue");
        MobclickAgent.onEvent(editRecordActivity, "edit_record_activity", "delete_record");
        return Unit.INSTANCE;
    }
}
