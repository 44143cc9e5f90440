/*
 * Wraps the WeChat open SDK for login authorization, customer-service chat, web page sharing and
 * payment, all sent through the wxApi property, which asks the factory for an IWXAPI built from
 * the application context and configured app id on every read. Login and payment first register
 * the app id and check that WeChat is installed; when it is missing they show a toast and log an
 * analytics event instead. Sharing loads the thumbnail with Glide and sends the request only from
 * the load callback, once bitmapToByteArray has turned the bitmap into JPEG bytes.
 */
package com.calvidex.cnframework.weixin

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.analytics.reportException
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

@Suppress("removal", "BlockingMethodInNonBlockingContext")
object WXManager {

    /**
     * Caller-side share targets that share maps to SDK scenes; any other value leaves the
     * request's scene unset.
     */
    const val WX_SHARE_TYPE_SESSION = 100
    const val WX_SHARE_TYPE_TIMELINE = 101

    private const val WX_LOGIN_STATE_PREFIX = "wx_login_state"
    private const val WX_REQUEST_SCOPE_USERINFO = "snsapi_userinfo"

    /**
     * Holds the state string of the latest auth request and stays empty until tryToLogin runs with
     * WeChat installed.
     */
    var wxLoginState = ""
        get() = field

    /**
     * Each read calls the factory again, so no instance is cached between calls.
     */
    val wxApi: IWXAPI
        get() = WXAPIFactory.createWXAPI(HBApplication.context, HBApplication.config.wxAppId)

    fun tryToLogin(context: Context) {
        wxApi.registerApp(HBApplication.config.wxAppId)
        // 将该 App 注册到微信。
        if (wxApi.isWXAppInstalled) {
            // 发送授权登录消息到微信，申请对 snsapi_userinfo 作用域授权。
            wxLoginState = WX_LOGIN_STATE_PREFIX + "_${System.currentTimeMillis()}"
            // The state is a fresh "wx_login_state_" plus current millis value, also kept in
            // wxLoginState.
            val req = SendAuth.Req()
            req.scope = WX_REQUEST_SCOPE_USERINFO
            req.state = wxLoginState
            wxApi.sendReq(req)
        } else {
            //不能让没安装微信的用户登录，否则没办法使用微信登录
            Toast.makeText(
                context,
                context.getString(R.string.you_device_not_install_weixin),
                Toast.LENGTH_LONG
            ).show()
            // Two events are logged for one failure: one under the weixin category with the
            // caller's context, one under login_failed with the application context.
            HBAnalytics.logEvent(context, "weixin", "login", "failed_no_weixin")
            HBAnalytics.logEvent(
                HBApplication.context,
                "login_failed",
                "failed_no_weixin"
            )
        }
    }

    fun isCustomerServiceChatEnable(): Boolean {
        // Compares the API level reported by the installed WeChat against a fixed minimum.
        return wxApi.wxAppSupportAPI >= 671090490
    }

    /**
     * Does nothing when the check fails; the URL defaults to the configured customer-service URL.
     */
    fun openCustomerServiceChat(wxCustomerServiceUrl: String = HBApplication.config.wxCustomerServiceUrl) {
        if(isCustomerServiceChatEnable()){
            val req = WXOpenCustomerServiceChat.Req().apply {
                corpId = HBApplication.config.wxCorpId
                url = wxCustomerServiceUrl
            }
            wxApi.sendReq(req)
        }
    }

    fun share(
        context: Context,
        shareType: Int,
        url: String,
        title: String,
        description: String,
        imageUrl: String,
    ) {

        //初始化一个 WXWebpageObject，填写 url
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val wxMessage = WXMediaMessage(webpage)

        wxMessage.title = title
        wxMessage.description = description
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            // WeChat refuses a thumbnail over 64 KB, so the image is scaled to fit 150 px first.
            .override(150)
            .fitCenter()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // The request is built only here, so a share goes out only after the thumbnail
                    // bitmap has loaded.
                    wxMessage.thumbData = bitmapToByteArray(bitmap)
                    val req = SendMessageToWX.Req()
                    // For a session share the transaction looks like "100webpage" followed by the
                    // current millis.
                    req.transaction = shareType.toString() + "webpage" + System.currentTimeMillis()
                    req.message = wxMessage

                    // Any shareType other than the two constants matches no branch and sets no
                    // scene.
                    when (shareType) {
                        WX_SHARE_TYPE_SESSION -> req.scene = SendMessageToWX.Req.WXSceneSession
                        WX_SHARE_TYPE_TIMELINE -> req.scene = SendMessageToWX.Req.WXSceneTimeline
                    }

                    wxApi.sendReq(req)
                }
            })
    }

    /**
     * 根据支付数据生成 PayReq 并发起微信支付。
     */
    fun tryToPay(context: Context, payData: PayData, type: Int, from: String) {
        wxApi.registerApp(HBApplication.config.wxAppId)
        // 将该 App 注册到微信。
        if (wxApi.isWXAppInstalled) {
            // Origin and type are stored on HBWXPayEntryActivity before the request is sent.
            HBWXPayEntryActivity.from = from
            HBWXPayEntryActivity.type = type
            val request = PayReq()
            request.appId = payData.appId
            request.partnerId = payData.partnerId
            request.prepayId = payData.prepayId
            request.packageValue = payData.packageValue
            request.nonceStr = payData.nonceStr
            // PayData holds the timestamp as a non-string value, while PayReq takes it as a
            // string.
            request.timeStamp = payData.timeStamp.toString()
            request.sign = payData.sign
            wxApi.sendReq(request)
        } else {
            //不能让没安装微信的用户支付
            Toast.makeText(
                context,
                context.getString(R.string.you_device_not_install_weixin),
                Toast.LENGTH_LONG
            ).show()
            HBAnalytics.logEvent(context, "pay", from,"failed_no_weixin")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val os = ByteArrayOutputStream()
        // Stays empty if compress throws, so callers get an empty array rather than an exception.
        var result = byteArrayOf()
        try {
            @Suppress("LocalVariableName")
            val QUALITY = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)
            result = os.toByteArray()
        } catch (e: Exception) {
            // The exception is reported and swallowed; the stream is still closed in finally.
            e.reportException()
        } finally {
            os.close()
        }
        return result
    }

}
