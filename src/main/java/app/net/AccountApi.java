/*
 * Retrofit declaration of the account endpoints. Each method returns an unstarted Call of the raw
 * ResponseBody, which callers run with enqueue and an ApiCallback subclass that parses the reply.
 * Form-encoded methods send their arguments as the named fields.
 */
package app.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AccountApi {
   @FormUrlEncoded
   @POST("buy_member/")
   Call<ResponseBody> buyMember(@Field("type") int type, @Field("pay_way") int payWay);

   @GET("fetch_record_sts_toke/")
   Call<ResponseBody> fetchRecordStsToken();

   @GET("get_user_info/")
   Call<ResponseBody> getUserInfo();

   @POST("logout/")
   Call<ResponseBody> logout();

   @POST("unregister/")
   Call<ResponseBody> unregister();

   @FormUrlEncoded
   @POST("weixin_login/")
   Call<ResponseBody> weixinLogin(@Field("code") String code);
}
