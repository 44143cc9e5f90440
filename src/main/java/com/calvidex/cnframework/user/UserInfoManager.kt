/*
 * Holds the signed-in user's state in one process-wide object and wraps the account, membership
 * and payment calls of the UserRequest service. Each call is queued with an HBBaseCallback and
 * reports back through a listener, through a toast plus an analytics event, or by replacing
 * userInfo. The userInfo setter is the only place here that writes the two membership flags into
 * HBMMKV and posts HBEventUserInfoChanged, so every login, refresh, purchase and logout path that
 * assigns userInfo also refreshes those flags. Login paths post HBEventLogin, while logout and
 * unregister clear the user and the cookie locally and post HBEventLogout.
 */
package com.calvidex.cnframework.user

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.net.PayChannel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.alipay.AliPayManager
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.request.HBBaseCallback
import com.calvidex.cnframework.request.HBRequestManager
import com.calvidex.cnframework.request.HBResultData
import com.calvidex.cnframework.weixin.PayData
import com.calvidex.cnframework.weixin.WXManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object UserInfoManager {

    /**
     * Keys for the flags the userInfo setter derives from memberType; isMemberUser and
     * isPermanentMemberUser read these instead of looking at userInfo.
     */
    const val MMKV_IS_MEMBER_USER = "MMKV_IS_MEMBER_USER"
    const val MMKV_IS_PERMANENT_MEMBER_USER = "MMKV_IS_PERMANENT_MEMBER_USER"

    /**
     * Passed as the type argument of buyMember, which forwards it unchanged to the chosen pay
     * manager.
     */
    const val TRADE_TYPE_PERMANENT = 0
    const val TRADE_TYPE_1MONTH = 1
    const val TRADE_TYPE_3MONTH = 2
    const val TRADE_TYPE_1YEAR = 3

    const val TRADE_FEE_PERMANENT = 128
    const val TRADE_FEE_1MONTH = 18
    const val TRADE_FEE_3MONTH = 36
    const val TRADE_FEE_1YEAR = 98

    /**
     * Values of UserInfo.memberType; the setter treats 1 and 2 as member and only 1 as permanent.
     */
    const val MEMBER_TYPE_NOT = 0
    const val MEMBER_TYPE_PERMANENT = 1
    const val MEMBER_TYPE_TIME_LIMIT = 2

    /**
     * Sent as verifyType by sendSMSCode and verifySMSCode.
     */
    const val SMS_CODE_VERIFY_TYPE_BIND = 1 //绑定
    const val SMS_CODE_VERIFY_TYPE_LOGIN = 2 //登录

    const val TORBEDOR_OSS_BUCKET_NAME = "torbedor1024"
    const val CALVIDEX_OSS_BUCKET_NAME = "calvidex1024"

    const val OSS_END_POINT = "https://oss-cn-beijing.aliyuncs.com"

    /**
     * Created when the object is first used, so HBRequestManager's Retrofit instance must already
     * be usable at that point.
     */
    private val request: UserRequest = HBRequestManager.getRetrofit().create(UserRequest::class.java)

    /**
     * Both conditions must hold; clearing the cookie to "" is enough on its own to make this
     * false.
     */
    fun isLogin(): Boolean = HBRequestManager.getCookie().isNotEmpty() && userInfo.userId != 0

    /**
     * For example, memberType 2 stores member=true and permanent=false, memberType 1 stores true
     * for both, and memberType 0 stores false for both.
     */
    fun isMemberUser(): Boolean = HBMMKV.getBoolean(MMKV_IS_MEMBER_USER, false)

    fun isPermanentMemberUser(): Boolean = HBMMKV.getBoolean(MMKV_IS_PERMANENT_MEMBER_USER, false)

    var userInfo: UserInfo = UserInfo()
        get() = field
        set(value) {
            // The field is assigned first, then the flags, then the event, so subscribers to
            // HBEventUserInfoChanged see the new user and the matching flags.
            field = value
            HBMMKV.putBoolean(MMKV_IS_MEMBER_USER, value.memberType == MEMBER_TYPE_PERMANENT || value.memberType == MEMBER_TYPE_TIME_LIMIT)
            HBMMKV.putBoolean(MMKV_IS_PERMANENT_MEMBER_USER, value.memberType == MEMBER_TYPE_PERMANENT)

            EventBus.getDefault().post(HBEventUserInfoChanged())
        }

    fun isNormalUser(): Boolean = !isMemberUser()

    /**
     * Asks the server to create an order for type and payway, then hands the returned payment data
     * to the matching pay SDK manager. Success, already-member and failure outcomes are each
     * logged under the "pay" event with from as the source.
     */
    fun buyMember(activity: Activity, from: String, type: Int, payway: Int, promotionCode: String? = null) {
        request.buyMember(type, payway, promotionCode).enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                when (resultData.code) {
                    0 -> {
                        // Any payway other than the WEIXIN code falls through to the Alipay
                        // branch.
                        if (payway == PayChannel.WEIXIN.code) {
                            // The WeChat branch expects data to be a JSON object that maps onto
                            // PayData.
                            val payData = Gson().fromJson(resultData.data.toString(), PayData::class.java)
                            WXManager.tryToPay(activity, payData, type, from)
                        } else {
                            // The Alipay branch passes the data's string form to AliPayManager
                            // without parsing it.
                            val payData = resultData.data.toString()
                            AliPayManager.tryToPay(activity, payData, type, from)
                        }
                        HBAnalytics.logEvent(activity, "pay", from, "request_success")
                    }
                    // the user is already a member; the server returns the current user info
                    1002 -> {
                        userInfo = Gson().fromJson(resultData.data.toString(), UserInfo::class.java)
                        EventBus.getDefault().post(HBEventUserInfoChanged())
                        HBAnalytics.logEvent(activity, "pay", from, "request_failed_already_member")
                    }
                    else -> {
                        // Any code other than 0 or 1002 gets the generic failure toast, and the
                        // code is appended to the analytics label, for example
                        // "request_failed_1003".
                        Toast.makeText(activity, HBApplication.context.getString(R.string.buy_member_fail), Toast.LENGTH_LONG).show()
                        HBAnalytics.logEvent(activity, "pay", from, "request_failed_${resultData.code}")
                    }
                }
            }

            // A transport or parse failure is logged without a code, which keeps it apart from
            // server-side failures.
            override fun onResponseFailed() {
                Toast.makeText(activity, HBApplication.context.getString(R.string.buy_member_fail), Toast.LENGTH_LONG).show()
                HBAnalytics.logEvent(activity, "pay", from, "request_failed")
            }
        })
    }

    /**
     * The listener receives the server's code and msg as they are. A failed request gets -1 and
     * the localized send_failed text, so callers must treat -1 as a local failure.
     */
    fun verifySMSCode(verifyType: Int, phoneNumber: String, smsCode: String, listener: (Int, String) -> Unit) {
        request.verifySMSCode(verifyType, phoneNumber, smsCode).enqueue(object : HBBaseCallback() {

            override fun onResponseSucceed(resultData: HBResultData) {
                listener.invoke(resultData.code, resultData.msg)
            }

            override fun onResponseFailed() {
                listener.invoke(-1, HBApplication.context.getString(R.string.send_failed))
            }
        })
    }

    /**
     * Same shape as logout but calls the unregister endpoint.
     */
    fun unregister() {
        request.unregister().enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                if (resultData.code == 0) {
                    Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.unregister_success), Toast.LENGTH_SHORT).show()
                }
            }
        })
        // Local state is cleared right after enqueueing, not in the callback, so the user is
        // signed out locally even if the request fails. Only the success toast depends on the
        // response.
        userInfo = UserInfo()
        // Dropping the cookie means later getUserInfo calls return early until the next login.
        HBRequestManager.setCookie("")
        EventBus.getDefault().post(HBEventLogout())
    }

    fun logout() {
        request.logout().enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                if (resultData.code == 0) {
                    Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.logout_success), Toast.LENGTH_SHORT).show()
                }
            }
        })
        // Cleared without waiting for the server, as in unregister, so a failed logout request
        // still leaves the app logged out.
        userInfo = UserInfo()
        HBRequestManager.setCookie("")
        EventBus.getDefault().post(HBEventLogout())
    }

    /**
     * Reports back the same way as verifySMSCode: the server's code and msg, or -1 with
     * send_failed when the request itself fails.
     */
    fun sendSMSCode(verifyType: Int, phoneNumber: String, listener: (Int, String) -> Unit) {
        request.sendSMSCode(verifyType, phoneNumber).enqueue(object : HBBaseCallback() {

            override fun onResponseSucceed(resultData: HBResultData) {
                listener.invoke(resultData.code, resultData.msg)
            }

            override fun onResponseFailed() {
                listener.invoke(-1, HBApplication.context.getString(R.string.send_failed))
            }
        })
    }

    /**
     * uuid may be null and is forwarded as is. The listener is called only on code 0; every other
     * outcome ends in a toast and an analytics event.
     */
    fun getMemberPrice(uuid: String? = null, listener: (List<MemberPriceInfo>) -> Unit) {
        request.getMemberPrice(uuid).enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                if (resultData.code == 0) {
                    // A TypeToken is needed because the generic List element type is erased at
                    // runtime, and Gson would otherwise not know to build MemberPriceInfo items.
                    val listType = object : TypeToken<List<MemberPriceInfo>>() {

                    }.type
                    val prices = Gson().fromJson<List<MemberPriceInfo>>(resultData.data.toString(), listType)
                    listener.invoke(prices)
                } else {
                    Toast.makeText(HBApplication.context, "会员价格获取失败", Toast.LENGTH_LONG).show()
                    HBAnalytics.logEvent(HBApplication.context, "get_member_price_failed", "failed_request_${resultData.code}")
                }
            }

            override fun onResponseFailed() {
                Toast.makeText(HBApplication.context, "会员价格获取失败", Toast.LENGTH_LONG).show()
                HBAnalytics.logEvent(HBApplication.context, "get_member_price_failed", "failed_request")
            }
        })
    }

    fun getCommissionInfo(listener: (JSONObject) -> Unit) {
        request.getCommissionInfo().enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                if (resultData.code == 0) {
                    // Assumes the success payload is already a JSONObject and passes it on without
                    // parsing.
                    listener.invoke(resultData.data as JSONObject)
                } else {
                    Toast.makeText(HBApplication.context, "佣金信息获取失败", Toast.LENGTH_LONG).show()
                    HBAnalytics.logEvent(HBApplication.context, "get_commission_failed", "failed_request_${resultData.code}")
                }
            }

            override fun onResponseFailed() {
                Toast.makeText(HBApplication.context, "佣金信息获取失败", Toast.LENGTH_LONG).show()
                HBAnalytics.logEvent(HBApplication.context, "get_commission_failed", "failed_request")
            }
        })
    }

    /**
     * The listener is called on every outcome handled here: with the parsed token on code 0 and
     * with null otherwise, so callers can treat null as "no token".
     */
    fun fetchRecordSTSToke(listener: (RecordSTSToken?) -> Unit) {
        request.fetchRecordSTSToke().enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                if (resultData.code == 0) {
                    val token = Gson().fromJson<RecordSTSToken>(resultData.data.toString(), RecordSTSToken::class.java)
                    listener.invoke(token)
                } else {
                    listener.invoke(null)
                }
            }

            override fun onResponseFailed() {
                listener.invoke(null)
            }
        })
    }

    /**
     * WeixinLoginCallback keeps the session cookie the server sets, stores the user, posts
     * HBEventLogin and reports the outcome.
     */
    fun weixinLogin(wxCode: String) {
        // WeixinLoginCallback handles the response, as its comment above describes.
        request.weixinLogin(wxCode).enqueue(WeixinLoginCallback())
    }

    fun huaweiLogin(data: Intent) {
        // Reads the sign-in result out of the Intent returned by the Huawei account sign-in
        // activity; no request is made unless that result is successful.
        val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
        if (authAccountTask.isSuccessful) {
            val authAccount = authAccountTask.result

            "authAccount: $authAccount"
            "serverAuthCode: ${authAccount.authorizationCode}"
            // Sends the account's identity, profile fields and authorization code so the server
            // can create or find the user.
            request.huaweiLogin(
                authAccount.unionId, authAccount.displayName, authAccount.avatarUriString,
                authAccount.gender, authAccount.authorizationCode
            ).enqueue(object : HBBaseCallback(true) {
                override fun onResponseSucceed(resultData: HBResultData) {
                    if (resultData.code == 0) {
                        val data = resultData.data as JSONObject
                        // Going through the setter also stores the membership flags and posts
                        // HBEventUserInfoChanged before HBEventLogin is posted.
                        userInfo = Gson().fromJson(data.toString(), UserInfo::class.java)
                        EventBus.getDefault().post(HBEventLogin())
                        Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.huawei_login_success), Toast.LENGTH_SHORT).show()
                        HBAnalytics.logEvent(HBApplication.context, "huawei", "login", "success")
                        HBAnalytics.logEvent(HBApplication.context, "login_success")
                    } else {
                        Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.huawei_login_fail), Toast.LENGTH_LONG).show()
                        HBAnalytics.logEvent(HBApplication.context, "huawei", "login", "failed_request_${resultData.code}")
                        HBAnalytics.logEvent(HBApplication.context, "login_failed", "failed_request_${resultData.code}")
                    }
                }

                override fun onResponseFailed() {
                    Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.huawei_login_fail), Toast.LENGTH_LONG).show()
                    HBAnalytics.logEvent(HBApplication.context, "huawei", "login", "failed_request")
                    HBAnalytics.logEvent(HBApplication.context, "login_failed", "failed_request")
                }
            })
        } else {
            // A failed local sign-in result shows the same toast as a server failure, but sends no
            // analytics event.
            Toast.makeText(HBApplication.context, HBApplication.context.getString(R.string.huawei_login_fail), Toast.LENGTH_LONG).show()
            "login in failed:" + (authAccountTask.exception as ApiException).statusCode
        }
    }

    fun getUserInfo() {
        // With no session cookie there is nothing to refresh, so no request is sent.
        if (HBRequestManager.getCookie().isEmpty()) return
        request.getUserInfo().enqueue(object : HBBaseCallback() {
            override fun onResponseSucceed(resultData: HBResultData) {
                // A nonzero code or a failed request leaves the current userInfo and flags
                // unchanged, without any toast.
                if (resultData.code == 0) {
                    val user = Gson().fromJson<UserInfo>(resultData.data.toString(), UserInfo::class.java)
                    userInfo = user
                    EventBus.getDefault().post(HBEventUserInfoChanged())
                }
            }
        })
    }
}
