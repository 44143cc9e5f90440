/*
 * Callback contract for network results: one success path for each result type, and an error path
 * taking a numeric code and a message.
 */
package com.dortano.multicriteriasdk.network;

import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.auth.BaseThirdHttpResult;
import com.dortano.multicriteriasdk.utils.JsonInterface;

public interface BaseCallBack extends JsonInterface {
    void onSuccess(BaseHttpResult baseHttpResult);
    void onSuccess(BaseThirdHttpResult baseHttpResult);
    void onError(int code, String error);
}
