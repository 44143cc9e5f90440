/*
 * Turns a Retrofit ResponseBody into an ApiResult for subclasses. onResponse reads the body text,
 * sends HTTP failures and empty bodies to onError, and parses the JSON envelope's code, msg and
 * data. It stores the Set-Cookie header on code 0 when asked, then calls onSuccess; onFailure also
 * ends in onError. Exceptions during parsing or inside onSuccess are rethrown in debug builds and
 * become onError otherwise.
 */
package app.net.interceptor;

import app.dialog.util.AppContextHolder;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback implements Callback<ResponseBody> {
  // When true, the Set-Cookie header of a successful response is stored.
  public final boolean saveCookie;

  public ApiCallback(boolean saveCookie) {
    this.saveCookie = saveCookie;
  }

  public abstract void onSuccess(ApiResult resultData);

  public void onError() {
    // ignore
  }

  @Override
  public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    ResponseBody body = response.body();
    String text;
    try {
      // string() reads the whole body and closes it, so the text is read exactly once here.
      text = body == null ? null : body.string();
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
    // A non-2xx status, a missing body or an empty body all go to onError before any parsing.
    if ((!response.isSuccessful()) | (text == null || text.length() == 0)) {
      onError();
      return;
    }
    try {
      JSONObject jo = new JSONObject(text);
      // A missing code becomes -1, which is neither 0 nor any code a subclass here checks.
      int code = jo.optInt("code", -1);
      if (code == 0 && saveCookie) {
        // The whole header value, attributes included, is stored; isLoginExpired later parses it
        // with Cookie.parse.
        String cookie = response.raw().headers().get("Set-Cookie");
        CommonParams.instance.setCookie(cookie == null ? "" : cookie);
      }
      String msg = jo.optString("msg", "error");
      // A missing data field defaults to "{}" and so becomes an empty JSONObject; a nested object
      // or array comes back as its JSON text.
      String dataStr = jo.optString("data", "{}");
      Object data = dataStr;
      Intrinsics.checkNotNullExpressionValue(data, "dataString");
      // data becomes a JSONObject or JSONArray when it is written as one.
      if (StringsKt.startsWith(dataStr, "{", false)
          && StringsKt.endsWith(dataStr, "}", false)) {
        // For example, [1,2] becomes a JSONArray and {} an empty JSONObject, while a scalar such
        // as 5 stays the string "5".
        data = new JSONObject(dataStr);
      } else if (StringsKt.startsWith(dataStr, "[", false)
          && StringsKt.endsWith(dataStr, "]", false)) {
        data = new JSONArray(dataStr);
      }

      Intrinsics.checkNotNullExpressionValue(msg, "msg");
      onSuccess(new ApiResult(code, msg, data));
    } catch (Exception e) {
      // onSuccess runs inside this try, so an exception thrown by a subclass is handled here as
      // well.
      if (AppContextHolder.Companion.getConfig().getDebug()) {
        throw sneakyThrow(e);
      } else {
        onError();
      }
    }
  }

  @Override
  public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    // Network errors and cancelled calls arrive here, and subclasses only see onError.
    onError();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
    // return type lets callers write throw.
    throw (T) thrown;
  }
}
