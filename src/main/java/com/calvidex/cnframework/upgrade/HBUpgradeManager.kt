/*
 * Offers an in-app upgrade. A dialog shows the upgrade text and new version. When the user
 * confirms, it streams the APK into a cache file, shows the download progress, then hands the file
 * to the system installer and closes. Network callbacks arrive on a worker thread, so every view
 * change goes through the shared handler. Any failure puts the buttons back with an error message,
 * and pressing confirm again retries the download.
 */
package com.calvidex.cnframework.upgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.calvidex.cnframework.HBActivity
import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.R

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

object HBUpgradeManager {

    fun checkUpgrade(activity: HBActivity) {
    }

    /**
     * Shows nothing when the description or the APK URL is empty. Otherwise the activity owns the
     * dialog and shows it.
     */
    private fun showUpgradeAlert(activity: HBActivity, upgradeDesc: String, newVersion: String, apkUrl: String) {
        if (upgradeDesc.isEmpty() || apkUrl.isEmpty()) {
            return
        }
        val dialog = UpgradeAlert(activity, upgradeDesc, newVersion, apkUrl)
        dialog.ownerActivity = activity
        activity.showDialog(dialog)
    }

    /**
     * Created when the object is first used, so it posts to the looper of the thread that first
     * touches HBUpgradeManager. The download code uses it to reach views from its worker thread.
     */
    private val handler = Handler()

    /**
     * Dialog that holds the upgrade text, version and APK URL. Its confirm button starts the whole
     * download-and-install flow.
     */
    class UpgradeAlert(context: Context, private val upgradeDesc: String, private val newVersion: String, private val apkUrl: String) : HBAlertDialog(context) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.hb_alert_upgrade)

            // Turns the two-character sequence backslash-n into real line breaks, so text sent
            // with escaped newlines shows on separate lines.
            findViewById<TextView>(R.id.content).text = upgradeDesc.replace("\\n", "\n")
            findViewById<TextView>(R.id.versionTextView).text = "v$newVersion"


            findViewById<TextView>(R.id.cancelButton).setOnClickListener { dismiss() }
            // Both buttons are hidden while the progress bar shows, so the user cannot start a
            // second download or cancel mid-download. After an error they reappear, and this same
            // listener retries.
            findViewById<TextView>(R.id.confirmButton).setOnClickListener {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.confirmButton).visibility = View.GONE
                findViewById<TextView>(R.id.cancelButton).visibility = View.GONE

                Toast.makeText(context, "下载安装包中", Toast.LENGTH_LONG).show()

                downloadApk()
            }
        }

        private fun downloadApk() {

            // Retrofit needs a base URL, but the absolute address passed through @Url replaces it.
            // The single-thread callback executor keeps onResponse off the main thread, where the
            // blocking stream copy below could not run.
            val retrofit = Retrofit.Builder()
                    .baseUrl("https://")
                    .callbackExecutor(Executors.newSingleThreadExecutor())
                    .build()

            val api = retrofit.create(DownloadApk::class.java)
            api.downloadApk(apkUrl).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    // If the user closed the dialog before the response arrived, nothing is saved
                    // or installed.
                    if (!isShowing) {
                        return
                    }

                    "download apk response.code() : ${response.code()} \n response.message() : ${response.message()}"
                    if (response.isSuccessful) {
                        try {
                            val target = context.externalCacheDir
                            // The external cache can be null, and the internal cache is used then.
                            // Both paths end in Download/guessmusic_download.apk.
                            val file = if (target == null) {
                                File(context.cacheDir.path + "/Download/guessmusic_download.apk")
                            } else {
                                File(target.path + "/Download/guessmusic_download.apk")
                            }

                            // Removes an APK left from an earlier run, or creates the missing
                            // Download folder. mkdir makes only that one level, and its parent
                            // cache directory already exists.
                            if (file.exists()) {
                                file.delete()
                            } else if (file.parentFile?.exists() == false) {
                                file.parentFile?.mkdir()
                            }

                            file.createNewFile()
                            val fos = FileOutputStream(file)

                            val bis = response.body()?.byteStream() ?: return

                            //每次读取的字节数
                            val buf = ByteArray(8192)
                            // contentLength() is -1 when the server sends no length, so progress
                            // only makes sense when the size is known.
                            val total = when(val body = response.body()) {
                                null -> {
                                    0L
                                }
                                else -> {
                                    body.contentLength()
                                }
                            }

                            var len = 0
                            var currentLength = 0
                            while (bis.read(buf).also { len = it } != -1) {
                                fos.write(buf, 0, len)

                                //累计读取的文件字节数，计算下载进度
                                currentLength += len
                                // Views belong to the handler's thread, so each chunk posts its
                                // update. For example, 4096 of 16384 bytes gives 25.
                                handler.post {
                                    findViewById<ProgressBar>(R.id.progressBar).progress = (currentLength.toFloat() / total.toFloat() * 100).toInt()
                                }
                                "currentLength:$currentLength totalLength:$total"

                            }

                            // Install and dismiss run only after the whole body is written. The
                            // return skips the error state below.
                            handler.post {
                                installApp(file)
                                dismiss()
                            }

                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Error state: the buttons come back, the content shows the upgrade-error
                    // string, and confirm is relabelled. Pressing it starts downloadApk again.
                    handler.post {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        findViewById<TextView>(R.id.confirmButton).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.content).text = context.getString(R.string.net_work_upgrade_error_string)
                        findViewById<TextView>(R.id.confirmButton).text = context.getString(R.string.net_work_error_button_string)
                    }
                }

                // Reached when the request itself fails. The dialog gets the same error state as a
                // failed response.
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    handler.post {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        findViewById<TextView>(R.id.confirmButton).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.content).text = context.getString(R.string.net_work_upgrade_error_string)
                        findViewById<TextView>(R.id.confirmButton).text = context.getString(R.string.net_work_error_button_string)
                    }
                    "download apk error code: ${throwable.message}"
                }
            })
        }

        /**
         * 安装应用
         */
        private fun installApp(file: File) {
            // The authority must match a FileProvider that the app registers and that covers this
            // cache path, or getUriForFile throws. The read grant lets the installer open the
            // content URI.
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = FileProvider.getUriForFile(context, context.packageName + ".WalkerFileProvider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/vnd.android.package-archive") //注意一定要设置文件格式
            context.startActivity(intent)
        }
    }


    interface DownloadApk {

        @Streaming
        @GET
        fun downloadApk(@Url url: String): Call<ResponseBody>
    }
}
