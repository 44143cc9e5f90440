/*
 * Opens the terms of service in CommonWebViewActivity. The intent carries the localized
 * service_clause string as its title and the terms URL from the app config, under the keys
 * EXTRA_KEY_TITLE and EXTRA_KEY_URL. It is started from the fragment's activity. The tap is then
 * logged as service under settings_fragment via EventTracker.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import app.analytics.EventTracker;
import app.dialog.util.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WebServiceClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public WebServiceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity mainActivity = fragment.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Both extras are added to this intent before startActivity, which receives the intent as
        // it stands at that call.
        Intent intent = new SingleTopIntent(mainActivity, CommonWebViewActivity.class);
        Activity activity = fragment.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The title is resolved from resources at tap time, so it follows the activity's current
        // locale.
        intent.putExtra("EXTRA_KEY_TITLE", activity.getString(R.string.service_clause));
        intent.putExtra("EXTRA_KEY_URL", AppContextHolder.Companion.getConfig().getTermsOfServiceUrl());
        Activity activity2 = fragment.activity;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        activity2.startActivity(intent);
        MainActivity mainActivity2 = fragment.activity;
        // Unlike the earlier guards, this one tests for non-null first; a null activity still
        // throws below, after the web page has already been launched.
        if (mainActivity2 != null) {
            EventTracker.trackEvent(mainActivity2, "context", "settings_fragment", "eventId", "service", "eventValue",
                    mainActivity2, "settings_fragment", "service");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
