/*
 * Handles the response to an authentication request and reports the outcome to an optional
 * AuthStatusListener. Success stores the returned authorization in SdkPrefs and sets
 * AppConfig.ready. An error may clear the stored authorization and resets AppConfig.ready only
 * when a listener is present.
 */
package com.dortano.multicriteriasdk.network;

import app.device.scan.AppConfig;
import app.device.util.SdkPrefs;
import app.device.util.GsonUtils;

import com.dortano.multicriteriasdk.R;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.utils.AuthStatus;
import com.dortano.multicriteriasdk.utils.LogUtils;

import device.AppContext;

public class HttpUtilsClosure extends HttpClient {

    public final AuthStatusListener authStatusListener;

    public HttpUtilsClosure(AuthStatusListener authStatusListener) {
        this.authStatusListener = authStatusListener;
    }

    @Override
    public void onSuccess(BaseHttpResult httpResult) {
        // Gson parses the response data as a JSON string before it is stored.
        String auth = GsonUtils.fromJson(httpResult.getData(), String.class);
        SdkPrefs.getInstance().setAuth(auth);
        AppConfig.ready = true;
        if (authStatusListener != null) {
            AppContext.getString(R.string.sdk_authentication_success_tip);
            if (LogUtils.logEnabled) {
            }
            // Success is reported with status 10000 and the localized success tip.
            AuthStatus authStatus = new AuthStatus(10000, AppContext.getString(R.string.sdk_authentication_success_tip));
            authStatusListener.onAuthStatus(authStatus);
        }
    }

    @Override
    public void onError(int error, String msg) {
        // these error codes invalidate the stored authorization
        switch (error) {
            case 1080031007:
            case 1080031008:
            case 1080031009:
                SdkPrefs.getInstance().clearAuth();
                break;
            default:
                break;
        }
        if (LogUtils.logEnabled) {
        }
        // Without a listener, AppConfig.ready keeps its previous value and the error goes
        // unreported.
        if (authStatusListener != null) {
            AppConfig.ready = false;
            AuthStatus authStatus = new AuthStatus(error, msg);
            authStatusListener.onAuthStatus(authStatus);
        }
    }
}
