/*
 * Handles the server reply to the login request that WXEntryActivity sends with a WeChat code. On
 * code 0 it parses data into a UserInfo, stores it in UserSession, posts LoginSuccessEvent on the
 * default EventBus and shows a short toast. On a nonzero code, or on a transport error, it shows a
 * long toast instead. Every branch reports to MobclickAgent twice: first a weixin event with a
 * login attribute, then a login_success or login_failed event.
 */
package app.net;

import android.content.Context;
import android.widget.Toast;

import app.dialog.util.AppContextHolder;
import app.net.interceptor.ApiCallback;
import app.net.interceptor.ApiResult;

import com.google.gson.Gson;
import com.calvidex.cnframework.user.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class LoginResultCallback extends ApiCallback {
   public LoginResultCallback() {
      // Passes true to ApiCallback, unlike the other callbacks in this package, which pass false.
      super(true);
   }

   @Override
   public void onSuccess(ApiResult resultData) {
      Intrinsics.checkNotNullParameter(resultData, "resultData");
      // The cast runs before the code check, so data must be a JSONObject on every reply that
      // reaches onSuccess, not only on successful ones.
      JSONObject data = (JSONObject)resultData.data;
      if (resultData.code == 0) {
         Gson gson = new Gson();
         String json = data.toString();
         Object userInfo = gson.fromJson(json, UserInfo.class);
         Intrinsics.checkNotNullExpressionValue(userInfo, "Gson().fromJson(jsonObje…(), UserInfo::class.java)");
         // The user is saved before the event is posted, so subscribers to LoginSuccessEvent
         // already see the new user in UserSession.
         UserSession.instance.saveUserInfo((UserInfo)userInfo);
         EventBus.getDefault().post(new LoginSuccessEvent());
         AppContextHolder.AppCompanion app = AppContextHolder.Companion;
         // Duration 0 is Toast.LENGTH_SHORT. The failure toasts use 1, which is LENGTH_LONG.
         Toast.makeText(app.getContext(), app.getContext().getString(2131886736), 0).show();
         Context context = app.getContext();
         Intrinsics.checkNotNullParameter(context, "context");
         String eventId = "weixin";
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         String eventKey = "login";
         Intrinsics.checkNotNullParameter(eventKey, "eventKey");
         String eventValue = "success";
         Intrinsics.checkNotNullParameter(eventValue, "eventValue");
         // The map holds one entry, login -> success, which is sent as the attribute of the weixin
         // event.
         HashMap eventMap = new HashMap();
         eventMap.put(eventKey, eventValue);
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         Intrinsics.checkNotNullParameter(eventMap, "eventMap");
         MobclickAgent.onEvent(context, eventId, (Map)eventMap);
         Context appContext = app.getContext();
         Intrinsics.checkNotNullParameter(appContext, "context");
         String successEventId = "login_success";
         Intrinsics.checkNotNullParameter(successEventId, "eventId");
         // A second event with no attributes counts successes apart from the weixin/login
         // breakdown.
         MobclickAgent.onEvent(appContext, successEventId);
      } else {
         AppContextHolder.AppCompanion app = AppContextHolder.Companion;
         Toast.makeText(app.getContext(), app.getContext().getString(2131886735), 1).show();
         Context context = app.getContext();
         // Example: a reply with code 1003 gives failed_request_1003. That string is used both as
         // the login value in the weixin map and as the value of login_failed.
         String eventValue = Intrinsics.stringPlus("failed_request_", resultData.code);
         Intrinsics.checkNotNullParameter(context, "context");
         String eventId = "weixin";
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         String eventKey = "login";
         Intrinsics.checkNotNullParameter(eventKey, "eventKey");
         Intrinsics.checkNotNullParameter(eventValue, "eventValue");
         HashMap eventMap = new HashMap();
         eventMap.put(eventKey, eventValue);
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         Intrinsics.checkNotNullParameter(eventMap, "eventMap");
         MobclickAgent.onEvent(context, eventId, (Map)eventMap);
         Context appContext = app.getContext();
         String failedValue = Intrinsics.stringPlus("failed_request_", resultData.code);
         Intrinsics.checkNotNullParameter(appContext, "context");
         String failedEventId = "login_failed";
         Intrinsics.checkNotNullParameter(failedEventId, "eventId");
         Intrinsics.checkNotNullParameter(failedValue, "eventValue");
         MobclickAgent.onEvent(appContext, failedEventId, failedValue);
      }

   }

   @Override
   public void onError() {
      AppContextHolder.AppCompanion app = AppContextHolder.Companion;
      // A transport failure gets the same long toast as a nonzero code. The logged value is plain
      // failed_request with no code appended, which keeps network errors apart from server
      // rejections in the analytics.
      Toast.makeText(app.getContext(), app.getContext().getString(2131886735), 1).show();
      Context context = app.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      String eventId = "weixin";
      Intrinsics.checkNotNullParameter(eventId, "eventId");
      String eventKey = "login";
      Intrinsics.checkNotNullParameter(eventKey, "eventKey");
      String eventValue = "failed_request";
      Intrinsics.checkNotNullParameter(eventValue, "eventValue");
      HashMap eventMap = new HashMap();
      eventMap.put(eventKey, eventValue);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(eventId, "eventId");
      Intrinsics.checkNotNullParameter(eventMap, "eventMap");
      MobclickAgent.onEvent(context, eventId, (Map)eventMap);
      Context appContext = app.getContext();
      Intrinsics.checkNotNullParameter(appContext, "context");
      String failedEventId = "login_failed";
      Intrinsics.checkNotNullParameter(failedEventId, "eventId");
      Intrinsics.checkNotNullParameter(eventValue, "eventValue");
      MobclickAgent.onEvent(appContext, failedEventId, eventValue);
   }
}
