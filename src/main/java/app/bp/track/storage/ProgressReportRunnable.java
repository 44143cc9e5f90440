/*
 * Turns upload byte counts into a fraction for SyncListener.onProgress on the main thread.
 */
package app.bp.track.storage;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressReportRunnable implements Runnable {

    public final SyncListener listener;
    public final long bytesDone;
    public final long totalBytes;

    public ProgressReportRunnable(SyncListener listener, long bytesDone, long totalBytes) {
        this.listener = listener;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        SyncListener lis = listener;
        long currentSize = bytesDone;
        long totalSize = totalBytes;
        Intrinsics.checkNotNullParameter(lis, "$listener");
        // Both counts are cast to float first; long division would give 0 for 512 of 2048 instead
        // of 0.25.
        lis.onProgress((float) currentSize / (float) totalSize);
    }
}
