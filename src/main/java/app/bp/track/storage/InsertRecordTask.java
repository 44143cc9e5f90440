/*
 * Inserts one record through the DAO, then queues an INSERT reload; RecordHelper.addRecord posts
 * it to the worker handler.
 */
package app.bp.track.storage;

import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import kotlin.jvm.internal.Intrinsics;

public final class InsertRecordTask implements Runnable {

    public final BPRecord bpRecord;

    public InsertRecordTask(BPRecord bpRecord) {
        this.bpRecord = bpRecord;
    }

    @Override
    public final void run() {
        BPRecord mBpRecord = this.bpRecord;
        Intrinsics.checkNotNullParameter(mBpRecord, "$bpRecord");
        BPRecordDataBase mRecordDataBase = BPRecordDataBase.Companion.getInstance();
        mRecordDataBase.recordDao().insert(mBpRecord);
        RecordHelper.ChangeType changeType = RecordHelper.ChangeType.INSERT;
        // Posting after insert returns puts the reload behind this task on the single worker
        // thread, so getAll includes the new row.
        RecordHelper.workerHandler.post(new RecordReloadTask(changeType));
    }
}
