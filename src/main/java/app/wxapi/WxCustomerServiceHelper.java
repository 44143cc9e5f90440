/*
 * Opens a WeChat customer service chat through the SDK. authState is shared static state:
 * WXEntryActivity compares it against the state of auth replies before sending their code to the
 * server. Each call to getWxApi builds a fresh IWXAPI with the configured app id.
 * openCustomerService sends its request only when the installed app reports a high enough API
 * level.
 */
package app.wxapi;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.util.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WxCustomerServiceHelper {
   public static final WxCustomerServiceHelper instance = new WxCustomerServiceHelper();
   public static String authState = "";

   public final IWXAPI getWxApi() {
      AppContextHolder.AppCompanion app = AppContextHolder.Companion;
      IWXAPI wxApi = WXAPIFactory.createWXAPI(app.getContext(), app.getConfig().getWxAppId());
      Intrinsics.checkNotNullExpressionValue(wxApi, "createWXAPI(HBApplicatio…plication.config.wxAppId)");
      return wxApi;
   }

   public final boolean isCustomerServiceSupported() {
      boolean supported = false;
      // The installed app must report at least 671090490. Otherwise openCustomerService does
      // nothing and gives no feedback.
      if (this.getWxApi().getWXAppSupportAPI() >= 671090490) {
         supported = true;
      }

      return supported;
   }

   public final void openCustomerService(String wxCustomerServiceUrl) {
      Intrinsics.checkNotNullParameter(wxCustomerServiceUrl, "wxCustomerServiceUrl");
      if (this.isCustomerServiceSupported()) {
         WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
         // corpId comes from the app config and url comes from the caller; both are sent in a
         // single request.
         req.corpId = AppContextHolder.Companion.getConfig().getWxCorpId();
         req.url = wxCustomerServiceUrl;
         this.getWxApi().sendReq(req);
      }

   }
}
