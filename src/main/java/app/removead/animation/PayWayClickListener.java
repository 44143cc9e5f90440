/*
 * Confirms the payment method on the bottom sheet. It closes the sheet, starts a purchase through
 * UserSession for the plan at the activity's selectedIndex using the channel held in payWay, and
 * logs which channel was used. payWay is written by SelectWeixinClickListener and
 * SelectAlipayClickListener and selectedIndex by MemberSelectListener, so this listener only reads
 * state that others wrote.
 */
package app.removead.animation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.umeng.analytics.MobclickAgent;

import app.net.UserSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PayWayClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final RemoveAdsActivity activity;

    public PayWayClickListener(BottomSheetDialog bottomSheetDialog, RemoveAdsActivity removeAdsActivity) {
        this.dialog = bottomSheetDialog;
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        RemoveAdsActivity removeAdsActivity = this.activity;
        String source = RemoveAdsActivity.fromSource;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(removeAdsActivity, "this$0");
        // The sheet is dismissed whatever the channel, so an ordinal matching neither branch
        // closes the sheet without any payment.
        bottomSheetDialog.dismiss();
        // Branching on the ordinal means that reordering PayChannel's constants changes which
        // branch runs. Ordinal 0 passes channel code 0 and logs payway_clicked_weixin; ordinal 1
        // passes 1 and logs payway_clicked_zhifubao.
        int ordinal = removeAdsActivity.payWay.ordinal();
        if (ordinal == 0) {
            // The member type comes from the priceList entry at selectedIndex. pay runs before the
            // analytics event, so a throw from pay skips the logging.
            UserSession.instance.pay(removeAdsActivity, RemoveAdsActivity.fromSource, removeAdsActivity.priceList.get(removeAdsActivity.selectedIndex).getMemberType(), 0);
            String str = RemoveAdsActivity.fromSource;
            Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(str, "eventKey");
            Intrinsics.checkNotNullParameter("payway_clicked_weixin", "eventValue");
            // The map is keyed by fromSource, so each entry point gets its own key: a source s
            // choosing ordinal 0 sends {s: payway_clicked_weixin} under event id pay. fromSource
            // must be non-null, since it is checked as the event key.
            HashMap hashMap = new HashMap();
            hashMap.put(str, "payway_clicked_weixin");
            Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(hashMap, "eventMap");
            MobclickAgent.onEvent(removeAdsActivity, "pay", hashMap);
        } else if (ordinal == 1) {
            UserSession.instance.pay(removeAdsActivity, RemoveAdsActivity.fromSource, removeAdsActivity.priceList.get(removeAdsActivity.selectedIndex).getMemberType(), 1);
            String str2 = RemoveAdsActivity.fromSource;
            Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(str2, "eventKey");
            Intrinsics.checkNotNullParameter("payway_clicked_zhifubao", "eventValue");
            HashMap hashMap2 = new HashMap();
            hashMap2.put(str2, "payway_clicked_zhifubao");
            Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(hashMap2, "eventMap");
            MobclickAgent.onEvent(removeAdsActivity, "pay", hashMap2);
        }
    }
}
