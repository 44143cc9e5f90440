/*
 * Keeps one boolean switch in HBMMKV and, while it reads true, plays a 15 ms vibration.
 * performFeedback and onTabChanged both call vibrate, so every caller shares the same check and
 * the same duration.
 */
package navigation

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.calvidex.cnframework.mmkv.HBMMKV

/**
 * Haptic feedback of the rulers and tabs: a short tick while the user's vibration setting is on.
 */
object NavigationHelper {
    /**
     * A key that was never written reads as true.
     */
    fun isEnabled(): Boolean = HBMMKV.getBoolean("MMKV_VIBRATION_ENABLE", true)

    fun setEnabled(enabled: Boolean) = HBMMKV.putBoolean("MMKV_VIBRATION_ENABLE", enabled)

    fun vibrate(context: Context) {
        if (!isEnabled()) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // From API 26 on, a one-shot VibrationEffect at the default amplitude is used; below that,
        // only the call that takes a duration exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(15, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(15)
        }
    }

    /** A ruler or picker moved one step. */
    fun performFeedback(context: Context) = vibrate(context)

    /** A tab was picked. */
    fun onTabChanged(context: Context) = vibrate(context)
}
