/*
 * Passes each BaseThirdHttpResult or error from HttpClient straight to the given BaseCallBack; a
 * null callback silently drops both.
 */
package com.dortano.multicriteriasdk.network;

import com.dortano.multicriteriasdk.auth.BaseThirdHttpResult;

public class HttpUtilsClosure2 extends HttpClient {

    public final BaseCallBack baseCallBack;

    public HttpUtilsClosure2(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    @Override
    public void onSuccess(BaseThirdHttpResult httpResult) {
        if (baseCallBack != null) {
            baseCallBack.onSuccess(httpResult);
        }
    }

    @Override
    public void onError(int error, String msg) {
        if (baseCallBack != null) {
            baseCallBack.onError(error, msg);
        }
    }
}
