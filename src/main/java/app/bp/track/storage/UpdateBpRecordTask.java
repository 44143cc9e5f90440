/*
 * Writes an edited BPRecord through the DAO of the database singleton, then posts a
 * RecordReloadTask tagged UPDATE to RecordHelper's worker handler. The reload is posted only after
 * update returns, so an update that throws never triggers it.
 */
package app.bp.track.storage;

import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateBpRecordTask implements Runnable {

    public final BPRecord bpRecord;

    public UpdateBpRecordTask(final BPRecord bpRecord) {
        this.bpRecord = bpRecord;
    }

    @Override
    public final void run() {
        BPRecord bPRecord = this.bpRecord;
        Intrinsics.checkNotNullParameter(bPRecord, "$bpRecord");
        BPRecordDataBase.Companion.getInstance().recordDao().update(bPRecord);
        RecordHelper.ChangeType changeType = RecordHelper.ChangeType.UPDATE;
        RecordHelper.workerHandler.post(new RecordReloadTask(changeType));
    }
}
