package app.dialog.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Message
import com.calvidex.cnframework.analytics.reportException

/**
 * Dialog 关闭监听器
 * 回调 listener 后清除 Dialog 中 mDismissMessage 持有的 obj
 */
class DialogDismissListener(
    private val listener: (DialogInterface) -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // The caller's listener runs first, so it still sees the dialog's stored dismiss message
        // intact. Reflection failures are only reported and never reach the caller.
        listener(di)
        // Clear the obj of mDismissMessage via reflection
        try {
            val field = Dialog::class.java.getDeclaredField("mDismissMessage")
            field.isAccessible = true
            // The cast requires a non-null Message, so a dialog without one lands in the catch
            // block.
            val msg = field.get(di) as Message
            msg.obj = null
        } catch (e: Exception) {
            e.reportException()
        }
    }
}
