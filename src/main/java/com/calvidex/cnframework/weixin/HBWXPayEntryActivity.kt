/*
 * Receives WeChat payment replies, applies the purchased membership to the user, then closes.
 * WXManager.tryToPay writes the shared type and from fields before sending the pay request, and
 * onResp reads them when the reply arrives. They must therefore be set first, and they describe
 * only the latest payment. A successful reply updates UserInfoManager.userInfo by product type,
 * stores member flags in HBMMKV, posts HBEventUserInfoChanged and logs analytics; a failed one
 * shows the error code.
 */
package com.calvidex.cnframework.weixin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import com.calvidex.cnframework.HBActivity
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.user.HBEventUserInfoChanged
import com.calvidex.cnframework.user.UserInfoManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

open class HBWXPayEntryActivity : HBActivity(), IWXAPIEventHandler {
    @Suppress("PrivatePropertyName", "UNUSED")
    companion object {
        /**
         * Product type of the pending payment. 0 sets permanent membership, while 1, 2 and 3
         * extend expiry by 30, 90 and 365 days; other values change no membership fields.
         */
        var type: Int = 0
        /**
         * Source label of the pending payment, used only in analytics events.
         */
        var from: String = "default"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXManager.wxApi.handleIntent(intent, this)
    }

    /**
     * Lets a reused activity still route the new reply to onResp.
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

        // Only pay replies are processed; any other reply type goes straight to finish.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 微信支付的回调
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                when (type) {
                    0 -> {
                        UserInfoManager.userInfo.memberType = 1
                        //同时记录终身会员状态。
                        HBMMKV.putBoolean(
                            "MMKV_IS_PERMANENT_MEMBER_USER",
                            true
                        )
                    }
                    1 -> {
                        // Extension starts from now if membership has lapsed, otherwise from the
                        // current expiry, so unused time is kept. 2592000000 ms is 30 days (30 ×
                        // 86400000). With 10 days left, expiry moves to 40 days from now; if it
                        // already ran out, it becomes now + 30 days.
                        if (System.currentTimeMillis() > UserInfoManager.userInfo.memberExpiredDate) {
                            UserInfoManager.userInfo.memberExpiredDate =
                                System.currentTimeMillis() + 2592000000L
                        } else {
                            UserInfoManager.userInfo.memberExpiredDate += 2592000000L
                        }
                        UserInfoManager.userInfo.memberType = 2
                    }
                    2 -> {
                        // Same rule with 7776000000 ms, which is 90 days.
                        if (System.currentTimeMillis() > UserInfoManager.userInfo.memberExpiredDate) {
                            UserInfoManager.userInfo.memberExpiredDate =
                                System.currentTimeMillis() + 7776000000L
                        } else {
                            UserInfoManager.userInfo.memberExpiredDate += 7776000000L
                        }
                        UserInfoManager.userInfo.memberType = 2
                    }
                    3 -> {
                        // Same rule with 31536000000 ms, which is 365 days.
                        if (System.currentTimeMillis() > UserInfoManager.userInfo.memberExpiredDate) {
                            UserInfoManager.userInfo.memberExpiredDate =
                                System.currentTimeMillis() + 31536000000L
                        } else {
                            UserInfoManager.userInfo.memberExpiredDate += 31536000000L
                        }
                        UserInfoManager.userInfo.memberType = 2
                    }
                }
                // Set for every successful payment, whichever branch above ran. The event posted
                // next lets subscribers refresh from the updated userInfo.
                HBMMKV.putBoolean(
                    "MMKV_IS_MEMBER_USER",
                    true
                )
                //提示购买或充值成功。
                EventBus.getDefault().post(HBEventUserInfoChanged())
                Toast.makeText(
                    this,
                    getString(R.string.remove_ads_succeed),
                    Toast.LENGTH_SHORT
                ).show()
                // Logs two events: one keyed by source, and one recording pay success under that
                // source.
                HBAnalytics.logEvent(this, "pay_success_from", from)
                HBAnalytics.logEvent(this, "pay", from, "success")
            }
            else {
                Toast.makeText(
                    this,
                    getString(R.string.weixin_pay_fail, "errCode:${resp.errCode}"),
                    Toast.LENGTH_LONG
                ).show()
                // The error code is part of the event label, so each failure code is counted
                // separately.
                HBAnalytics.logEvent(this, "pay", from, "failed_enter_activity_${resp.errCode}")
            }
        }
        // Non-pay replies also reach this finish.
        finish()
    }

    /**
     * Touch closes the screen before dispatch, as in the login relay.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //任意点击即关闭活动，同 Toast 的表现一样。
        finish()

        return super.dispatchTouchEvent(ev)
    }
}
