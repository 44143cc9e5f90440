/*
 * Receives WeChat SDK callbacks for login and sharing. Both onCreate and onNewIntent build an
 * IWXAPI with the configured app id and pass the incoming intent to handleIntent, which dispatches
 * back to this activity. onResp either sends a login code to the server or reports a share result,
 * and then finishes the activity. Any touch also finishes it, so the activity stays on screen only
 * briefly.
 */
package app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseActivity;
import app.net.LoginResultCallback;
import app.net.ShareSuccessEvent;
import app.net.UserSession;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
   public WXEntryActivity() {
      new LinkedHashMap<>();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppContextHolder.AppCompanion app = AppContextHolder.Companion;
      IWXAPI wxApi = WXAPIFactory.createWXAPI(app.getContext(), app.getConfig().getWxAppId());
      Intrinsics.checkNotNullExpressionValue(wxApi, "createWXAPI(HBApplicatio…plication.config.wxAppId)");
      // This activity is registered as the handler, so the SDK's response arrives in onResp below.
      wxApi.handleIntent(this.getIntent(), this);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      AppContextHolder.AppCompanion app = AppContextHolder.Companion;
      IWXAPI wxApi = WXAPIFactory.createWXAPI(app.getContext(), app.getConfig().getWxAppId());
      Intrinsics.checkNotNullExpressionValue(wxApi, "createWXAPI(HBApplicatio…plication.config.wxAppId)");
      // Uses the new intent rather than getIntent, so a reused instance handles a second callback
      // without being recreated.
      wxApi.handleIntent(intent, this);
   }

   /**
    * Requests from the SDK are ignored; only responses are acted on.
    */
   @Override
   public void onReq(BaseReq req) {
   }

   @Override
   public void onResp(BaseResp baseReq) {
      Integer errCode = baseReq.errCode;
      // Only errCode 0 counts as success. Every other value takes the else branch below.
      if (errCode != null && errCode == 0) {
         if (baseReq instanceof SendAuth.Resp) {
            // The response's state must equal WxCustomerServiceHelper.authState. Auth replies with
            // any other state are ignored, but the activity still finishes.
            if (Intrinsics.areEqual(((SendAuth.Resp)baseReq).state, WxCustomerServiceHelper.authState)) {
               UserSession session = UserSession.instance;
               String code = ((SendAuth.Resp)baseReq).code;
               Intrinsics.checkNotNullExpressionValue(code, "baseReq.code");
               Intrinsics.checkNotNullParameter(code, "wxCode");
               // The one-time code is sent to the weixin_login endpoint. LoginResultCallback
               // stores the user and shows the result toast once the server replies.
               UserSession.api.weixinLogin(code).enqueue(new LoginResultCallback());
            }
         } else if (baseReq instanceof SendMessageToWX.Resp) {
            String transaction = ((SendMessageToWX.Resp)baseReq).transaction;
            Intrinsics.checkNotNullExpressionValue(transaction, "baseReq.transaction");
            // Only transactions whose id starts with 101 are handled; other share replies are
            // ignored. Example: 101abc shows a toast and posts ShareSuccessEvent, while 202abc
            // does nothing.
            if (kotlin.text.StringsKt.startsWith(transaction, "101", false)) {
               Toast.makeText((Context)this, AppContextHolder.Companion.getContext().getString(2131886740), 0).show();
               EventBus.getDefault().post(new ShareSuccessEvent());
            }
         }
      } else {
         if (baseReq instanceof SendAuth.Resp) {
            if (Intrinsics.areEqual(((SendAuth.Resp)baseReq).state, WxCustomerServiceHelper.authState)) {
               AppContextHolder.AppCompanion app = AppContextHolder.Companion;
               // Logs the value failed_enter_activity, which marks a failure reported by the SDK
               // before any server request was made.
               Toast.makeText((Context)this, app.getContext().getString(2131886735), 1).show();
               Intrinsics.checkNotNullParameter(this, "context");
               String eventId = "weixin";
               Intrinsics.checkNotNullParameter(eventId, "eventId");
               String eventKey = "login";
               Intrinsics.checkNotNullParameter(eventKey, "eventKey");
               String eventValue = "failed_enter_activity";
               Intrinsics.checkNotNullParameter(eventValue, "eventValue");
               HashMap eventMap = new HashMap();
               eventMap.put(eventKey, eventValue);
               Intrinsics.checkNotNullParameter(this, "context");
               Intrinsics.checkNotNullParameter(eventId, "eventId");
               Intrinsics.checkNotNullParameter(eventMap, "eventMap");
               MobclickAgent.onEvent((Context)this, eventId, (Map)eventMap);
               Context appContext = app.getContext();
               Intrinsics.checkNotNullParameter(appContext, "context");
               String failedEventId = "login_failed";
               Intrinsics.checkNotNullParameter(failedEventId, "eventId");
               Intrinsics.checkNotNullParameter(eventValue, "eventValue");
               MobclickAgent.onEvent(appContext, failedEventId, eventValue);
            }
         } else if (baseReq instanceof SendMessageToWX.Resp) {
            String transaction = ((SendMessageToWX.Resp)baseReq).transaction;
            Intrinsics.checkNotNullExpressionValue(transaction, "baseReq.transaction");
            // A failed share gets a long toast only: no event is posted and nothing is logged.
            if (kotlin.text.StringsKt.startsWith(transaction, "101", false)) {
               Toast.makeText((Context)this, AppContextHolder.Companion.getContext().getString(2131886739), 1).show();
            }
         }
      }

      // Finishes in every case, including responses of types not matched above.
      this.finish();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Any touch finishes the activity, but the event is still passed on to the normal dispatch
      // chain.
      this.finish();
      return super.dispatchTouchEvent(ev);
   }
}
