/*
 * Shows the member-unlock layout as a dialog and turns its two buttons into one yes/no answer.
 * Each click first dismisses the dialog and then calls the listener once: false from the close
 * icon, true from the confirm button.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import com.calvidex.cnframework.HBAlertDialog
import com.torbedor.bpmanager.R

/**
 * Tells a non-member that this needs a membership; the listener hears true when the user goes on
 * to become one, false when the alert is closed.
 */
class LoginRequiredAlert(context: Context, private val listener: (Boolean) -> Unit) : HBAlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_member_unlock)
        findViewById<View>(R.id.closeImageView).setOnClickListener {
            dismiss()
            listener(false)
        }
        findViewById<View>(R.id.confirmButton).setOnClickListener {
            dismiss()
            listener(true)
        }
    }
}
