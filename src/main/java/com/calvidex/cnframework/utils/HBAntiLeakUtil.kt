/*
 * Each function takes a possibly null Dialog and, by reflection, sets obj to null on one of the
 * Message objects the Dialog keeps for cancel, dismiss or show, then clears the matching listener.
 * A null dialog does nothing, and any reflection failure goes to reportException while the
 * listener is still cleared.
 */
package com.calvidex.cnframework.utils

import android.app.Dialog
import android.os.Message
import com.calvidex.cnframework.analytics.reportException

object HBAntiLeakUtil {
    fun antiDialogCancelMessageLeak(dialog: Dialog?) {
        dialog?.let {
            try {
                val mCancelMessage = Dialog::class.java.getDeclaredField("mCancelMessage")
                mCancelMessage.isAccessible = true //使用反射获取 dialog 的 mCancelMessage 对象
                // When the field is null the cast throws, so that case also ends in the catch and
                // gets reported.
                val msg = mCancelMessage.get(it) as Message
                msg.obj = null
            } catch (e: Exception) {
                e.reportException()
            }
            // This runs outside the try, so the listener is removed even when the reflection step
            // fails.
            it.setOnCancelListener(null)
        }
    }

    fun antiDialogDismissMessageLeak(dialog: Dialog?) {
        dialog?.let {
            try {
                val mDismissMessage = Dialog::class.java.getDeclaredField("mDismissMessage")
                mDismissMessage.isAccessible = true //使用反射获取 dialog 的 mDismissMessage 对象
                val msg = mDismissMessage.get(it) as Message
                msg.obj = null
            } catch (e: Exception) {
                e.reportException()
            }
            it.setOnDismissListener(null)
        }
    }

    fun antiDialogShowMessageLeak(dialog: Dialog?) {
        dialog?.let {
            try {
                val mShowMessage = Dialog::class.java.getDeclaredField("mShowMessage")
                mShowMessage.isAccessible = true //使用反射获取 dialog 的 mShowMessage 对象
                val msg = mShowMessage.get(it) as Message
                msg.obj = null
            } catch (e: Exception) {
                e.reportException()
            }
            it.setOnShowListener(null)
        }
    }
}
