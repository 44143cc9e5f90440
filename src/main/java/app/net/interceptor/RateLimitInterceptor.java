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
   * Keyed by the full URL, query included. Entries older than the repeat window are dropped, and
   * the map is only used while holding its own lock, as calls pass through on several threads.
   */
  public final Map<String, Long> lastRequestTimes = new LinkedHashMap<>();

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request request = chain.request();
    String url = request.url().toString();
    long d;
    synchronized (this.lastRequestTimes) {
      long now = System.currentTimeMillis();
      this.lastRequestTimes.values().removeIf(time -> now - time >= 10);
      Long lt = this.lastRequestTimes.get(url);
      long lastRequestTime = lt == null ? 0L : lt;
      d = now - lastRequestTime;
      // A repeat of the same URL within 10 ms cancels the call, and proceed still runs on it. A
      // cancelled request does not update the stored time.
      if (d >= 10) {
        this.lastRequestTimes.put(url, now);
      }
    }
    if (d < 10) {
      chain.call().cancel();
    }

    return chain.proceed(request);
  }
}
