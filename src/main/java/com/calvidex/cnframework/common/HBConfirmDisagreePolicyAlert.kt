/*
 * Shows a dialog that cannot be cancelled and asks the user again after they decline the policy.
 * Agree opens a new HBPolicyAlert that carries over the same agreeListener, so a later agreement
 * still reaches the original caller. Disagree finishes the host activity.
 */
package com.calvidex.cnframework.common

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.calvidex.cnframework.HBActivity
import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.R

class HBConfirmDisagreePolicyAlert(private val activity: HBActivity) : HBAlertDialog(activity) {
    var agreeListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb_alert_disagree_policy_confirm)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Back and outside touches cannot close the dialog, so the user must pick one of the two
        // buttons.
        setCancelable(false)

        findViewById<AppCompatTextView>(R.id.title).text = activity.getString(R.string.need_agree_terms_of_service_and_privacy_policy_title, activity.getString(R.string.app_name))

        findViewById<AppCompatButton>(R.id.agreeButton).setOnClickListener {
            val dialog = HBPolicyAlert(activity)
            dialog.agreeListener = agreeListener
            activity.showDialog(dialog)
        }

        findViewById<AppCompatButton>(R.id.disagreeButton).setOnClickListener {
            activity.finish()
        }
    }
}
