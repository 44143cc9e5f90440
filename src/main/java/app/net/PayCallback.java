/*
 * Handles the server's answer to a member purchase request. On code 0 it either starts WeChat Pay
 * with order parameters decoded from the data object, or hands the order string to PayTask2 on a
 * new thread. Code 1002 stores the returned user record through UserSession, and any other code or
 * a failed request shows the common error toast. Every branch reports a "pay" analytics event
 * whose map key is the from value.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.dialog.util.AppContextHolder;
import com.torbedor.bpmanager.R;
import app.net.interceptor.ApiCallback;
import app.net.interceptor.ApiResult;
import app.pay.PayTask2;
import app.wxapi.WXPayEntryActivity;

import com.google.gson.Gson;
import com.calvidex.cnframework.user.UserInfo;
import com.calvidex.cnframework.weixin.PayData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class PayCallback extends ApiCallback {
  /**
   * Compared with PayChannel.WEIXIN.code to pick WeChat Pay; any other value takes the PayTask2
   * path.
   */
  private final int payType;
  private final Activity activity;
  private final int memberType;
  /**
   * Used as the analytics map key and also written to WXPayEntryActivity.payType.
   */
  private final String from;

  public PayCallback(int payType, Activity activity, int memberType, String from) {
    // Passing false means the Set-Cookie header of a pay response is never stored.
    super(false);
    this.payType = payType;
    this.activity = activity;
    this.memberType = memberType;
    this.from = from;
  }

  @Override
  public void onSuccess(ApiResult resultData) {
    Intrinsics.checkNotNullParameter(resultData, "resultData");
    if (resultData.code == 0) {
      if (this.payType == PayChannel.WEIXIN.code) {
        // Gson decodes the text form of data, which ApiCallback turned into a JSONObject when the
        // field was written as an object.
        PayData payData = new Gson().fromJson(resultData.data.toString(), PayData.class);
        Context context = this.activity;

        // Registers the configured WeChat app id before any request is sent; the instances created
        // below use the same id.
        IWXAPI pay = WXAPIFactory.createWXAPI(AppContextHolder.Companion.getContext(),
            AppContextHolder.Companion.getConfig().getWxAppId());
        pay.registerApp(AppContextHolder.Companion.getConfig().getWxAppId());

        IWXAPI api = WXAPIFactory.createWXAPI(AppContextHolder.Companion.getContext(), AppContextHolder.Companion.getConfig().getWxAppId());
        Intrinsics.checkNotNullExpressionValue(api, "createWXAPI(HBApplicatio\u2026plication.config.wxAppId)");
        if (api.isWXAppInstalled()){
          // from and memberType are placed in these static fields before sendReq, so they are
          // already set when the request leaves.
          WXPayEntryActivity.payType = this.from;
          WXPayEntryActivity.memberType = this.memberType;

          PayReq request = new PayReq();
          request.appId = payData.appId;
          request.partnerId = payData.partnerId;
          request.prepayId = payData.prepayId;
          request.packageValue = payData.packageValue;
          request.nonceStr = payData.nonceStr;
          // The decoded timestamp goes through String.valueOf because the request carries it as a
          // string.
          request.timeStamp = String.valueOf(payData.timeStamp);
          request.sign = payData.sign;

          IWXAPI sendApi = WXAPIFactory.createWXAPI(AppContextHolder.Companion.getContext(), AppContextHolder.Companion.getConfig().getWxAppId());
          sendApi.sendReq(request);
        } else {
          // With no WeChat installed, this shows a toast and logs failed_no_weixin; the
          // request_success event below is still logged after this branch.
          Toast.makeText(context, context.getString(R.string.there_is_no_weixin), Toast.LENGTH_LONG).show();
          Map<String, String> noWeixinMap = new HashMap<>();
          noWeixinMap.put(this.from, "failed_no_weixin");
          MobclickAgent.onEvent(context, "pay", noWeixinMap);
        }
      } else {
        // Any payType other than WEIXIN's code, such as 1 for ZHIFUBAO, uses the text form of data
        // as the order info.
        String orderInfo = resultData.data.toString();
        PayTask2 task;
        task = new PayTask2(this.activity, orderInfo, this.memberType, this.from);
        // PayTask2 runs on its own plain thread, so its work stays off the callback thread, which
        // UserSession sets to the main thread.
        new Thread(task).start();
      }

      // Reached from both code-0 branches, including the one where WeChat is missing.
      Map<String, String> successMap = new HashMap<>();
      successMap.put(this.from, "request_success");
      MobclickAgent.onEvent(this.activity, "pay", successMap);
    } else if (resultData.code == 1002) {
      // saveUserInfo already posts a MemberUpdateEvent, so with the post below subscribers receive
      // two events.
      UserSession.instance.saveUserInfo(new Gson().fromJson(resultData.data.toString(), UserInfo.class));
      EventBus.getDefault().post(new MemberUpdateEvent());
      Map<String, String> alreadyMemberMap = new HashMap<>();
      alreadyMemberMap.put(this.from, "request_failed_already_member");
      MobclickAgent.onEvent(this.activity, "pay", alreadyMemberMap);
    } else {
      Toast.makeText(this.activity, AppContextHolder.Companion.getContext().getString(R.string.common_error), Toast.LENGTH_LONG).show();
      Map<String, String> failedMap = new HashMap<>();
      // For example, code 500 is logged as "request_failed_500".
      failedMap.put(this.from, "request_failed_" + resultData.code);
      MobclickAgent.onEvent(this.activity, "pay", failedMap);
    }
  }

  @Override
  public void onError() {
    // ApiCallback calls this for an HTTP failure, an empty body, a transport failure, or a parse
    // error in a non-debug build.
    Toast.makeText(this.activity, AppContextHolder.Companion.getContext().getString(R.string.common_error), Toast.LENGTH_LONG).show();
    Map<String, String> map = new HashMap<>();
    map.put(this.from, "request_failed");
    MobclickAgent.onEvent(this.activity, "pay", map);
  }
}
