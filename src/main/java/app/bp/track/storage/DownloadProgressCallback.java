/*
 * Receives download progress from the OSS SDK for BackupDownloadTask and posts each report, as a
 * ProgressTask carrying the listener and both byte counts, to the main thread.
 */
package app.bp.track.storage;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import kotlin.jvm.internal.Intrinsics;

// 继承OSSProgressCallback
public final class DownloadProgressCallback implements OSSProgressCallback {
    public final SyncListener listener;

    public DownloadProgressCallback(SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgress(Object request, long bytesDone, long totalBytes) {
        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        RecordHelper.mainHandler.post(new ProgressTask(listener, bytesDone, totalBytes));
    }


}
