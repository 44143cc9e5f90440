/*
 * ApiCallback that shows a short toast of a fixed string resource when the reply code is 0, and
 * does nothing otherwise. Errors go to ApiCallback's own onError, because this class does not
 * override it.
 */
package app.net;

import android.widget.Toast;

import app.dialog.util.AppContextHolder;
import app.net.interceptor.ApiCallback;
import app.net.interceptor.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ToastOnSuccess extends ApiCallback {
   public ToastOnSuccess() {
      super(false);
   }

   @Override
   public void onSuccess(ApiResult resultData) {
      Intrinsics.checkNotNullParameter(resultData, "resultData");
      if (resultData.code == 0) {
         AppContextHolder.AppCompanion app = AppContextHolder.Companion;
         Toast.makeText(app.getContext(), app.getContext().getString(2131886457), 0).show();
      }

   }
}
