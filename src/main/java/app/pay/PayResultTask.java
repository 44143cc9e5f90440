/*
 * Applies one Alipay payV2 result map. On success it updates membership in the in-memory
 * UserSession.userInfo according to the purchased plan, sets member flags in MMKV, posts a
 * MemberUpdateEvent on EventBus, shows a toast and logs Umeng events. On failure it shows a toast
 * with the result memo and logs the status. Because it shows toasts it needs a thread with a
 * looper, and PayTask2 reaches it through PayHandler.handler.
 */
package app.pay;

import android.app.Activity;
import android.widget.Toast;

import com.torbedor.bpmanager.R;
import com.calvidex.cnframework.user.UserInfo;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import app.net.MemberUpdateEvent;
import app.net.UserSession;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public final class PayResultTask implements Runnable {
    /**
     * Values other than 0 to 3 leave memberType and the expiry untouched, yet a success still sets
     * the member flag and posts the update event.
     */
    public final int $listeningState;

    /**
     * Label of where the purchase started; it is the key in the pay analytics map and the value of
     * pay_success_from.
     */
    public final String $from;

    public final Activity $activity;

    /**
     * The payV2 result map; only resultStatus and memo are read from it.
     */
    public final Map $result;

    public PayResultTask(Map result, int listeningState, Activity activity, String from) {
        this.$result = result;
        this.$listeningState = listeningState;
        this.$activity = activity;
        this.$from = from;
    }

    @Override
    public final void run() {
        String eventValue;
        Map<String, String> eventMap;
        Map result = this.$result;
        int $listeningState = this.$listeningState;
        Activity $activity = this.$activity;
        Intrinsics.checkNotNullParameter($activity, "$activity");
        String from = this.$from;
        Intrinsics.checkNotNullParameter(from, "$from");
        // "9000" marks a successful payment
        if (Intrinsics.areEqual(result.get("resultStatus"), "9000")) {
            // plan 0 is permanent; plans 1, 2 and 3 extend the expiry by 30, 90 or 365 days
            if ($listeningState != 0) {
                if ($listeningState != 1) {
                    if ($listeningState != 2) {
                        if ($listeningState == 3) {
                            long currentTimeMillis = System.currentTimeMillis();
                            UserInfo yearUser = UserSession.userInfo;
                            long yearDuration = 31536000000L;
                            long yearExpiredDate = yearUser.memberExpiredDate;
                            // A timed plan extends from the later of now and the current expiry.
                            // Example: with 10 days left, plan 1 ends 40 days from now; if it has
                            // already expired, plan 1 ends 30 days from now.
                            if (currentTimeMillis > yearExpiredDate) {
                                yearExpiredDate = System.currentTimeMillis();
                            }
                            yearUser.memberExpiredDate = yearDuration + yearExpiredDate;
                            // memberType becomes 2 for every timed plan, and 1 for the permanent
                            // plan below.
                            UserSession.userInfo.memberType = 2;
                        }
                    } else {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        UserInfo quarterUser = UserSession.userInfo;
                        long quarterDuration = 7776000000L;
                        long quarterExpiredDate = quarterUser.memberExpiredDate;
                        if (currentTimeMillis2 > quarterExpiredDate) {
                            quarterExpiredDate = System.currentTimeMillis();
                        }
                        quarterUser.memberExpiredDate = quarterDuration + quarterExpiredDate;
                        UserSession.userInfo.memberType = 2;
                    }
                } else {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    UserInfo monthUser = UserSession.userInfo;
                    // 2,592,000,000 ms is 30 × 86,400,000; the quarter and year values are 90 and
                    // 365 times a day in milliseconds.
                    long monthDuration = 2592000000L;
                    long monthExpiredDate = monthUser.memberExpiredDate;
                    if (currentTimeMillis3 > monthExpiredDate) {
                        monthExpiredDate = System.currentTimeMillis();
                    }
                    monthUser.memberExpiredDate = monthDuration + monthExpiredDate;
                    UserSession.userInfo.memberType = 2;
                }
            } else {
                // The permanent plan leaves memberExpiredDate as it was and records
                // MMKV_IS_PERMANENT_MEMBER_USER instead.
                UserSession.userInfo.memberType = 1;
                String permanentKey = "MMKV_IS_PERMANENT_MEMBER_USER";
                Intrinsics.checkNotNullParameter(permanentKey, "key");
                MMKV permanentMmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
                Intrinsics.checkNotNullExpressionValue(permanentMmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
                permanentMmkv.putBoolean(permanentKey, true);
            }
            // Only boolean flags are written to MMKV here; the new expiry and type stay in
            // UserSession.userInfo.
            Intrinsics.checkNotNullParameter("MMKV_IS_MEMBER_USER", "key");
            MMKV memberMmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(memberMmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            memberMmkv.putBoolean("MMKV_IS_MEMBER_USER", true);
            // Posted after UserSession.userInfo is updated, so subscribers that read it see the
            // new membership.
            EventBus.getDefault().post(new MemberUpdateEvent());
            Toast.makeText($activity, $activity.getResources().getString(R.string.buy_member_success), 0).show();
            Intrinsics.checkNotNullParameter($activity, "context");
            Intrinsics.checkNotNullParameter("pay_success_from", "eventId");
            Intrinsics.checkNotNullParameter(from, "eventValue");
            // A success logs two events: pay_success_from with from as its value, and below, pay
            // with the map {from: success}.
            MobclickAgent.onEvent($activity, "pay_success_from", from);
            eventValue = "success";
            Intrinsics.checkNotNullParameter($activity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(from, "eventKey");
            Intrinsics.checkNotNullParameter(eventValue, "eventValue");
            eventMap = new HashMap<>();
        } else {
            // The memo is passed as the format argument of buy_member_failed; this toast uses the
            // long duration (1), while the success toast uses the short one (0).
            Toast.makeText($activity, $activity.getResources().getString(R.string.buy_member_failed, result.get("memo")), 1).show();
            // The status is appended as text, so a missing resultStatus appends null; no
            // membership state changes on this path.
            eventValue = "failed_enter_activity_" + result.get("resultStatus");
            Intrinsics.checkNotNullParameter($activity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(from, "eventKey");
            Intrinsics.checkNotNullParameter(eventValue, "eventValue");
            eventMap = new HashMap<>();
        }
        // from is the map key, so the pay event groups its outcomes by entry point.
        eventMap.put(from, eventValue);
        Intrinsics.checkNotNullParameter($activity, "context");
        Intrinsics.checkNotNullParameter("pay", "eventId");
        Intrinsics.checkNotNullParameter(eventMap, "eventMap");
        MobclickAgent.onEvent($activity, "pay", eventMap);
        String resultText = "result:" + result;
    }
}
