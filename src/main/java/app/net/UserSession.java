/*
 * Holds the current user and the account API. The static block reuses, or builds and stores, the
 * shared Retrofit instance kept in CommonParams.okHttpClient, creates AccountApi from it and sets
 * a placeholder UserInfo. Login state combines the stored cookie with userInfo.userId, while the
 * membership flags live in MMKV and are rewritten whenever saveUserInfo stores a record. pay and
 * fetchUserInfo enqueue calls whose callbacks can feed back into saveUserInfo.
 */
package app.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.dialog.util.AppContextHolder;
import app.net.interceptor.CommonParams;
import app.net.interceptor.CommonParamsInterceptor;
import app.net.interceptor.HttpLogger;
import app.net.interceptor.RateLimitInterceptor;
import app.storage.MmkvStore;

import com.calvidex.cnframework.user.UserInfo;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class UserSession {
  public static final UserSession instance = new UserSession();

  public static final AccountApi api;
  /**
   * Holds the placeholder from the static block until saveUserInfo replaces it.
   */
  public static UserInfo userInfo;

  private UserSession() {
  }

  public final boolean isLoggedIn() {
    // Cookie + userId 双重判断用户是否成功登录
    return (CommonParams.instance.getCookie().length() > 0) && userInfo.userId != 0;
  }

  /**
   * True when the stored login cookie carries an expiry that has passed; the server then no
   * longer knows the session.
   */
  public final boolean isLoginExpired() {
    // Cookie.parse returns null for an empty or unparseable string, and this method then returns
    // false.
    Cookie cookie = Cookie.parse(HttpUrl.get(AppContextHolder.Companion.getConfig().getBaseUrl()),
        CommonParams.instance.getCookie());
    // A cookie with no Expires or Max-Age is not persistent, so it never counts as expired.
    return cookie != null && cookie.persistent() && cookie.expiresAt() < System.currentTimeMillis();
  }

  public final boolean isMember() {
    // Reads the flag written by saveUserInfo; it is false until a record has been saved.
    return MmkvStore.getMmkv().getBoolean("MMKV_IS_MEMBER_USER", false);
  }

  public final boolean isNotMember() {
    return !isMember();
  }

  public final void saveUserInfo(UserInfo value) {
    Intrinsics.checkNotNullParameter(value, "value");
    UserSession.userInfo = value;
    // memberType 1 or 2 counts as a member, and only 1 counts as permanent; for example, 2 sets
    // member true and permanent false, and any other value clears both flags.
    boolean isMember = value.memberType == 1 || value.memberType == 2;
    MmkvStore.getMmkv().putBoolean("MMKV_IS_MEMBER_USER", isMember);
    boolean isPermanentMember = value.memberType == 1;
    MmkvStore.getMmkv().putBoolean("MMKV_IS_PERMANENT_MEMBER_USER", isPermanentMember);
    // Posted after both flags are written, so subscribers read the new values.
    EventBus.getDefault().post(new MemberUpdateEvent());
  }

  public final void pay(Activity activity, String from, int memberType, int payType) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(from, "from");
    // PayCallback then runs on the main thread, through the executor set in the static block.
    api.buyMember(memberType, payType).enqueue(new PayCallback(payType, activity, memberType, from));
  }

  public final void fetchUserInfo() {
    // Without a stored cookie no request is made, and userInfo keeps its current value.
    if (CommonParams.instance.getCookie().length() == 0){
      return;
    }
    api.getUserInfo().enqueue(new UserInfoCallback());
  }

  static {
    // Builds the shared Retrofit instance when none exists yet.
    Retrofit retrofit = CommonParams.okHttpClient;
    // Another class may already have built the client; reusing it keeps one OkHttp stack and one
    // rate-limit map.
    if (retrofit == null) {
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
      clientBuilder.addInterceptor(new CommonParamsInterceptor());
      // Application interceptors run in the order they are added, so the logger added last sees
      // the request after these two.
      clientBuilder.addInterceptor(new RateLimitInterceptor());
      if (AppContextHolder.Companion.getConfig().getDebug()) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(loggingInterceptor);
      }
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      // Retrofit requires a base URL that ends in "/", which is why the flavor segment is wrapped
      // in slashes.
      retrofitBuilder.baseUrl(AppContextHolder.Companion.getConfig().getBaseUrl() + "/"
          + AppContextHolder.Companion.getConfig().getFlavor() + "/");
      retrofitBuilder.client(clientBuilder.build());
      // Callbacks run on the main thread, as Retrofit does by itself on a device (they show toasts).
      retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
      retrofit = retrofitBuilder.build();
      CommonParams.okHttpClient = retrofit;
    }
    // Runs after the Retrofit instance is settled, so api is never built from a null instance.
    api = retrofit.create(AccountApi.class);
    userInfo = new UserInfo(0, null, 0, null, 0, 0L, 0L, 127);
  }
}
