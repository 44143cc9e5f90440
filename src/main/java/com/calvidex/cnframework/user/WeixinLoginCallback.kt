/*
 * Handles the weixin login response. On code 0 it parses the data JSON into UserInfo, stores it in
 * UserInfoManager, posts HBEventLogin on the default EventBus, shows a success toast and logs
 * success analytics. Any other code, or a failed request, shows a failure toast and logs failure
 * analytics.
 */
package com.calvidex.cnframework.user

import android.widget.Toast
import com.google.gson.Gson
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.request.HBBaseCallback
import com.calvidex.cnframework.request.HBResultData
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus as EventPoster

class WeixinLoginCallback: HBBaseCallback(true) {

    public override fun onResponseSucceed(resultData: HBResultData) {
        val resultObj = resultData.data as JSONObject
        if (resultData.code == 0) {
            val userInfo = Gson().fromJson(resultObj.toString(), UserInfo::class.java)
            // The user info is stored before the event is posted, so subscribers that read
            // UserInfoManager.userInfo see the new login.
            UserInfoManager.userInfo = userInfo
            EventPoster.getDefault().post(HBEventLogin())

            Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.weixin_login_success), Toast.LENGTH_SHORT)
                .show()
            HBAnalytics.logEvent(HBApplication.context, "weixin", "login", "success")
            HBAnalytics.logEvent(HBApplication.context, "login_success")
        } else {
            Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.weixin_login_fail), Toast.LENGTH_LONG)
                .show()
            // The failure label carries the server code, so code 3 logs failed_request_3, while a
            // transport failure below logs plain failed_request.
            HBAnalytics.logEvent(HBApplication.context, "weixin", "login", "failed_request_${resultData.code}")
            HBAnalytics.logEvent(HBApplication.context, "login_failed", "failed_request_${resultData.code}")
        }
    }

    public override fun onResponseFailed() {
        Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.weixin_login_fail), Toast.LENGTH_LONG)
            .show()
        HBAnalytics.logEvent(HBApplication.context, "weixin", "login", "failed_request")
        HBAnalytics.logEvent(HBApplication.context, "login_failed", "failed_request")
    }
}
