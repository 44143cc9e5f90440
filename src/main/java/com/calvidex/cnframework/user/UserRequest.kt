/*
 * Declares the Retrofit service for user account requests: logins, logout and unregister, sending
 * and checking SMS codes, and fetches of user, commission, member price and recording token data.
 * Paths are relative, so Retrofit resolves them against its configured base URL, and every method
 * returns a raw ResponseBody call for the caller to parse.
 */
package com.calvidex.cnframework.user

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserRequest {
    @FormUrlEncoded
    @POST("weixin_login/")
    fun weixinLogin(
        @Field("code") code: String
    ): Call<ResponseBody>

    @POST("logout/")
    fun logout(): Call<ResponseBody>

    @POST("unregister/")
    fun unregister(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("huawei_login/")
    fun huaweiLogin(
        @Field("unionid") unionid: String,
        @Field("nickname") nickname: String,
        @Field("headimgurl") headimgurl: String,
        @Field("sex") sex: Int,
        @Field("auth_code") authCode: String
    ): Call<ResponseBody>

    @GET("send_sms_code/")
    fun sendSMSCode(
        @Query("verify_type") verifyType: Int,
        @Query("phone_number") phoneNumber: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("verify_sms_code/")
    fun verifySMSCode(
        @Field("verify_type") verifyType: Int,
        @Field("phone_number") phoneNumber: String,
        @Field("sms_code") smsCode: String
    ): Call<ResponseBody>

    @GET("fetch_record_sts_toke/")
    fun fetchRecordSTSToke(): Call<ResponseBody>

    @GET("get_commission_info/")
    fun getCommissionInfo(): Call<ResponseBody>

    @GET("get_user_info/")
    fun getUserInfo(): Call<ResponseBody>

    @GET("get_member_price/")
    fun getMemberPrice(
        @Query("invite_code") inviteCode: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("buy_member/")
    fun buyMember(
        @Field("type") type: Int,
        @Field("pay_way") payway: Int,
        @Field("invite_code") inviteCode: String? = null
    ): Call<ResponseBody>

}
