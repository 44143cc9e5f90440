/*
 * Holds one weather reply: a status code, its status text and an untyped payload.
 */
package com.calvidex.cnframework.weather

data class WeatherResultData(
    val statusCode: String,
    val status: String,
    val data: Any,
)
