/*
 * Before the first frame is drawn, it unregisters the activity's pre-draw listener and posts the
 * activity's dismissRunnable on its handler. The delay is 1000 ms when the keyguard reports itself
 * as secure and zero otherwise. Any reflection or lookup failure is reported and counts as not
 * secure.
 */
package app.keyguard.util

import android.app.KeyguardManager
import android.content.Context
import android.view.ViewTreeObserver
import com.calvidex.cnframework.analytics.reportException
import com.calvidex.cnframework.utils.HBDismissKeyguardActivity

/**
 * HBDismissKeyguardActivity 的 PreDrawListener：移除自身后投递 dismissRunnable，安全锁屏时延迟 1 秒
 */
class DismissKeyguardPreDrawListener(
    private val activity: HBDismissKeyguardActivity
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing the listener stops later frames from posting the runnable again.
        activity.window.decorView.viewTreeObserver.removeOnPreDrawListener(activity.preDrawListener)
        activity.handler.postDelayed(activity.dismissRunnable, if (isKeyguardSecure(activity)) 1000L else 0L)
        // Returning true lets the current frame draw.
        return true
    }

    // 通过反射调用 KeyguardManager.isKeyguardSecure，出错时按非安全锁屏处理
    private fun isKeyguardSecure(context: Context): Boolean {
        var secure = false
        try {
            // "keyguard" is the value of Context.KEYGUARD_SERVICE.
            val manager = context.getSystemService("keyguard") as KeyguardManager
            val method = KeyguardManager::class.java.getDeclaredMethod("isKeyguardSecure")
            method.isAccessible = true
            secure = method.invoke(manager) as Boolean
        } catch (e: Exception) {
            e.reportException()
        }
        return secure
    }
}
