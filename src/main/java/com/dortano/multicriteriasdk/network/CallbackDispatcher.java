/*
 * Static hooks that take the callback and a result or an error and do nothing with them. A call
 * through here never reaches callBack.
 */
package com.dortano.multicriteriasdk.network;

import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.auth.BaseThirdHttpResult;

/**
 * Default handling of the HttpClient callbacks a subclass does not override: the result is
 * dropped.
 */
public class CallbackDispatcher {
    public static void notifySuccess(BaseCallBack callBack, BaseHttpResult result) {
    }

    public static void notifyThirdSuccess(BaseCallBack callBack, BaseThirdHttpResult result) {
    }

    public static void notifyError(BaseCallBack callBack, int code, String error) {
    }
}
