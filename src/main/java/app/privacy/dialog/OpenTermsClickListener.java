/*
 * Handles the terms of service link in the policy dialog. It starts CommonWebViewActivity with a
 * SingleTopIntent carrying a title from a string resource and the terms URL from the app config,
 * then sends a "guide" analytics event with policy=terms_of_service_clicked. The dialog stays open
 * so the user can still agree or decline.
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

public final class OpenTermsClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public OpenTermsClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Context context = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intent singleTopIntent = new SingleTopIntent(context, CommonWebViewActivity.class);
        // This uses the same extra keys as the privacy policy link, so one web view activity
        // serves both pages.
        singleTopIntent.putExtra("EXTRA_KEY_TITLE", this.dialog.getContext().getString(2131886635));
        // The terms URL is taken from the runtime config each time the link is tapped.
        singleTopIntent.putExtra("EXTRA_KEY_URL", AppContextHolder.Companion.getConfig().getTermsOfServiceUrl());
        this.dialog.getContext().startActivity(singleTopIntent);
        Context context2 = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("guide", "eventId");
        Intrinsics.checkNotNullParameter("policy", "eventKey");
        Intrinsics.checkNotNullParameter("terms_of_service_clicked", "eventValue");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("policy", "terms_of_service_clicked");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("guide", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        // The value terms_of_service_clicked separates this tap from the privacy link tap, which
        // uses the same event id and key.
        MobclickAgent.onEvent(context2, "guide", hashMap);
    }
}
