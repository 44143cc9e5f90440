/*
 * Posted to the main thread after a CSV import has read the whole stream.
 */
package app.bp.track.storage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImportCompleteRunnable implements Runnable {

    public final Function1 listener;

    public ImportCompleteRunnable(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Function1 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        RecordHelper.ChangeType changeType = RecordHelper.ChangeType.INIT;
        RecordHelper.workerHandler.post(new RecordReloadTask(changeType));
        // The listener gets true right away, before the queued INIT reload has refreshed
        // RecordHelper.records.
        listener.invoke(Boolean.TRUE);
    }
}
