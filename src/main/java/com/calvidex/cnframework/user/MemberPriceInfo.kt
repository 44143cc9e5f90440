/*
 * Parcelable Gson model of one membership price option. It holds a description, label, original
 * and trade prices, trade type, discount and length in days. Every field has a default, so keys
 * missing from the JSON leave zero or empty values.
 */
package com.calvidex.cnframework.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MemberPriceInfo(
        @SerializedName("desc") val desc: String = "",
        @SerializedName("label") var label: String = "",
        @SerializedName("origin_price") val originPrice: Int = 0,
        @SerializedName("trade_price") val tradePrice: Int = 0,
        @SerializedName("trade_type") var tradeType: Int = 0,
        @SerializedName("discount") var discount: Double = 0.toDouble(),
        @SerializedName("day_count") var dayCount: Int = 0/* 一共多少天*/) : Parcelable
