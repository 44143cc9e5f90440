/*
 * Receives upload progress from the OSS SDK for BackupUploadTask and posts each report to the main
 * thread as a ProgressReportRunnable, which turns the byte counts into a fraction for the
 * listener.
 */
package app.bp.track.storage;

import android.os.Handler;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import kotlin.jvm.internal.Intrinsics;

// 继承备份OSSProgressCallback
public final class UploadProgressCallback implements OSSProgressCallback {
    public final SyncListener listener;

    public UploadProgressCallback(SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgress(Object request, long bytesDone, long totalBytes) {
        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Handler mHandler = RecordHelper.mainHandler;
        mHandler.post(new ProgressReportRunnable(listener, bytesDone, totalBytes));
    }
}
