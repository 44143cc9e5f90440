package com.calvidex.cnframework.utils

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import app.keyguard.util.DismissKeyguardPreDrawListener
import app.keyguard.util.FinishActivityTask

/**
 * Asks the system to dismiss the lock screen, then closes itself once it has drawn (a second later
 * when the lock screen is secure, so the unlock prompt can show).
 */
open class HBDismissKeyguardActivity : Activity() {
    companion object {
        @JvmField
        val defaultIndex = 0
    }

    val handler = Handler(Looper.getMainLooper())
    val dismissRunnable: Runnable = FinishActivityTask(this)
    val preDrawListener = DismissKeyguardPreDrawListener(this)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.decorView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }
}
