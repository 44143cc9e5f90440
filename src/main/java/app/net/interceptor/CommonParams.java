/*
 * Holds request state for the whole process: a fixed map of device and app parameters built once
 * when the class loads, the login cookie kept in MMKV, and a Retrofit slot that UserSession fills
 * and reuses. logChunked slices long log messages into 2000-character pieces. Any failure in the
 * static block, such as a checked error from getPackageInfo, is rethrown unchecked and fails class
 * loading.
 */
package app.net.interceptor;

import android.os.Build;

import app.dialog.util.AppContextHolder;
import app.storage.MmkvStore;

import com.calvidex.cnframework.HBApplication;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class CommonParams {
  public static final CommonParams instance = new CommonParams();
  public static final Map<String, String> commonParams;

  /**
   * Holds the shared Retrofit instance; it is null until UserSession's static block sets it.
   */
  public static Retrofit okHttpClient;

  private CommonParams() {
  }

  static {
    try {
      // The values are read once at class load and never change afterward.
      commonParams = MapsKt.mapOf(
          new Pair<>("android_version", String.valueOf(Build.VERSION.SDK_INT)),
          new Pair<>("package_name", AppContextHolder.Companion.getContext().getPackageName()),
          new Pair<>("app_version", AppContextHolder.Companion.getContext().getPackageManager()
              .getPackageInfo(AppContextHolder.Companion.getContext().getPackageName(), 0).versionName),
          new Pair<>("channel_id", HBApplication.Companion.getChannelId())
      );
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public static void logChunked(CommonParams instance, String message) {
    // Walks the message in slices of 2000 characters.
    String str = message;
    int chunkCount = 2000;
    int i = 0;
    // Each pass cuts the first 2000 characters off str; a 4500-character message takes two passes
    // and leaves the last 500 in str.
    while (str.length() > chunkCount) {
      String line = str.substring(i, chunkCount);
      Intrinsics.checkNotNullExpressionValue(line, "this as java.lang.String…ing(startIndex, endIndex)");
      str = str.substring(chunkCount);
      Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
    }
  }

  public final String getCookie() {
    // Returns "" when no cookie is stored, and callers test its length to tell whether anyone is
    // logged in.
    return MmkvStore.getString2("MMKV_COOKIE", "");
  }

  public final void setCookie(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Overwrites any earlier cookie; ApiCallback stores "" when a code-0 response has no
    // Set-Cookie header.
    MmkvStore.putString2("MMKV_COOKIE", value);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
