/*
 * Uploads the local record database file as a cloud backup on the worker thread. It builds an OSS
 * client from the login response's temporary credentials and forces a full WAL checkpoint so the
 * main file holds every committed row. It then puts the file under config.objectName, with
 * progress posted through UploadProgressCallback. Success or any exception is posted to the main
 * thread as UploadSuccessRunnable or UploadFailureRunnable.
 */
package app.bp.track.storage;

import android.content.Context;
import android.database.Cursor;

import app.net.LoginResponse;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import kotlin.jvm.internal.Intrinsics;

public final class BackupUploadTask implements Runnable {
    public final LoginResponse config;
    public final Context context;
    public final SyncListener listener;

    @Override
    public final void run() {
        LoginResponse config = this.config;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");

        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");

        try {

            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(config.accessKeyId, config.secretKeyId, config.securityToken);
            OSSClient client = new OSSClient(context, "https://oss-cn-beijing.aliyuncs.com", provider);
            // 上传前把 WAL 中的数据写回数据库文件
            Cursor cursor = BPRecordDataBase.Companion.getInstance().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(full)");
            int busy = 0;
            if (cursor != null && cursor.moveToFirst()) {
                // A busy checkpoint stops the upload. The frame counts are read but ignored.
                busy = cursor.getInt(0);
                cursor.getInt(1);
                cursor.getInt(2);
            }

            if (cursor != null) {
                cursor.close();
            }
            if (busy != 0) {
                // Throwing here sends a busy checkpoint to the same failure runnable as a network
                // error.
                throw new IllegalStateException("WAL checkpoint did not complete");
            }

            // Uploads the file Room opens under this name.
            PutObjectRequest request = new PutObjectRequest("sample-backup-bucket", config.objectName, context.getDatabasePath("BPRecord.db").getPath());
            request.setProgressCallback(new UploadProgressCallback(listener));
            // putObject is the blocking SDK call, so the success runnable is posted only after the
            // upload finishes; a failed upload throws into the catch.
            Intrinsics.stringPlus("backup return body: ", client.putObject(request).getETag());
            UploadSuccessRunnable successRunnable = new UploadSuccessRunnable(context, listener);
            RecordHelper.mainHandler.post(successRunnable);

        } catch (Exception e) {
            e.printStackTrace();
            RecordHelper.mainHandler.post(new UploadFailureRunnable(context, listener));
        }
    }

    public BackupUploadTask(LoginResponse config, Context context, SyncListener listener) {
        this.config = config;
        this.context = context;
        this.listener = listener;
    }
}
