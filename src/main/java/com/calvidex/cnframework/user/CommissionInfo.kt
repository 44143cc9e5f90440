/*
 * Parcelable Gson model of one commission record. It holds the amount, a status that is -1 when
 * absent, and creation and withdrawal times that default to 0.
 */
package com.calvidex.cnframework.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommissionInfo(
        @SerializedName("commission") val commission: Double = 0.toDouble(),
        @SerializedName("status") val status: Int = -1,
        @SerializedName("create_date") var createDate: Long = 0L,
        @SerializedName("withdraw_date") var withdrawDate: Long = 0L) : Parcelable
