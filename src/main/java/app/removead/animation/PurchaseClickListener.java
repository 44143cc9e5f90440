/*
 * Handles the main buy button. Every click first logs purchase_button_clicked under event id pay,
 * keyed by fromSource. A logged-out user then gets a LoginDialog and a second request_login event,
 * and the method returns there. A logged-in user goes straight on to the activity's showPayDialog.
 */
package app.removead.animation;

import android.view.View;

import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.umeng.analytics.MobclickAgent;

import app.net.UserSession;
import app.settings.listeners.LoginDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PurchaseClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public PurchaseClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity removeAdsActivity = this.activity;
        String source = RemoveAdsActivity.fromSource;
        Intrinsics.checkNotNullParameter(removeAdsActivity, "this$0");
        String str = RemoveAdsActivity.fromSource;
        Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
        Intrinsics.checkNotNullParameter("pay", "eventId");
        Intrinsics.checkNotNullParameter(str, "eventKey");
        Intrinsics.checkNotNullParameter("purchase_button_clicked", "eventValue");
        HashMap hashMap = new HashMap();
        hashMap.put(str, "purchase_button_clicked");
        Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
        Intrinsics.checkNotNullParameter("pay", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        // The event is logged before the login check, so every click is counted even when it ends
        // at the login prompt.
        MobclickAgent.onEvent(removeAdsActivity, "pay", hashMap);
        // Login status is read on each click, so after logging in through the dialog the next tap
        // reaches showPayDialog without the screen being reopened.
        if (!UserSession.instance.isLoggedIn()) {
            removeAdsActivity.showDialog(new LoginDialog(removeAdsActivity));
            String str2 = RemoveAdsActivity.fromSource;
            Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(str2, "eventKey");
            Intrinsics.checkNotNullParameter("request_login", "eventValue");
            HashMap hashMap2 = new HashMap();
            hashMap2.put(str2, "request_login");
            Intrinsics.checkNotNullParameter(removeAdsActivity, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(hashMap2, "eventMap");
            MobclickAgent.onEvent(removeAdsActivity, "pay", hashMap2);
            // Returning here keeps the pay dialog from opening on top of the login dialog.
            return;
        }
        removeAdsActivity.showPayDialog();
    }
}
