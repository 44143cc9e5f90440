/*
 * Base activity that applies the stored language to its context and holds at most one dialog at a
 * time. onCreate registers a content observer for the language key through HBMMKV, and onDestroy
 * unregisters it. The observer only raises a flag; the next onResume consumes it.
 */
package com.calvidex.cnframework

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBLanguageUtil

/**
 * Base activity that recreates itself on resume after the stored language has changed.
 */
open class HBActivity : AppCompatActivity() {

    private var dialog: Dialog? = null
    private var isLanguageChanged = false
    private var observer: ContentObserver? = null

    override fun attachBaseContext(context: Context) {
        // The context is wrapped by HBLanguageUtil before super sees it, so resources resolve in
        // the stored language.
        super.attachBaseContext(HBLanguageUtil.attachBaseContext(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handler() binds to the calling thread's looper, here the main thread, the same thread
        // that reads the flag in onResume.
        observer = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                isLanguageChanged = true
            }
        }
        HBMMKV.registerObserver(this, observer!!, "MMKV_LANGUAGE_COUNTRY")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any tracked dialog is dismissed so it is not left attached once the activity is
        // destroyed.
        dismissDialog()
        observer?.let { HBMMKV.unregisterObserver(this, it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the previous one, so getIntent() still returns the last non-null
        // intent.
        if (intent != null) setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (isLanguageChanged) {
            // The flag is cleared before recreate(), so one change causes exactly one recreation.
            isLanguageChanged = false
            recreate()
        }
    }

    fun isDialogShowing() = dialog?.isShowing ?: false

    /**
     * Dismisses the previous dialog first. It returns false when finishing or when show() throws.
     * Passing null only dismisses the current dialog and returns true.
     */
    fun showDialog(dialog: Dialog?): Boolean {
        return try {
            if (!this.isFinishing) {
                dismissDialog()
                this.dialog = dialog
                this.dialog?.show()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun dismissDialog() {
        this.dialog?.dismiss()
        this.dialog = null
    }
}
