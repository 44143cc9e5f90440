/*
 * Receives WeChat login and share replies and acts on them before closing. The WeChat API routes
 * the launching intent to onResp, which branches on the reply type and error code. A successful
 * login reply whose state matches WXManager.wxLoginState hands its code to UserInfoManager.
 * Timeline share replies, recognised by the transaction prefix that WXManager.share sets, show a
 * toast and post an event on success. The activity finishes after every reply and on any touch, so
 * it serves as a short-lived relay screen.
 */
package com.calvidex.cnframework.weixin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import com.calvidex.cnframework.HBActivity
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.user.HBEventWXShareSuccess
import com.calvidex.cnframework.user.UserInfoManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

@Suppress("UNUSED_PARAMETER")
open class HBWXEntryActivity : HBActivity(), IWXAPIEventHandler {

    /**
     * handleIntent parses the launching intent and calls back onReq or onResp on this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXManager.wxApi.handleIntent(intent, this)
    }

    /**
     * Covers a reused activity receiving a new intent from WeChat; without this call that reply
     * would never reach onResp.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WXManager.wxApi.handleIntent(intent, this)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onReq(req: BaseReq?) {
        // 微信发送请求到第三方应用时，会回调到该方法
    }

    override fun onResp(resp: BaseResp?) {
        // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
        if (resp == null) {
            finish()
            return
        }

        // Only ERR_OK counts as success; every other error code takes the else branch.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            //发送成功
            if (resp is SendAuth.Resp) {
                // 向微信申请授权登录的回调
                val sb = StringBuilder()
                sb.append("resp.code:").append(resp.code)
                    .append(", resp.state:").append(resp.state)
                    .append(", resp.url:").append(resp.url)
                // The state must equal the one tryToLogin stored. Because that state carries a
                // fresh timestamp per request, a reply to a different or earlier request is
                // ignored.
                if (resp.state == WXManager.wxLoginState) {
                    // 用授权 code 登录
                    UserInfoManager.weixinLogin(resp.code)
                }
            } else if (resp is SendMessageToWX.Resp) {
                // 向微信发送消息的回调，transaction 以分享类型开头
                if (resp.transaction.startsWith(WXManager.WX_SHARE_TYPE_TIMELINE.toString())) {
                    Toast.makeText(
                        this,
                        HBApplication.context.getString(R.string.weixin_share_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // 分享成功，发送事件给其他地方。
                    EventBus.getDefault().post(HBEventWXShareSuccess())
                }
            }
        } else {
            if (resp is SendAuth.Resp) {
                // The failure toast and both analytics events fire only for this app's current
                // login request.
                if (resp.state == WXManager.wxLoginState) {
                    Toast.makeText(
                        this,
                        HBApplication.context.getString(R.string.weixin_login_fail),
                        Toast.LENGTH_LONG
                    ).show()
                    HBAnalytics.logEvent(this, "weixin", "login", "failed_enter_activity")
                    HBAnalytics.logEvent(
                        HBApplication.context,
                        "login_failed",
                        "failed_enter_activity"
                    )
                }
            } else if (resp is SendMessageToWX.Resp) {
                if (resp.transaction.startsWith(WXManager.WX_SHARE_TYPE_TIMELINE.toString())) {
                    Toast.makeText(
                        this,
                        HBApplication.context.getString(R.string.weixin_share_fail),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }
        // Every non-null reply ends here, so the relay screen closes whatever the outcome.
        finish()
    }

    /**
     * finish runs before the touch is passed on, so the first touch of any kind closes the screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //任意点击即关闭活动，同 Toast 的表现一样。
        finish()
        return super.dispatchTouchEvent(ev)
    }
}
