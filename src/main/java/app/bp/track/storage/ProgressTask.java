/*
 * Wraps one progress report, completed out of total, in a Runnable that passes it to a
 * SyncListener when run.
 */
package app.bp.track.storage;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTask implements Runnable {

    public final SyncListener listener;

    public final long completed;

    public final long total;

    public ProgressTask(final SyncListener listener, final long completed, final long total) {
        this.listener = listener;
        this.completed = completed;
        this.total = total;
    }

    @Override
    public final void run() {
        SyncListener syncListener = this.listener;
        final long completed = this.completed;
        final long total = this.total;
        Intrinsics.checkNotNullParameter(syncListener, "$listener");
        // Float division gives 0.25 for 1 of 4. A total of 0 yields NaN or Infinity rather than an
        // exception.
        syncListener.onProgress(((float) completed) / ((float) total));
    }
}
