/*
 * Parcelable holder for a payment request's app and partner ids, prepay id, package value, nonce,
 * timestamp and signature.
 */
package com.torbedor.bpmanager.modules.ad

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PayData(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: Int,
    val sign: String,
) : Parcelable
