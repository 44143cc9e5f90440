/*
 * Receives WeChat pay results and applies a purchase locally. Callers set the static memberType
 * and payType before a payment starts. When a type 5 response arrives, onResp uses memberType to
 * grant a permanent membership or to extend the expiry in UserSession.userInfo. It then flags
 * membership in the shared MMKV file, posts MemberUpdateEvent and logs pay events tagged with
 * payType. Intent handling mirrors WXEntryActivity, and the activity finishes after any response
 * or touch.
 */
package app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseActivity;
import app.net.MemberUpdateEvent;
import app.net.UserSession;

import com.calvidex.cnframework.user.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
   public static final WXPayEntryActivity.Companion Companion = new WXPayEntryActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Static, so it outlives this activity. As read in onResp, 0 means permanent, 1 adds 30 days, 2
    * adds 90 days and 3 adds one year.
    */
   public static int memberType = 0;
   /**
    * Tag for where the payment began. It is used both as an event value and as a map key in the
    * pay analytics.
    */
   public static String payType = "default";

   public WXPayEntryActivity() {
      new LinkedHashMap<>();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppContextHolder.AppCompanion app = AppContextHolder.Companion;
      IWXAPI wxApi = WXAPIFactory.createWXAPI(app.getContext(), app.getConfig().getWxAppId());
      Intrinsics.checkNotNullExpressionValue(wxApi, "createWXAPI(HBApplicatio…plication.config.wxAppId)");
      wxApi.handleIntent(this.getIntent(), this);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      AppContextHolder.AppCompanion app = AppContextHolder.Companion;
      IWXAPI wxApi = WXAPIFactory.createWXAPI(app.getContext(), app.getConfig().getWxAppId());
      Intrinsics.checkNotNullExpressionValue(wxApi, "createWXAPI(HBApplicatio…plication.config.wxAppId)");
      wxApi.handleIntent(intent, this);
   }

   @Override
   public void onReq(BaseReq baseReq) {
   }

   @Override
   public void onResp(BaseResp baseReq) {
      boolean isPayResp;
      // Only type 5 responses are handled. Any other type goes straight to finish.
      if (baseReq.getType() == 5) {
         isPayResp = true;
      } else {
         isPayResp = false;
      }

      if (isPayResp) {
         UserInfo userInfo;
         long currentTimeMillis;
         HashMap payMap;
         if (baseReq.errCode == 0) {
            int type = memberType;
            if (type == 0) {
               UserSession session = UserSession.instance;
               // A permanent purchase sets memberType 1 and leaves the expiry unchanged. It
               // records MMKV_IS_PERMANENT_MEMBER_USER in the file opened in the mode that the
               // check message names MULTI_PROCESS_MODE.
               UserSession.userInfo.memberType = 1;
               Intrinsics.checkNotNullParameter("MMKV_IS_PERMANENT_MEMBER_USER", "key");
               MMKV mMKV = MMKV.mmkvWithID("hbmmkv_file_default", 2);
               Intrinsics.checkNotNullExpressionValue(mMKV, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)");
               mMKV.putBoolean("MMKV_IS_PERMANENT_MEMBER_USER", true);
            } else if (type != 1) {
               if (type != 2) {
                  if (type == 3) {
                     // one year
                     currentTimeMillis = System.currentTimeMillis();
                     UserSession session = UserSession.instance;
                     userInfo = UserSession.userInfo;
                     long expiredDate = userInfo.memberExpiredDate;
                     long baseTime;
                     // Renewals stack on unexpired time. If now is past the expiry, the new term
                     // starts now; otherwise it starts at the old expiry. Example: with the expiry
                     // 10 days away, buying a year gives an expiry 375 days from now.
                     if (currentTimeMillis > expiredDate) {
                        baseTime = System.currentTimeMillis();
                     } else {
                        baseTime = userInfo.memberExpiredDate;
                     }

                     // 31,536,000,000 ms is 365 × 86,400,000, that is, 365 days.
                     userInfo.memberExpiredDate = baseTime + 31536000000L;
                     UserSession.userInfo.memberType = 2;
                  }
               } else {
                  // 90 days
                  currentTimeMillis = System.currentTimeMillis();
                  UserSession session = UserSession.instance;
                  userInfo = UserSession.userInfo;
                  long expiredDate = userInfo.memberExpiredDate;
                  long baseTime;
                  if (currentTimeMillis > expiredDate) {
                     baseTime = System.currentTimeMillis();
                  } else {
                     baseTime = userInfo.memberExpiredDate;
                  }

                  // 7,776,000,000 ms is 90 days. The base time is chosen by the same rule as in
                  // the yearly case.
                  userInfo.memberExpiredDate = baseTime + 7776000000L;
                  UserSession.userInfo.memberType = 2;
               }
            } else {
               // 30 days
               currentTimeMillis = System.currentTimeMillis();
               UserSession session = UserSession.instance;
               userInfo = UserSession.userInfo;
               long expiredDate = userInfo.memberExpiredDate;
               long baseTime;
               if (currentTimeMillis > expiredDate) {
                  baseTime = System.currentTimeMillis();
               } else {
                  baseTime = userInfo.memberExpiredDate;
               }

               // 2,592,000,000 ms is 30 days. Example: an expired membership renewed at time T
               // ends at T + 2,592,000,000.
               userInfo.memberExpiredDate = baseTime + 2592000000L;
               UserSession.userInfo.memberType = 2;
            }

            Intrinsics.checkNotNullParameter("MMKV_IS_MEMBER_USER", "key");
            MMKV mMKV = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mMKV, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)");
            // Set for every successful pay response, including the permanent case.
            mMKV.putBoolean("MMKV_IS_MEMBER_USER", true);
            // Posted after both the in-memory userInfo and the MMKV flags have changed, so
            // subscribers read the updated membership.
            EventBus.getDefault().post(new MemberUpdateEvent());
            Toast.makeText((Context)this, this.getString(2131886598), 0).show();
            String payLog = payType;
            Intrinsics.checkNotNullParameter(this, "context");
            String successFromEventId = "pay_success_from";
            Intrinsics.checkNotNullParameter(successFromEventId, "eventId");
            Intrinsics.checkNotNullParameter(payLog, "eventValue");
            // payType is sent as the value of pay_success_from. The pay map below is then filled
            // with payType -> success.
            MobclickAgent.onEvent((Context)this, successFromEventId, payLog);
            payLog = payType;
            Intrinsics.checkNotNullParameter(this, "context");
            String eventId = "pay";
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(payLog, "eventKey");
            String eventValue = "success";
            Intrinsics.checkNotNullParameter(eventValue, "eventValue");
            payMap = new HashMap();
            payMap.put(payLog, eventValue);
         } else {
            Toast.makeText((Context)this, (CharSequence)this.getString(2131886738, Intrinsics.stringPlus("errCode:", baseReq.errCode)), 1).show();
            // Example: errCode -2 gives failed_enter_activity_-2, stored under the payType key.
            String eventValue = Intrinsics.stringPlus("failed_enter_activity_", baseReq.errCode);
            Intrinsics.checkNotNullParameter(this, "context");
            String eventId = "pay";
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            String eventKey = payType;
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            Intrinsics.checkNotNullParameter(eventValue, "eventValue");
            payMap = new HashMap();
            payMap.put(eventKey, eventValue);
         }

         Intrinsics.checkNotNullParameter(this, "context");
         Intrinsics.checkNotNullParameter("pay", "eventId");
         Intrinsics.checkNotNullParameter(payMap, "eventMap");
         // Both branches fill payMap before this point, so exactly one pay event is sent for each
         // pay response.
         MobclickAgent.onEvent((Context)this, "pay", (Map)payMap);
      }

      this.finish();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      this.finish();
      return super.dispatchTouchEvent(ev);
   }

   /**
    * getType exposes the static memberType. The constructors keep no state.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker constructorMarker) {
      }

      public final int getType() {
         return WXPayEntryActivity.memberType;
      }

      public Companion() {
      }
   }
}
