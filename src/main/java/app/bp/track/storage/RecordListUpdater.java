/*
 * Applies a reloaded record list on the main thread and tells every registered
 * RecordChangeListener which kind of change caused it.
 */
package app.bp.track.storage;

import com.torbedor.bpmanager.main.track.data.BPRecord;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecordListUpdater implements Runnable {
    public final List<BPRecord> records;
    public final RecordHelper.ChangeType changeType;

    @Override
    public final void run() {
        List<BPRecord> recordList = this.records;
        RecordHelper.ChangeType changeType = this.changeType;
        Intrinsics.checkNotNullParameter(recordList, "$recordList");
        Intrinsics.checkNotNullParameter(changeType, "$changeType");

        List<BPRecord> currentRecords = RecordHelper.records;
        // The shared list is cleared and refilled in place, so holders of RecordHelper.records see
        // the new contents without a new reference.
        currentRecords.clear();
        currentRecords.addAll(recordList);
        if (currentRecords.isEmpty()) {
            // 没有记录时填充示例数据
            RecordHelper.useSampleData = true;
            currentRecords.add(new BPRecord(132, 90, 70, System.currentTimeMillis(), "", 1));
            currentRecords.add(new BPRecord(136, 95, 70, System.currentTimeMillis(), "", 2));
            currentRecords.add(new BPRecord(128, 78, 70, System.currentTimeMillis(), "", 3));
            currentRecords.add(new BPRecord(117, 79, 70, System.currentTimeMillis(), "", 4));
        } else {
            RecordHelper.useSampleData = false;
        }

        Iterator<RecordChangeListener> iterator = RecordHelper.listeners.iterator();

        while (iterator.hasNext()) {
            RecordChangeListener listener = iterator.next();
            // Listeners run after the list is replaced, so they read the new contents; the change
            // type is passed on unchanged.
            listener.onRecordsChanged(changeType);
        }

    }

    public RecordListUpdater(List<BPRecord> records, RecordHelper.ChangeType changeType) {
        this.records = records;
        this.changeType = changeType;
    }

}
