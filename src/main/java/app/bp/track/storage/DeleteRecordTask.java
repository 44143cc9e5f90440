/*
 * Deletes one record through the DAO and then queues a DELETE reload.
 */
package app.bp.track.storage;

import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRecordTask implements Runnable {
    public final BPRecord bpRecord;

    public DeleteRecordTask(BPRecord bpRecord) {
        this.bpRecord = bpRecord;
    }

    @Override
    public final void run() {
        BPRecord bpRecord = this.bpRecord;

        Intrinsics.checkNotNullParameter(bpRecord, "$bpRecord");
        BPRecordDataBase.Companion.getInstance().recordDao().delete(bpRecord);
        RecordHelper.ChangeType changeType = RecordHelper.ChangeType.DELETE;
        // The reload is posted only after delete returns, so its getAll reads the table without
        // this record.
        RecordHelper.workerHandler.post(new RecordReloadTask(changeType));
    }
}
