/*
 * Holds the record list and the two handlers the storage tasks use. Its static initializer starts
 * one HandlerThread, so tasks posted to workerHandler run one at a time in order, and queues an
 * INIT reload on first use of the class. A reload reads all rows on the worker and hands them to
 * RecordListUpdater on mainHandler. RecordListUpdater refills records, sets useSampleData and
 * notifies listeners.
 */
package app.bp.track.storage;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.dialog.util.AppContextHolder;

import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public final class RecordHelper {

    public final static RecordHelper INSTANCE = new RecordHelper();
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final static List<RecordChangeListener> listeners = new ArrayList<>();
    /**
     * Refilled only by RecordListUpdater on the main thread; it holds four sample records when the
     * table is empty.
     */
    public final static List<BPRecord> records = new ArrayList<>();
    public final static Handler workerHandler;
    public static boolean useSampleData = false;
    /** True while a CsvExportTask writes the export file. */
    public static volatile boolean exporting = false;

    public enum ChangeType {
        INIT, INSERT, UPDATE, DELETE
    }

    static {
        HandlerThread workThread = new HandlerThread("dp_record_helper_work_thread");
        workThread.start();
        workerHandler = new Handler(workThread.getLooper());
        // workerHandler is assigned just above, so this post has a queue to go to.
        RecordHelper.INSTANCE.notifyChange(ChangeType.INIT);
    }


    public final void addRecord(BPRecord bpRecord) {
        workerHandler.post(new InsertRecordTask(bpRecord));
        // The notification update is sent right away, not after the queued insert has run.
        if (!MMKV.mmkvWithID("hbmmkv_file_default", 2).getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true)) {
            AppContextHolder.Companion.getContext().stopService(new Intent(AppContextHolder.Companion.getContext(), OngoingNotificationService.class));
        } else {
            Intent intent = new Intent(AppContextHolder.Companion.getContext(), OngoingNotificationService.class);
            intent.setAction("ACTION_UPDATE_NOTIFICATION");
            try {
                // From API 26 a background start must go through startForegroundService; failures
                // to start are printed and ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppContextHolder.Companion.getContext().startForegroundService(intent);
                } else {
                    AppContextHolder.Companion.getContext().startService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final BpRecordDao getDao() {
        return BPRecordDataBase.Companion.getInstance().recordDao();
    }

    public final void notifyChange(final ChangeType changeType) {
        workerHandler.post(new RecordReloadTask(changeType));
    }
}
