package app.net.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RateLimitInterceptor implements Interceptor {
  /**
   * Keyed by the full URL, query included. Entries are never removed.
   */
  public final Map<String, Long> lastRequestTimes = new LinkedHashMap<>();

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request request = chain.request();
    String url = request.url().toString();
    Long lt = this.lastRequestTimes.get(url);
    long lastRequestTime = lt == null ? 0L : lt;
    long now = System.currentTimeMillis();
    long d = now - lastRequestTime;
    // A repeat of the same URL within 10 ms cancels the call, and proceed still runs on it. A
    // cancelled request does not update the stored time.
    if (d < 10) {
      chain.call().cancel();
    } else {
      this.lastRequestTimes.put(url, System.currentTimeMillis());
    }

    return chain.proceed(request);
  }
}
