/*
 * Adds the shared parameters from CommonParams.commonParams, plus a "timestamp" field in
 * milliseconds, to every outgoing request, and then adds a Cookie header when one is set. POST
 * requests carry them in the body: multipart bodies gain form-data parts, while form bodies and
 * bodies without a content type are rebuilt as forms. Any other typed POST body is sent unchanged,
 * without parameters or timestamp. Every other method gets them as URL query parameters.
 */
package app.net.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 公共参数拦截器
 * 自动添加公共参数和 Cookie 到请求中
 */
class CommonParamsInterceptor : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest: Request = chain.request()
        
        // 添加公共参数，
        val params = HashMap(CommonParams.commonParams)
        // The comparison is exact, so PUT and PATCH take the query-parameter branch.
        val post = oldRequest.method == "POST"
        val requestBuilder = oldRequest.newBuilder()
        
        if (post) {
            val newBody: RequestBody
            val oldBody = oldRequest.body
            
            if (oldBody?.contentType() != null && oldBody !is FormBody && oldBody !is MultipartBody) {
                // 其他类型的请求体保持不变. Retrofit's empty body of a POST without fields has no
                // type, so it still becomes a form with the common fields.
                newBody = oldBody
            } else if (oldBody is MultipartBody) {
                // 处理 MultipartBody
                val builder = MultipartBody.Builder()
                // The rebuilt body always uses multipart/form-data, whatever subtype the original
                // declared.
                builder.setType(MultipartBody.FORM)
                
                // 添加原始部分
                for (part in oldBody.parts) {
                    // Original parts are copied first, so the common fields follow them in order.
                    builder.addPart(part)
                }
                
                // 添加公共参数
                for ((key, value) in params) {
                    builder.addFormDataPart(key, value)
                }
                builder.addFormDataPart("timestamp", System.currentTimeMillis().toString())
                
                newBody = builder.build()
            } else {
                // 处理 FormBody
                val builder = FormBody.Builder()
                
                // 添加原始参数（已编码）
                if (oldBody is FormBody) {
                    for (i in 0 until oldBody.size) {
                        // Names and values are copied in encoded form so they are not encoded a
                        // second time; the common parameters below go through add(), which encodes
                        // them.
                        builder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i))
                    }
                }
                
                // 添加公共参数
                for ((key, value) in params) {
                    builder.add(key, value)
                }
                builder.add("timestamp", System.currentTimeMillis().toString())
                
                newBody = builder.build()
            }
            
            // A null POST body also reaches this point as a form that holds only the common fields
            // and the timestamp.
            requestBuilder.post(newBody)
        } else {
            // 非 POST 请求添加到 URL 查询参数
            val urlBuilder = oldRequest.url.newBuilder()
            for ((key, value) in params) {
                // addQueryParameter appends, so a key already in the URL appears twice rather than
                // being replaced.
                urlBuilder.addQueryParameter(key, value)
            }
            urlBuilder.addQueryParameter("timestamp", System.currentTimeMillis().toString())
            requestBuilder.url(urlBuilder.build())
        }
        
        // 添加 Cookie
        if (CommonParams.instance.cookie.isNotEmpty()) {
            // addHeader appends, so any Cookie header already on the request stays alongside this
            // one.
            requestBuilder.addHeader("Cookie", CommonParams.instance.cookie)
            requestBuilder.build()
        }
        
        return chain.proceed(requestBuilder.build())
    }
}
