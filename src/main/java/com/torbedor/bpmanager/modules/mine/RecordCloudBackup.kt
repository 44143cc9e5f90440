/*
 * Uploads or downloads one whole SQLite database file per record type to object storage, using
 * temporary credentials from UserInfoManager. Each extension function passes in a file name, a
 * release function that closes the open database, and for restores a reload function. withToken
 * fetches the credentials and runs the transfer on a background thread. It then posts a toast and
 * the outcome to the main thread.
 */
package com.torbedor.bpmanager.modules.mine

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.bp.track.storage.RecordHelper
import app.bp.track.storage.RecordReloadTask
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.calvidex.cnframework.user.RecordSTSToken
import com.calvidex.cnframework.user.UserInfoManager
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureRecordCallback
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordDataBase
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarRecordCallback
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordCallback
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordDataBase
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightRecordCallback
import com.torbedor.bpmanager.modules.weight.data.WeightRecordDataBase
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import java.io.File
import java.util.concurrent.Executors

/**
 * Cloud backup of one record database file: the server hands out temporary OSS credentials and the
 * user's object name (backup/<user>/BPRecord.db); each record type is stored beside it under its own
 * database file name. Results are reported on the main thread.
 */
internal object RecordCloudBackup {

    /**
     * All transfers share one thread, so they run one after another in the order they were
     * started.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun client(context: Context, token: RecordSTSToken) = OSSClient(context, UserInfoManager.OSS_END_POINT,
        OSSStsTokenCredentialProvider(token.AccessKeyId, token.SecretKeyId, token.SecurityToken))

    /**
     * Keeps everything up to the last slash and appends dbName. For example,
     * "backup/u1/BPRecord.db" with "HeartRateRecord.db" gives "backup/u1/HeartRateRecord.db". A
     * name with no slash is kept whole, then "/" and dbName are appended.
     */
    private fun objectName(token: RecordSTSToken, dbName: String) = token.objectName.substringBeforeLast('/') + "/" + dbName

    /**
     * A null token ends at once with a network-error toast and done(false), and no file is
     * touched. Otherwise, any exception from work is printed and becomes false. The toast text,
     * okText or failText, and done are both delivered through mainHandler.
     */
    private fun withToken(context: Context, okText: Int, failText: Int, done: (Boolean) -> Unit, work: (RecordSTSToken) -> Unit) {
        UserInfoManager.fetchRecordSTSToke { token ->
            if (token == null) {
                Toast.makeText(context, R.string.service_network_error, Toast.LENGTH_SHORT).show()
                done(false)
            } else {
                worker.execute {
                    val ok = try { work(token); true } catch (e: Exception) { e.printStackTrace(); false }
                    mainHandler.post {
                        Toast.makeText(context, if (ok) okText else failText, Toast.LENGTH_SHORT).show()
                        done(ok)
                    }
                }
            }
        }
    }

    /** Uploads the database file; release closes the database first so that the file is complete. */
    fun backup(context: Context, dbName: String, release: () -> Unit, progress: (Float) -> Unit, done: (Boolean) -> Unit) =
        withToken(context, R.string.sync_upload_success, R.string.sync_upload_failed, done) { token ->
            release()
            val request = PutObjectRequest(UserInfoManager.TORBEDOR_OSS_BUCKET_NAME, objectName(token, dbName),
                context.getDatabasePath(dbName).absolutePath)
            // Each report of bytes sent and total bytes is posted as a fraction. For example, 512
            // of 2048 bytes gives 0.25.
            request.setProgressCallback { _, current, total -> mainHandler.post { progress(current.toFloat() / total) } }
            client(context, token).putObject(request)
        }

    /** Downloads the backup over the local database file; release closes the database before, reload rereads after. */
    fun restore(context: Context, dbName: String, release: () -> Unit, reload: () -> Unit, progress: (Float) -> Unit, done: (Boolean) -> Unit) =
        withToken(context, R.string.sync_download_success, R.string.sync_download_failed, done) { token ->
            val result = client(context, token).getObject(GetObjectRequest(UserInfoManager.TORBEDOR_OSS_BUCKET_NAME, objectName(token, dbName)))
            // The whole object is read into memory before release runs. A failed download
            // therefore leaves the local database open and unchanged.
            val bytes = result.objectContent.use { it.readBytes() }
            release()
            val file = context.getDatabasePath(dbName)
            // Removing the old write-ahead log and shared-memory files keeps SQLite from applying
            // the previous database's pending pages to the downloaded file.
            File(file.path + "-wal").delete()
            File(file.path + "-shm").delete()
            file.writeBytes(bytes)
            // reload is posted only after writeBytes returns, so it reopens the database on the
            // new file. Progress is then set to 1, since downloads report no fractions.
            mainHandler.post(reload)
            mainHandler.post { progress(1f) }
        }
}

/**
 * Closes BPRecordDataBase.instance and sets it to null while holding its companion's monitor, so
 * the next use opens the file anew.
 */
private fun releaseBP() {
    synchronized(BPRecordDataBase.Companion) {
        BPRecordDataBase.instance?.close()
        BPRecordDataBase.instance = null
    }
}

/**
 * Each extension maps done onto the callback: true calls onSucceed, false calls onFailed, and
 * progress goes straight to onProgress.
 */
fun BPRecordHelper.backup(context: Context, callback: BloodPressureRecordCallback) =
    RecordCloudBackup.backup(context, "BPRecord.db", ::releaseBP, callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

/**
 * The blood-pressure restore reloads by posting a RecordReloadTask with ChangeType.INIT to
 * RecordHelper's worker handler. The other types call their helper's changed(IMPORT), which
 * rereads through a newly opened database.
 */
fun BPRecordHelper.restore(context: Context, callback: BloodPressureRecordCallback) =
    RecordCloudBackup.restore(context, "BPRecord.db", ::releaseBP, { RecordHelper.workerHandler.post(RecordReloadTask(RecordHelper.ChangeType.INIT)) },
        callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

fun BSRecordHelper.backup(context: Context, callback: BloodSugarRecordCallback) =
    RecordCloudBackup.backup(context, BSRecordDataBase.NAME, BSRecordDataBase::release, callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

fun BSRecordHelper.restore(context: Context, callback: BloodSugarRecordCallback) =
    RecordCloudBackup.restore(context, BSRecordDataBase.NAME, BSRecordDataBase::release, { BSRecordHelper.changed(BSRecordHelper.ChangeType.IMPORT) },
        callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

fun HeartRateRecordHelper.backup(context: Context, callback: HeartRateRecordCallback) =
    RecordCloudBackup.backup(context, HeartRateRecordDataBase.NAME, HeartRateRecordDataBase::release, callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

fun HeartRateRecordHelper.restore(context: Context, callback: HeartRateRecordCallback) =
    RecordCloudBackup.restore(context, HeartRateRecordDataBase.NAME, HeartRateRecordDataBase::release, { HeartRateRecordHelper.changed(HeartRateRecordHelper.ChangeType.IMPORT) },
        callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

fun WeightRecordHelper.backup(context: Context, callback: WeightRecordCallback) =
    RecordCloudBackup.backup(context, WeightRecordDataBase.NAME, WeightRecordDataBase::release, callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }

fun WeightRecordHelper.restore(context: Context, callback: WeightRecordCallback) =
    RecordCloudBackup.restore(context, WeightRecordDataBase.NAME, WeightRecordDataBase::release, { WeightRecordHelper.changed(WeightRecordHelper.ChangeType.IMPORT) },
        callback::onProgress) { if (it) callback.onSucceed() else callback.onFailed() }
