package com.calvidex.cnframework.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.R

/**
 * Shows a message with a confirm button and an optional cancel button. The cancel button is hidden
 * when cancelButtonText is null. Each button calls its listener and then dismisses the dialog
 * unless dismissEnable is false.
 */
class SimpleAlert(context: Context, private val descText: String, private val confirmButtonText: String, private val cancelButtonText: String? = null) : HBAlertDialog(context) {
    var confirmListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    /**
     * When this is false, the buttons only call their listeners, and the dialog stays open until
     * something else dismisses it.
     */
    var dismissEnable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb_alert_simple)

        findViewById<TextView>(R.id.descTextView).text = descText
        findViewById<TextView>(R.id.confirmButton).text = confirmButtonText

        findViewById<TextView>(R.id.confirmButton).setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog showing.
            confirmListener?.invoke()

            if (dismissEnable) {
                dismiss()
            }
        }

        // With no cancel text, cancelListener is never wired to a button.
        if (cancelButtonText == null) {
            findViewById<TextView>(R.id.cancelButton).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE
            findViewById<TextView>(R.id.cancelButton).text = cancelButtonText
            findViewById<TextView>(R.id.cancelButton).setOnClickListener {
                cancelListener?.invoke()
                if (dismissEnable) {
                    dismiss()
                }
            }
        }
    }
}
