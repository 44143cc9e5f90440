/*
 * ApiCallback that turns a reply into a LoginResponse and hands it to a Kotlin function. The
 * function always receives exactly one value: the parsed object on code 0, or null on a nonzero
 * code or on onError.
 */
package app.net;

import app.net.interceptor.ApiCallback;
import app.net.interceptor.ApiResult;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonResultCallback extends ApiCallback {
   public final Function1<LoginResponse, Unit> callback;

   @Override
   public void onSuccess(ApiResult resultData) {
      Intrinsics.checkNotNullParameter(resultData, "resultData");
      LoginResponse response = null;
      if (resultData.code == 0) {
         // data is turned into a string and parsed again by Gson, so its JSON field names must
         // match the fields of LoginResponse.
         response = new Gson().fromJson(resultData.data.toString(), LoginResponse.class);
         this.callback.invoke(response);
      } else {
         this.callback.invoke(null);
      }
   }

   @SuppressWarnings("unchecked")
   public JsonResultCallback(Function1<? super LoginResponse, Unit> callback) {
      // Passes false to ApiCallback, as ToastOnSuccess does, while LoginResultCallback passes
      // true.
      super(false);
      this.callback = (Function1<LoginResponse, Unit>) callback;
   }

   @Override
   public void onError() {
      this.callback.invoke(null);
   }
}
