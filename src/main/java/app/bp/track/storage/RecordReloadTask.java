/*
 * Reads every record through the DAO on the worker thread and posts the list, with its change
 * type, to the main thread as a RecordListUpdater, so the query stays off the main thread.
 */
package app.bp.track.storage;

import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecordReloadTask implements Runnable {
    public RecordReloadTask(RecordHelper.ChangeType changeType) {
        this.changeType = changeType;
    }

    @Override
    public final void run() {
        RecordHelper.ChangeType changeType = this.changeType;


        Intrinsics.checkNotNullParameter(changeType, "$changeType");
        List<BPRecord> records = BPRecordDataBase.Companion.getInstance().recordDao().getAll();
        RecordHelper.mainHandler.post(new RecordListUpdater(records, changeType));
    }

    public final RecordHelper.ChangeType changeType;
}
