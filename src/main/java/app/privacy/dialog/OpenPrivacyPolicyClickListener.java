/*
 * Handles the privacy policy link in the policy dialog. It starts CommonWebViewActivity with a
 * SingleTopIntent carrying a title from a string resource and the privacy policy URL from the app
 * config, then sends a "guide" analytics event with policy=privacy_policy_clicked. The dialog
 * stays open underneath, so the user comes back to it after reading.
 */
package app.privacy.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.dialog.util.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPrivacyPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public OpenPrivacyPolicyClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Context context = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intent singleTopIntent = new SingleTopIntent(context, CommonWebViewActivity.class);
        // The activity reads its title and address from these two extra keys. The web view
        // activity must read the same keys.
        singleTopIntent.putExtra("EXTRA_KEY_TITLE", this.dialog.getContext().getString(2131886578));
        // The URL comes from the runtime config, not a resource, so changing the config changes
        // the page without changing this code.
        singleTopIntent.putExtra("EXTRA_KEY_URL", AppContextHolder.Companion.getConfig().getPrivacyPolicyUrl());
        // The activity is started from the dialog's context, which is the activity the dialog was
        // built with.
        this.dialog.getContext().startActivity(singleTopIntent);
        Context context2 = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("guide", "eventId");
        Intrinsics.checkNotNullParameter("policy", "eventKey");
        Intrinsics.checkNotNullParameter("privacy_policy_clicked", "eventValue");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("policy", "privacy_policy_clicked");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("guide", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        // The event is sent after the start request, whether or not the page loads.
        MobclickAgent.onEvent(context2, "guide", hashMap);
    }
}
