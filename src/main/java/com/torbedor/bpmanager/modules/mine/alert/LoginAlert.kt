/*
 * A bottom sheet that offers WXManager login. It opens fully expanded, ignores taps outside
 * itself, and logs analytics events when viewed and when tapped.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.weixin.WXManager

/**
 * The login sheet of the channels without Huawei sign-in: WeChat login only.
 */
class LoginAlert(val activity: BaseActivity) : BottomSheetDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_weixin_login)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.closeImageView)!!.setOnClickListener { dismiss() }
        // Shows a logging-in toast and dismisses the sheet before WXManager.tryToLogin runs, then
        // logs the click in two event forms.
        findViewById<View>(R.id.weixinLoginTextView)!!.setOnClickListener {
            Toast.makeText(context, context.resources.getString(R.string.logging_in), Toast.LENGTH_SHORT).show()
            dismiss()
            WXManager.tryToLogin(context)
            HBAnalytics.logEvent(context, "login_clicked")
            HBAnalytics.logEvent(context, "weixin", "login", "clicked")
        }
        // Logged once per onCreate, when the sheet's content is built.
        HBAnalytics.logEvent(context, "login_alert_viewed")
    }
}
