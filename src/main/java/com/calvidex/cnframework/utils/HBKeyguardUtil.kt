package com.calvidex.cnframework.utils

import android.app.KeyguardManager
import android.content.Context
import com.calvidex.cnframework.HBApplication

object HBKeyguardUtil {
    /**
     * Whether the lock screen is showing.
     */
    fun inKeyGuardMode(): Boolean {
        val manager = HBApplication.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return manager.isKeyguardLocked
    }
}
