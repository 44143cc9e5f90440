/*
 * Loads an ad configuration JSON on a background thread, decides from it whether ads are on for
 * the current user and channel, and starts TTAdSdk, plus HwAds on the "huawei" channel, at most
 * once. adInit passes a listener to fetchTTAdConfig. That listener can run once for the cached
 * copy and again for the remote copy, so it is guarded by the adInit flag. Code that needs the SDK
 * registers through addTTAdSDKInitCallbackList. Callbacks that arrive before start reports back
 * are queued and flushed once. Later callbacks are answered at once from TTAdSdk.isSdkReady.
 */
package com.calvidex.cnframework.ad

import android.os.Handler
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.huawei.hms.ads.HwAds
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.reportException
import com.calvidex.cnframework.user.UserInfoManager
import org.json.JSONObject
import java.io.File
import java.net.URL

object HBAdManagerHolder {
    private const val TAG = "MyTest"
    private var ttAdConfig: JSONObject? = null
    /**
     * Handler() binds to the looper of the thread that first touches this object, so every
     * ttAdConfig write and listener call runs on that thread.
     */
    private val handler = Handler()

    // Applies the cached config first, then the remote one, and caches the remote copy locally.
    private fun fetchTTAdConfig(listener: () -> Unit) {
        Thread {
           try {
               val packageInfo = HBApplication.context.packageManager.getPackageInfo(HBApplication.context.packageName, 0)
               val vName = packageInfo.versionName
               // The cache path includes versionName, so each new app version starts with no
               // cached config.
               val cacheFile = File("${HBApplication.context.filesDir.absolutePath}/ad_config/${vName}/ad_config.json")
               if (cacheFile.exists()) {
                   val json = cacheFile.readText()
                   if (json.isNotEmpty()) {
                       // The cached config is posted before the network request, so the listener
                       // may run twice: first with the cached config, then with the remote one.
                       handler.post {
                           try {
                               ttAdConfig = JSONObject(json)
                               listener()
                           } catch (e: Exception) {
                               e.printStackTrace()
                           }
                       }
                   }
               }
               val url = URL("https://ad-config.example/${HBApplication.config.flavor}/ad_config/${vName}/ad_config.json")
               val json = url.readBytes().toString(Charsets.UTF_8)
               if (json.isNotEmpty()) {
                   // The JSON is parsed on the worker thread before anything is posted. Malformed
                   // remote JSON jumps to the catch and leaves the existing cache file unchanged.
                   val remoteConfig = JSONObject(json)
                   handler.post {
                       ttAdConfig = remoteConfig
                       listener()
                   }

                   cacheFile.delete()
                   if (cacheFile.parentFile?.exists() == false) {
                       cacheFile.parentFile?.mkdirs()
                   }
                   cacheFile.createNewFile()
                   cacheFile.writeText(json)
               }
           } catch (e: Exception) {
               e.printStackTrace()
               // On failure the listener runs through the handler, with whatever config was
               // already applied.
               handler.post {
                   listener()
               }
           }
        }.start()
    }

    /**
     * Lookup order is channel.<channelId>.ad_enable, then top-level ad_enable, then the default.
     * For example, {"ad_enable":false,"channel":{"huawei":{"ad_enable":true}}} gives true on
     * "huawei" and false on any other channel.
     */
    fun adEnable(): Boolean {
        if (UserInfoManager.isMemberUser()) {
            return false
        }

        // With no config loaded, ads are on only for the "huawei" channel.
        val defaultEnable = HBApplication.channelId == "huawei"
        ttAdConfig?.let {
            try {
                val channelConfig = it.optJSONObject("channel")?.optJSONObject(HBApplication.channelId)
                var adEnable = channelConfig?.optBoolean("ad_enable", defaultEnable)

                // The result is null only when there is no object for this channel. A channel
                // object without "ad_enable" gives defaultEnable and does not fall back to the
                // top-level key.
                if (adEnable == null) {
                    adEnable = ttAdConfig?.optBoolean("ad_enable", defaultEnable)
                }
                adEnable?.let { adEnable ->
                    return adEnable
                }
            } catch (e: Exception) {
                e.reportException()
            }
        }

        return defaultEnable
    }

    var adInit = false

    fun adInit() {
        fetchTTAdConfig {
            if (!adEnable()) {
                return@fetchTTAdConfig
            }

            // The flag is set only after the enable check passes. If the cached config disables
            // ads and the remote config enables them, initialization happens on the second
            // listener call.
            if (adInit) {
                return@fetchTTAdConfig
            } else {
                adInit = true
            }
            val builder = TTAdConfig.Builder()
            val config = builder.appId(HBApplication.config.adId)
                .appName(HBApplication.context.getString(R.string.app_name))
                .allowShowNotify(false)
                .useMediation(true)
                .debug(HBApplication.config.debug)
                .build()
            TTAdSdk.init(HBApplication.context, config)

            // Both outcomes set the flag before flushing, so each queued callback fires exactly
            // once and later registrations skip the queue.
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    ttAdSDKInitCallback = true
                    ttAdSDKInitCallbackList.forEach {
                        it.success()
                    }
                    ttAdSDKInitCallbackList.clear()
                }

                override fun fail(code: Int, msg: String?) {
                    ttAdSDKInitCallback = true
                    ttAdSDKInitCallbackList.forEach {
                        it.fail(code, msg)
                    }
                    ttAdSDKInitCallbackList.clear()
                }
            })

            if (HBApplication.channelId == "huawei") {
                HwAds.init(HBApplication.context)
            }
        }

    }

    internal var ttAdSDKInitCallback = false
    internal val ttAdSDKInitCallbackList = ArrayList<TTAdSdk.Callback>()
    fun addTTAdSDKInitCallbackList(callback: TTAdSdk.Callback) {
        // After start has reported back, the result is read from isSdkReady, and a fixed failure
        // code is used when the SDK is not ready.
        if (ttAdSDKInitCallback) {
            if (TTAdSdk.isSdkReady()) {
                callback.success()
            } else {
                callback.fail(4100, "Load initializer failed")
            }
        } else {
            ttAdSDKInitCallbackList.add(callback)
        }
    }
}
