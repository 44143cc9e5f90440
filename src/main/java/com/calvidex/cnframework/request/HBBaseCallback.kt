/*
 * Turns a raw Retrofit response into an HBResultData for subclasses. Transport errors,
 * unsuccessful statuses, empty bodies and, outside debug builds, malformed JSON go to
 * onResponseFailed. Any parsed body goes to onResponseSucceed, whatever its code. With isLogin
 * set, a code of 0 also saves the Set-Cookie header.
 */
package com.calvidex.cnframework.request

import com.calvidex.cnframework.HBApplication
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class HBBaseCallback constructor(private val isLogin: Boolean = false) :
    Callback<ResponseBody> {
    abstract fun onResponseSucceed(response: HBResultData)

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        onResponseFailed()
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // string() consumes the body, so it is read only once and kept here.
        val body: String? = response.body()?.string()
        if (!response.isSuccessful || body == null || body.isEmpty()) {
            onResponseFailed()
        } else {
            try {
                val resultJSON = JSONObject(body)
                val errCode = resultJSON.optInt("code", -1)
                if (errCode == 0 && isLogin) {
                    val cookie = response.headers()["Set-Cookie"]
                    // A missing header stores "", which the request interceptor treats as no
                    // cookie.
                    HBRequestManager.setCookie(cookie ?: "")
                }
                val errMsg = resultJSON.optString("msg", "error")
                // Nested objects and arrays arrive as JSON text and are parsed again below; a
                // missing field gives "{}", an empty JSONObject.
                val errDataTemp = resultJSON.optString("data", "{}")
                val errData: Any =
                    if (errDataTemp.startsWith("{") && errDataTemp.endsWith("}")) {
                        JSONObject(errDataTemp)
                    } else if (errDataTemp.startsWith("[") && errDataTemp.endsWith("]")) {
                        JSONArray(errDataTemp)
                    } else {
                        errDataTemp
                    }
                onResponseSucceed(
                    HBResultData(
                        errCode,
                        errMsg,
                        errData
                    )
                )
            } catch (e: Exception) {
                // Debug builds rethrow parse errors instead of reporting a failure.
                if (HBApplication.config.debug) {
                    throw e
                } else {
                    onResponseFailed()
                }
            }
        }
    }

    open fun onResponseFailed() {

    }

    fun isLogin(): Boolean {
        return isLogin
    }
}
