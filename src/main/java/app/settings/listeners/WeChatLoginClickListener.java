/*
 * Starts WeChat authorization from the login dialog. It shows a short hint toast, dismisses the
 * dialog, and registers the configured app id with the WeChat SDK. If WeChat is installed it sends
 * a user-info auth request. Otherwise it shows a long toast and logs two failure events. A click
 * event is logged on both paths.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torbedor.bpmanager.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.dialog.util.AppContextHolder;
import app.wxapi.WxCustomerServiceHelper;

/**
 * 微信登录的回调。
 */
public final class WeChatLoginClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public WeChatLoginClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(dialog.getContext(), dialog.getContext().getResources().getString(R.string.login_anony_hint), 0).show();
        dialog.dismiss();
        Context context = dialog.getContext();
        AppContextHolder.AppCompanion appCompanion = AppContextHolder.Companion;
        // Each step creates its own IWXAPI for the same app id; registration happens before the
        // install check and before the request is sent.
        IWXAPI registerApi = WXAPIFactory.createWXAPI(appCompanion.getContext(), appCompanion.getConfig().getWxAppId());
        registerApi.registerApp(appCompanion.getConfig().getWxAppId());
        IWXAPI checkApi = WXAPIFactory.createWXAPI(appCompanion.getContext(), appCompanion.getConfig().getWxAppId());
        if (checkApi.isWXAppInstalled()) {
            // The state is a fixed prefix plus the current time in milliseconds. It is stored in
            // the static authState field and also sent as the request state, so both hold the same
            // string.
            WxCustomerServiceHelper.authState = "wx_login_state_" + System.currentTimeMillis();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = WxCustomerServiceHelper.authState;
            IWXAPI requestApi = WXAPIFactory.createWXAPI(appCompanion.getContext(), appCompanion.getConfig().getWxAppId());
            requestApi.sendReq(req);
        } else {
            Toast.makeText(context, context.getString(R.string.not_install_weixin), 1).show();
            HashMap<String, String> failedMap = new HashMap<>();
            failedMap.put("login", "failed_no_weixin");
            MobclickAgent.onEvent(context, "weixin", failedMap);
            Context appContext = appCompanion.getContext();
            MobclickAgent.onEvent(appContext, "login_failed", "failed_no_weixin");
        }
        // Runs after both branches, so every click is counted whether or not WeChat was found.
        Context clickContext = dialog.getContext();
        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("login", "clicked");
        MobclickAgent.onEvent(clickContext, "weixin", clickMap);
    }
}
