/*
 * Stores the user record from a user-info request: on code 0 the data object is decoded into
 * UserInfo, saved through UserSession and announced, while other codes and errors are ignored.
 */
package app.net;

import app.net.interceptor.ApiCallback;
import app.net.interceptor.ApiResult;

import com.google.gson.Gson;
import com.calvidex.cnframework.user.UserInfo;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoCallback extends ApiCallback {
  public UserInfoCallback() {
    super(false);
  }

  @Override
  public void onSuccess(ApiResult resultData) {
    Intrinsics.checkNotNullParameter(resultData, "resultData");
    if (resultData.code == 0) {
      UserInfo userInfo = new Gson().fromJson(resultData.data.toString(), UserInfo.class);
      UserSession.instance.saveUserInfo(userInfo);
      // saveUserInfo has already posted one MemberUpdateEvent, so subscribers receive two.
      EventBus.getDefault().post(new MemberUpdateEvent());
    }
  }
}
