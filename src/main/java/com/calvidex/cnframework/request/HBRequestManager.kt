/*
 * Builds and caches the Retrofit instance that getRetrofit returns, and keeps the session cookie.
 * Its OkHttp client runs interceptors in order. The first adds fixed app values, oaid and a
 * timestamp to each request and attaches the stored cookie. The second cancels a call whose full
 * URL repeats within 10 ms, and debug builds add a logger that prints bodies. HBBaseCallback saves
 * the cookie after a login with code 0, and the first interceptor reads it on every later request.
 */
package com.calvidex.cnframework.request

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBAppInfoUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object HBRequestManager {
    /**
     * Seconds, used only as the connect timeout; read and write keep OkHttp's defaults.
     */
    private const val DEFAULT_TIMEOUT: Long = 60

    internal fun print(string: String) {
        var tempString = string
        while (true) {
            if (tempString.length > 2000) {
                tempString.substring(0, 2000)
                tempString = tempString.substring(2000)
            } else {
                break
            }
        }
    }

    /**
     * Codes compared against HBResultData.code; -1 is also what HBBaseCallback reports when a
     * response lacks a code field.
     */
    const val RESPONSE_CODE_SUCCESS = 0
    const val RESPONSE_CODE_SHOULD_LOGIN = 1001 //需要登录
    const val RESPONSE_CODE_ALREADY_MEMBER = 1002 //当前是会员
    const val RESPONSE_CODE_SHOULD_BE_MEMBER = 1003
    const val RESPONSE_CODE_FAIL = -1

    private const val MMKV_COOKIE = "MMKV_COOKIE"

    fun setCookie(value: String) {
        HBMMKV.putString(MMKV_COOKIE, value)
    }

    /**
     * Returns an empty string when nothing was saved, and the interceptor then sends no Cookie
     * header.
     */
    fun getCookie(): String {
        return HBMMKV.getString(MMKV_COOKIE, "")
    }

    /**
     * Filled once when the object is first accessed, so these values stay fixed for the process;
     * oaid and timestamp are added per request instead.
     */
    internal val requestBaseParameter: Map<String, String> = mutableMapOf(
        "android_version" to Build.VERSION.SDK_INT.toString(),
        "package_name" to HBApplication.context.packageName,
        "app_version" to HBAppInfoUtil.getVersionName(),
        "channel_id" to HBApplication.channelId
    )

    /**
     * Set on the first getRetrofit call and returned afterwards, so config values are read only
     * that once.
     */
    private var localRetrofit: Retrofit? = null

    fun getRetrofit(): Retrofit {
        if (localRetrofit != null) {
            return localRetrofit!!
        }
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request = chain.request()
                // A copy, so adding oaid leaves the shared map untouched.
                val baseParameter = HashMap(requestBaseParameter)
                baseParameter["oaid"] = HBAnalytics.oaid
                var builder: Request.Builder? = null
                if (request.method == "POST") {
                    // Multipart bodies are rebuilt with the original parts first and each added
                    // value as its own form-data part; the type is set to FORM whatever it was.
                    if (request.body is MultipartBody) {
                        val builderTemp: MultipartBody.Builder = MultipartBody.Builder()
                        builderTemp.setType(MultipartBody.FORM)
                        for (part in ((request.body
                            ?: throw NullPointerException("null cannot be cast to non-null type okhttp3.MultipartBody")) as MultipartBody)
                            .parts) {
                            builderTemp.addPart(part)
                        }
                        for (entry in baseParameter) {
                            builderTemp.addFormDataPart(
                                entry.key,
                                entry.value
                            )
                        }
                        builderTemp.addFormDataPart(
                            "timestamp",
                            System.currentTimeMillis().toString()
                        )
                        builder = request.newBuilder().post(builderTemp.build())
                    } else {
                        // Other POST bodies are rebuilt as a form: FormBody fields are copied
                        // still encoded, while any other body type contributes no fields.
                        var bodyBuilder = FormBody.Builder()
                        if (request.body is FormBody) {
                            val requestBody = request.body
                                ?: throw NullPointerException("null cannot be cast to non-null type okhttp3.FormBody")
                            val formBody = requestBody as FormBody
                            var i = 0
                            val size = formBody.size
                            while (i < size) {
                                bodyBuilder.addEncoded(
                                    formBody.encodedName(i),
                                    formBody.encodedValue(i)
                                )
                                i++
                            }
                        }
                        for (entry in baseParameter) {
                            bodyBuilder.addEncoded(
                                entry.key,
                                entry.value
                            )
                        }
                        bodyBuilder.addEncoded(
                            "timestamp",
                            System.currentTimeMillis().toString()
                        )
                        builder = request.newBuilder().post(bodyBuilder.build())
                    }
                } else {
                    // Other methods carry the values in the query string; existing query
                    // parameters are kept and these are appended after them.
                    val httpURLBuilder = request.url.newBuilder()
                    for (entry in baseParameter) {
                        httpURLBuilder.addQueryParameter(
                            entry.key,
                            entry.value
                        )
                    }
                    httpURLBuilder.addQueryParameter(
                        "timestamp",
                        System.currentTimeMillis().toString()
                    )
                    builder = request.newBuilder().url(httpURLBuilder.build())
                }

                if (getCookie().isNotEmpty()) {
                    builder?.addHeader("Cookie", getCookie())?.build()
                }
                // builder is set on every branch above, so the non-null assertion holds.
                return chain.proceed(builder!!.build())
            }
        })
        // Runs after the parameter interceptor, so the URL it compares already holds the
        // millisecond timestamp and, for non-POST requests, the added parameters.
        builder.addInterceptor(object : Interceptor {
            // Remembers the last send time for each full URL. Entries older than the repeat window
            // are dropped, and the map is only used while holding its own lock.
            private val requestTimes = LinkedHashMap<String, Long>()

            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val repeated = synchronized(requestTimes) {
                    val now = System.currentTimeMillis()
                    // Drops entries 10 ms old or more, so the map holds only URLs sent within the
                    // window.
                    requestTimes.values.removeAll { now - it >= 10 }
                    val last = requestTimes[request.url.toString()] ?: 0L
                    // Example: a URL recorded at t=100 and seen again at t=104 gives 4 < 10, so it
                    // counts as repeated and its time is not refreshed; at t=115 the old entry was
                    // pruned and the URL is recorded anew.
                    if (now - last < 10) {
                        true
                    } else {
                        requestTimes[request.url.toString()] = now
                        false
                    }
                }
                if (repeated) {
                    // The cancelled call is still passed on, and OkHttp then fails it instead of
                    // sending it.
                    chain.call().cancel()
                }
                return chain.proceed(request)
            }
        })

        if (HBApplication.config.debug) {
            val httpLoggingInterceptor =
                HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(string: String) {
                        // Text starting like JSON is pretty-printed with Gson; if parsing fails,
                        // the raw text is printed instead.
                        if (string.startsWith("{") || string.startsWith("[")) {
                            //如果是json格式，解析打印
                            try {
                                val jsonObject = JsonParser().parse(string)
                                print(" \n" + GsonBuilder().setPrettyPrinting().create().toJson(jsonObject))
                                return
                            } catch (e: Exception) {
                            }
                        }
                        print(string)
                    }
                })
            // BODY level logs headers and full bodies of both requests and responses.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(httpLoggingInterceptor)

            // The base URL ends in the flavor followed by '/', which Retrofit requires so endpoint
            // paths resolve under that segment.
            localRetrofit = Retrofit.Builder()
                .baseUrl(HBApplication.config.baseUrl + "/" + HBApplication.config.flavor + "/")
                .client(builder.build())
                // Callbacks run on the main thread, as Retrofit does by itself on a device (they show
                // toasts).
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .build()
        } else {
            localRetrofit = Retrofit.Builder()
                .baseUrl(HBApplication.config.baseUrl + "/" + HBApplication.config.flavor + "/")
                .client(builder.build())
                // Callbacks run on the main thread, as Retrofit does by itself on a device (they show
                // toasts).
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .build()
        }

        return localRetrofit!!
    }
}
