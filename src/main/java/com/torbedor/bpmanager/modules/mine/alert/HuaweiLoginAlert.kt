/*
 * Shows a bottom sheet offering login with a HUAWEI ID or WeChat. Tapping outside the sheet does
 * not close it. Each login choice shows a "logging in" toast, closes the sheet, starts its login
 * flow and logs analytics events. The HUAWEI path builds sign-in parameters that request an
 * authorization code and launches the sign-in intent from the host activity with request code
 * 8888. Its result therefore comes back to that activity's onActivityResult, not to this dialog.
 * The WeChat path hands off to WXManager.tryToLogin.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertHuaweiLoginBinding
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.weixin.WXManager

/**
 * The BaseActivity is kept because startActivityForResult needs an Activity, and the result must
 * go back to it.
 */
class HuaweiLoginAlert(val activity: BaseActivity): BottomSheetDialog(activity) {

    lateinit var binding: AlertHuaweiLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertHuaweiLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Outside taps are ignored, so the sheet closes through the close icon, a login choice, or
        // the back button.
        setCanceledOnTouchOutside(false)

        binding.closeImageView.setOnClickListener { onCancelClick(it) }
        binding.huaweiLoginTextView.setOnClickListener { onHuaweiLoginClick(it) }
        binding.weixinLoginTextView.setOnClickListener { onWeChatLoginClick(it) }
        HBAnalytics.logEvent(context, "login_alert_viewed")
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onHuaweiLoginClick(view: View) {
        Toast.makeText(context, context.resources.getString(R.string.logging_in), Toast.LENGTH_SHORT).show()
        // The dialog closes before sign-in starts. It plays no further part because the result
        // goes to the activity.
        dismiss()

        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAuthorizationCode()
            .createParams()
        val service = AccountAuthManager.getService(context, authParams)
        // The host activity has to recognize request code 8888 to pick up the HUAWEI sign-in
        // result.
        activity.startActivityForResult(service.signInIntent, 8888)
        HBAnalytics.logEvent(context, "login_clicked")
        // A shared login_clicked event is logged along with a provider-specific one, matching the
        // WeChat path below.
        HBAnalytics.logEvent(context, "huawei", "login", "clicked")
    }

    private fun onWeChatLoginClick(view: View) {
        Toast.makeText(context, context.resources.getString(R.string.logging_in), Toast.LENGTH_SHORT).show()
        dismiss()

        WXManager.tryToLogin(context)
        HBAnalytics.logEvent(context, "login_clicked")
        HBAnalytics.logEvent(context, "weixin", "login", "clicked")
    }

}
