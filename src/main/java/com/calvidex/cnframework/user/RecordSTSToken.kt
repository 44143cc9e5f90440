/*
 * Holds four strings that Gson fills from JSON, each bound to the key of the same name.
 */
package com.calvidex.cnframework.user

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a missing key leaves that field empty.
 */
data class RecordSTSToken(
        @SerializedName("objectName")
        val objectName: String = "",
        @SerializedName("AccessKeyId")
        val AccessKeyId: String = "",
        @SerializedName("SecretKeyId")
        val SecretKeyId: String ="",
        @SerializedName("SecurityToken")
        val SecurityToken: String =""
)
