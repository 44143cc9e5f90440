/*
 * Saves the record being edited when the save button is tapped. It rejects readings whose systolic
 * value is not above the diastolic value. It then builds the record time from the year, month-day,
 * hour and minute pickers and joins the chosen notes. Finally it either updates an existing record
 * and refreshes the ongoing notification, or adds a new record. The activity finishes after either
 * save but stays open when the check fails.
 */
package app.track.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import app.dialog.util.AppContextHolder;
import app.bp.track.storage.RecordHelper;
import app.bp.track.storage.UpdateBpRecordTask;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveRecordClickListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    public SaveRecordClickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditRecordActivity this$0 = this.activity;
        int i = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BPRecord bPRecord = this$0.record;
        Intrinsics.checkNotNull(bPRecord);
        int i2 = bPRecord.systolicBP;
        BPRecord bPRecord2 = this$0.record;
        Intrinsics.checkNotNull(bPRecord2);
        // Equal values also fail: 120 over 120 is rejected, just like 110 over 120.
        boolean z = i2 <= bPRecord2.diastolicBP;
        EditRecordActivity editRecordActivity = this$0;
        if (z) {
            // Shows the input-error message and returns before the time or notes are written or
            // anything is stored.
            Toast.makeText(editRecordActivity, this$0.getResources().getString(R.string.bp_input_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Each picker value is an index into its displayed values; a month-day entry "3-15" gives
        // month 2 and day 15. Calendar.set leaves the seconds and milliseconds at the moment of
        // the click.
        calendar.set(Integer.parseInt(((NumberPickerView) this$0.findViewById(R.id.npv_y1)).getDisplayedValues()[((NumberPickerView) this$0.findViewById(R.id.npv_y1)).getValue()]), Integer.parseInt((String) StringsKt.split(((NumberPickerView) this$0.findViewById(R.id.npv_md)).getDisplayedValues()[((NumberPickerView) this$0.findViewById(R.id.npv_md)).getValue()], new String[]{"-"}, false, 0).get(0)) - 1, Integer.parseInt((String) StringsKt.split(((NumberPickerView) this$0.findViewById(R.id.npv_md)).getDisplayedValues()[((NumberPickerView) this$0.findViewById(R.id.npv_md)).getValue()], new String[]{"-"}, false, 0).get(1)), Integer.parseInt(((NumberPickerView) this$0.findViewById(R.id.npv_h1)).getDisplayedValues()[((NumberPickerView) this$0.findViewById(R.id.npv_h1)).getValue()]), Integer.parseInt(((NumberPickerView) this$0.findViewById(R.id.npv_min1)).getDisplayedValues()[((NumberPickerView) this$0.findViewById(R.id.npv_min1)).getValue()]));
        long timeInMillis = calendar.getTimeInMillis();
        // notes are stored joined by "|"
        StringBuilder sb = new StringBuilder();
        int size = this$0.noteList.size();
        // The separator goes after every entry except the last, so [a, b, c] becomes "a|b|c" and
        // an empty list gives "".
        for (int i3 = 0; i3 < size; i3++) {
            sb.append(this$0.noteList.get(i3));
            if (i3 != CollectionsKt.getLastIndex(this$0.noteList)) {
                sb.append("|");
            }
        }
        BPRecord bPRecord3 = this$0.record;
        Intrinsics.checkNotNull(bPRecord3);
        // Time and notes are written onto the activity's record before the branch, so both modes
        // save them.
        bPRecord3.time = timeInMillis;
        BPRecord bPRecord4 = this$0.record;
        Intrinsics.checkNotNull(bPRecord4);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "notesBuilder.toString()");
        bPRecord4.notes = sb2;
        if (this$0.isEditMode) {
            BPRecord bPRecord5 = this$0.record;
            Intrinsics.checkNotNull(bPRecord5);
            // The update is posted to the record worker handler and does not run on this thread.
            RecordHelper.workerHandler.post(new UpdateBpRecordTask(bPRecord5));
            MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            // The ongoing-notification switch is read from the default MMKV store opened in
            // multi-process mode, and it counts as on when unset.
            if (!mmkv.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true)) {
                AppContextHolder.AppCompanion companion = AppContextHolder.Companion;
                // With the switch off, the service is stopped instead of updated.
                companion.getContext().stopService(new Intent(companion.getContext(), OngoingNotificationService.class));
            } else {
                AppContextHolder.AppCompanion companion = AppContextHolder.Companion;
                Intent intent = new Intent(companion.getContext(), OngoingNotificationService.class);
                intent.setAction("ACTION_UPDATE_NOTIFICATION");
                try {
                    // Android 8.0 (API 26) and later restrict background service starts, so
                    // startForegroundService is used there.
                    if (Build.VERSION.SDK_INT >= 26) {
                        companion.getContext().startForegroundService(intent);
                    } else {
                        companion.getContext().startService(intent);
                    }
                } catch (Exception e) {
                    // A failed start is only printed, so the save still completes.
                    e.printStackTrace();
                }
            }
            Toast.makeText(editRecordActivity, this$0.getResources().getString(R.string.record_updated), Toast.LENGTH_SHORT).show();
            MobclickAgent.onEvent(editRecordActivity, "edit_record_activity", "edit_record");
        } else {
            RecordHelper recordHelper2 = RecordHelper.INSTANCE;
            BPRecord bPRecord6 = this$0.record;
            Intrinsics.checkNotNull(bPRecord6);
            // New records go through RecordHelper.addRecord; this branch shows no toast and leaves
            // the notification alone.
            recordHelper2.addRecord(bPRecord6);
            MobclickAgent.onEvent(editRecordActivity, "add_record", "add_record");
            MobclickAgent.onEvent(editRecordActivity, "edit_record_activity", "add_record");
        }
        // Reached by both branches; in edit mode the posted update may still be pending when the
        // screen closes.
        this$0.finish();
    }
}
