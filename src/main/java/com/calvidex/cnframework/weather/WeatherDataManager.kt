package com.calvidex.cnframework.weather

import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.request.HBRequestManager
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/**
 * The current weather, fetched from the app's server (GET weather/ under the server path) and kept
 * in HBMMKV. The reply is a WeatherResultData whose data holds code, text and temperature; a change
 * of the stored code is announced on MMKV_CURRENT_WEATHER_CODE.
 */
object WeatherDataManager {
    private const val MMKV_CURRENT_WEATHER_CODE = "MMKV_CURRENT_WEATHER_CODE"
    private const val MMKV_CURRENT_WEATHER_TEXT = "MMKV_CURRENT_WEATHER_TEXT"
    private const val MMKV_CURRENT_TEMPERATURE = "MMKV_CURRENT_TEMPERATURE"
    private const val MMKV_LAST_UPDATE_WEATHER_TIME = "MMKV_LAST_UPDATE_WEATHER_TIME"

    /** Code of "no weather known". */
    private const val WEATHER_CODE_NONE = 99
    private const val UPDATE_INTERVAL = 3600 * 1000L

    interface WeatherRequest {
        @GET("weather/")
        fun getWeather(): Call<ResponseBody>
    }

    /**
     * Asks the server unless the stored weather is less than an hour old. A failed call keeps what
     * is stored.
     */
    fun tryToUpdateWeatherInfo() {
        if (System.currentTimeMillis() - HBMMKV.getLong(MMKV_LAST_UPDATE_WEATHER_TIME, 0) < UPDATE_INTERVAL) return
        HBRequestManager.getRetrofit().create(WeatherRequest::class.java).getWeather()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val body = response.body()?.string() ?: return
                    val result = try {
                        Gson().fromJson(body, WeatherResultData::class.java)
                    } catch (e: Exception) {
                        null
                    } ?: return
                    val data = result.data as? Map<*, *> ?: return
                    if (result.statusCode != "0") return
                    val code = (data["code"] as? Number)?.toInt() ?: WEATHER_CODE_NONE
                    HBMMKV.putString(MMKV_CURRENT_WEATHER_TEXT, data["text"]?.toString() ?: "")
                    HBMMKV.putString(MMKV_CURRENT_TEMPERATURE, data["temperature"]?.toString() ?: "")
                    HBMMKV.putInt(MMKV_CURRENT_WEATHER_CODE, code)
                    HBMMKV.putLong(MMKV_LAST_UPDATE_WEATHER_TIME, System.currentTimeMillis())
                    HBMMKV.notifyChange(HBApplication.context, MMKV_CURRENT_WEATHER_CODE)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }

    /** 99 while no weather is known. */
    fun getCurrentWeatherCode(): Int = HBMMKV.getInt(MMKV_CURRENT_WEATHER_CODE, WEATHER_CODE_NONE)

    fun getCurrentWeatherText(): String = HBMMKV.getString(MMKV_CURRENT_WEATHER_TEXT, "")

    fun getCurrentTemperature(): String = HBMMKV.getString(MMKV_CURRENT_TEMPERATURE, "")

    /** The weather comes through the app's server, not from a key of the app's own. */
    fun isUsingFreeWeatherKey(): Boolean = true
}
