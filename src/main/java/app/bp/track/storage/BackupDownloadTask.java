/*
 * Restores the local record database from a cloud backup on the worker thread. It builds an OSS
 * client from the temporary credentials in the LoginResponse and checks that the object exists. It
 * then downloads the object, reporting progress through DownloadProgressCallback, and writes the
 * bytes in as the database file. Each outcome is posted to the main thread as one of four
 * runnables (missing backup, empty download, success or failure), and each of them ends in a
 * SyncListener callback. RestoreDownloadHandler posts this task to RecordHelper.workerHandler, so
 * it runs in turn with the record insert, delete and reload tasks.
 */
package app.bp.track.storage;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.net.LoginResponse;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import java.io.File;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class BackupDownloadTask implements Runnable {
    public final LoginResponse config;
    public final Context context;
    public final SyncListener listener;


    public BackupDownloadTask(LoginResponse config, Context context, SyncListener listener) {
        this.config = config;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        LoginResponse config = this.config;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");

        SyncListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");

        try {
            // The key, secret and token come straight from the login response; a null config fails
            // here with an exception that lands in the failure runnable.
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(config.accessKeyId, config.secretKeyId, config.securityToken);
            OSSClient client = new OSSClient(context, "https://oss-cn-beijing.aliyuncs.com", provider);
            if (!client.doesObjectExist("sample-backup-bucket", config.objectName)) {
                RecordHelper.mainHandler.post(new MissingBackupRunnable(context, listener));
            } else {

                GetObjectRequest request = new GetObjectRequest("sample-backup-bucket", config.objectName);
                request.setProgressListener(new DownloadProgressCallback(listener));
                GetObjectResult result = client.getObject(request);
                InputStream content;
                byte[] bytes;
                if (result != null && (content = result.getObjectContent()) != null) {
                    // The whole object is read into memory before the open database is touched, so
                    // a failed read leaves the existing database as it was.
                    bytes = ByteStreamsKt.readBytes(content);
                } else {
                    bytes = null;
                }
                if (bytes == null) {
                    RecordHelper.mainHandler.post(new EmptyDownloadRunnable(context, listener));
                } else {
                    // 替换数据库文件前先关闭已打开的数据库
                    synchronized (BPRecordDataBase.Companion) {
                        // Holding the Companion lock makes the open check, the close and the reset
                        // one step against other code that locks it; clearing the static field
                        // drops the closed handle.
                        RoomDatabase database = BPRecordDataBase.instance;
                        if (database != null && database.isOpen()) {
                            RoomDatabase openDatabase = BPRecordDataBase.instance;
                            if (openDatabase != null) {
                                openDatabase.close();
                            }

                            BPRecordDataBase.instance = null;
                        }
                    }

                    // deleteDatabase also removes the journal and WAL side files, so none of the
                    // old ones are left beside the restored file.
                    context.deleteDatabase("BPRecord.db");
                    // The file goes where deleteDatabase removed it and Room opens it again.
                    File databaseDir = context.getDatabasePath("BPRecord.db").getParentFile();
                    if (!databaseDir.exists()) {
                        databaseDir.mkdir();
                    }

                    File databaseFile = new File(Intrinsics.stringPlus(databaseDir.getAbsolutePath(), "/BPRecord.db"));
                    if (databaseFile.exists()) {
                        databaseFile.delete();
                    }

                    // Delete-then-create leaves an empty file at the path, which writeBytes then
                    // fills with the downloaded bytes.
                    databaseFile.createNewFile();
                    FilesKt.writeBytes(databaseFile, bytes);
                    RecordHelper.mainHandler.post(new RestoreSuccessRunnable(context, listener));

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            RecordHelper.mainHandler.post(new RestoreFailureRunnable(context, listener));
        }
    }

}
