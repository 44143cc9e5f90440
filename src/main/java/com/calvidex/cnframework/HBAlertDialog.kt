/*
 * AlertDialog base with no outside-touch cancel and an empty BitmapDrawable as its window
 * background. Each setAntiLeak method installs a wrapper. The wrapper calls the caller's listener
 * first, then reflectively nulls the matching Message field on Dialog. Reflection errors are
 * passed to reportException instead of being thrown.
 */
package com.calvidex.cnframework

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle

import callback.ValuePickedListener

import com.calvidex.cnframework.analytics.reportException

open class HBAlertDialog(context: Context) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(BitmapDrawable())
        // Only cancelling by touching outside is disabled; the cancelable state itself is not
        // changed here.
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("PrivateApi")
    fun setAntiLeakOnCancelListener(listener: ValuePickedListener<DialogInterface>) {
        // The listener runs before the field is cleared, so a reflection failure never blocks it.
        // An exception thrown by the listener skips the clearing.
        setOnCancelListener {
            listener.invoke(it)
            try {
                // The callback Message held by Dialog keeps a reference to the listener in obj;
                // clearing the field after the callback lets the listener and what it captures be
                // collected. Any reflection failure is reported rather than thrown.
                val field = Dialog::class.java.getDeclaredField("mCancelMessage")
                field.isAccessible = true

                // set() also throws when it is not a Dialog; that error is reported like any other
                // reflection failure.
                field.set(it, null)
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }

    @SuppressLint("PrivateApi")
    fun setAntiLeakOnDismissListener(listener: ValuePickedListener<DialogInterface>) {
        setOnDismissListener {
            listener.invoke(it)
            try {
                // getDeclaredField sees only fields declared on that exact class, hence
                // Dialog::class rather than this subclass.
                val field = Dialog::class.java.getDeclaredField("mDismissMessage")
                field.isAccessible = true

                field.set(it, null)
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }

    @SuppressLint("PrivateApi")
    fun setAntiLeakOnShowListener(listener: ValuePickedListener<DialogInterface>) {
        setOnShowListener {
            listener.invoke(it)
            try {
                // Same clearing as for cancel and dismiss, applied to the show message.
                val field = Dialog::class.java.getDeclaredField("mShowMessage")
                field.isAccessible = true

                field.set(it, null)
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }
}
