/*
 * Application subclass that keeps itself in a static for getInstance. It also copies its base
 * context and its AppConfig into AppContextHolder.
 */
package com.torbedor.bpmanager

import android.content.Context

import app.dialog.util.AppContextHolder
import app.startup.AppConfig
import com.calvidex.cnframework.HBApplication

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's Application. It sets up both bases the code reads, HBApplication and the statics of
 * AppContextHolder, with one AppConfig.
 */
class BPApplication : HBApplication() {
    companion object {
        /**
         * Assigned in attachBaseContext. Calling getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BPApplication

        @JvmStatic
        fun getInstance(): BPApplication = instance
    }

    /** Set once the blood-pressure meter SDK has authorised this install. */
    private val sdkAuthFlag = AtomicBoolean(false)

    fun getSdkAuthFlag(): AtomicBoolean = sdkAuthFlag

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        AppContextHolder.appContext = base
    }

    override fun initHBConfig() {
        // One AppConfig object is assigned both to config and to AppContextHolder.appConfig, so
        // code reading either one sees the same settings.
        val appConfig = AppConfig()
        config = appConfig
        AppContextHolder.appConfig = appConfig
    }
}
