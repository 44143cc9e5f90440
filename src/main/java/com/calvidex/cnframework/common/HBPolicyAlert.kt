package com.calvidex.cnframework.common

import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.calvidex.cnframework.HBActivity
import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity

/**
 * Shows the terms-of-service and privacy-policy consent dialog, which cannot be cancelled. The two
 * text links open CommonWebViewActivity. Disagree opens HBConfirmDisagreePolicyAlert and passes
 * agreeListener along, so the two dialogs can hand the user back and forth with one callback.
 * Agree saves the flag through HBPolicyHelper, dismisses the dialog and then calls the listener.
 * Each action logs an analytics event under "guide" / "policy".
 */
class HBPolicyAlert(private val activity: HBActivity) : HBAlertDialog(activity) {
    var agreeListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb_alert_privacy_policy)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setCancelable(false)

        findViewById<AppCompatTextView>(R.id.explanation).text = activity.getString(
            R.string.terms_of_service_and_privacy_policy_explanation_desc,
            activity.getString(R.string.app_name)
        )

        findViewById<AppCompatTextView>(R.id.termsOfServiceTextView).setOnClickListener {
            // Both links open CommonWebViewActivity with a title and a URL taken from
            // HBApplication.config.
            val intent = SingleTopIntent(context, CommonWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_TITLE", context.getString(R.string.terms_of_service))
            intent.putExtra("EXTRA_KEY_URL", HBApplication.config.termsOfServiceUrl)
            context.startActivity(intent)

            HBAnalytics.logEvent(context, "guide", "policy", "terms_of_service_clicked")
        }

        findViewById<AppCompatTextView>(R.id.privacyPolicyTextView).setOnClickListener {
            val intent = SingleTopIntent(context, CommonWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_TITLE", context.getString(R.string.privacy_policy))
            intent.putExtra("EXTRA_KEY_URL", HBApplication.config.privacyPolicyUrl)
            context.startActivity(intent)

            HBAnalytics.logEvent(context, "guide", "policy", "privacy_policy_clicked")
        }

        findViewById<AppCompatButton>(R.id.disagreeButton).setOnClickListener {
            // This dialog is not dismissed here. The confirm dialog is shown through the activity
            // while this one stays open.
            val dialog = HBConfirmDisagreePolicyAlert(activity)
            dialog.agreeListener = agreeListener
            activity.showDialog(dialog)

            HBAnalytics.logEvent(context, "guide", "policy", "disagree")
        }

        // The checkbox is hidden, so the agree button alone records consent.
        findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.permittedContent3).setText(R.string.permitted_content3)
        findViewById<AppCompatButton>(R.id.agreeButton).setOnClickListener {
            // The flag is saved before the dialog is dismissed and the listener runs, so
            // agreeListener already reads agreedPolicy as true.
            HBPolicyHelper.agreedPolicy = true

            dismiss()

            agreeListener?.invoke()

            HBAnalytics.logEvent(context, "guide", "policy", "agree")
        }
    }
}
