/*
 * Abstract Application that publishes process-wide statics. attachBaseContext stores the base
 * context and initialises HBMMKV before any onCreate runs. onCreate then stores the application,
 * installs CrashGuard, resolves the channel and calls initHBConfig.
 */
package com.calvidex.cnframework

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.calvidex.cnframework.mmkv.HBMMKV

import app.dialog.util.AppContextHolder

@SuppressLint("StaticFieldLeak")
abstract class HBApplication : Application() {
    companion object {
        lateinit var context: Context
            private set
        lateinit var application: Application
            private set
        /**
         * Unlike context and application, channelId and config have public setters.
         */
        lateinit var channelId: String
        lateinit var config: IHBConfig

        const val CHANNEL_COMMON = "common"
        const val CHANNEL_XIAOMI = "xiaomi"
        const val CHANNEL_HUAWEI = "huawei"
        const val CHANNEL_OPPO = "oppo"
        const val CHANNEL_VIVO = "vivo"
        const val CHANNEL_QQ = "qq"
        const val CHANNEL_QIHOO_360 = "360"
        const val CHANNEL_SAMSUNG = "samsung"
        const val CHANNEL_FLYME = "flyme"
        const val CHANNEL_HONOR = "honor"
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This stores the base context passed in, not the Application itself.
        context = base
        HBMMKV.init(this)
    }

    /**
     * Reading config before an implementation assigns it throws
     * UninitializedPropertyAccessException, because config is lateinit.
     */
    abstract fun initHBConfig()

    override fun onCreate() {
        super.onCreate()
        application = this
        CrashGuard.installForMainLooper()
        // When no channel can be read, the app falls back to CHANNEL_HUAWEI.
        channelId = AppContextHolder.Companion.readChannel() ?: CHANNEL_HUAWEI
        initHBConfig()
    }
}
