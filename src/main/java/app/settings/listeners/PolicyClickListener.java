/*
 * Opens the terms page in CommonWebViewActivity when tapped, passing a title string and the
 * terms-of-service URL from the app config, then logs the tap under settings_fragment.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import app.dialog.util.AppContextHolder;
import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public PolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment this$0 = fragment;
        int defaultValue = SettingsFragment.defaultValue;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        MainActivity activity = this$0.activity;
        // Each read of the fragment's activity is checked again; a null activity throws before
        // anything is launched.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intent intent = new SingleTopIntent(activity, CommonWebViewActivity.class);
        Activity activity2 = this$0.activity;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Both values travel as Intent extras under EXTRA_KEY_TITLE and EXTRA_KEY_URL; the URL is
        // read from AppContextHolder's config at click time, not when the listener is built.
        intent.putExtra("EXTRA_KEY_TITLE", activity2.getString(R.string.terms));
        intent.putExtra("EXTRA_KEY_URL", AppContextHolder.Companion.getConfig().getTermsOfServiceUrl());

        Activity activity3 = this$0.activity;
        if (activity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        activity3.startActivity(intent);


        MainActivity context = this$0.activity;
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Logged only after startActivity returns, so a launch that throws skips the event.
        EventTracker.logEvent(context, "context", "settings_fragment", "eventId", "policy", "eventValue", context, "settings_fragment", "policy");
    }
}
