/*
 * Logging sink for OkHttp's HttpLoggingInterceptor: a message starting with { or [ is reprinted as
 * indented JSON on a new line, and every message then goes to CommonParams.logChunked.
 */
package app.net.interceptor;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
  @Override
  public void log(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    if (StringsKt.startsWith(message, "{", false) | StringsKt.startsWith(message, "[", false)) {
      try {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        // If parsing fails, the message keeps its original text.
        message = " \n" + gsonBuilder.create().toJson(new JsonParser().parse(message));
      } catch (Exception e) {
        // ignore
      }

    }

    CommonParams.logChunked(CommonParams.instance, message);
  }
}
