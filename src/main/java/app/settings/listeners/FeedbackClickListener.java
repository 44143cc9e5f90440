/*
 * Opens a feedback channel from the settings screen and logs the tap. When WxCustomerServiceHelper
 * reports customer service as supported, it opens the feedback URL from the app config there.
 * Otherwise it falls back to the Alibaba FeedbackAPI screen. The event is logged through
 * EventTracker after either branch, so it records the tap, not which channel opened.
 */
package app.settings.listeners;

import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;

import app.analytics.EventTracker;
import app.dialog.util.AppContextHolder;
import app.wxapi.WxCustomerServiceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public FeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WxCustomerServiceHelper wxCustomerServiceHelper = WxCustomerServiceHelper.instance;
        if (wxCustomerServiceHelper.isCustomerServiceSupported()) {
            wxCustomerServiceHelper.openCustomerService(AppContextHolder.Companion.getConfig().getFeedbackUrl());
        } else {
            // The back icon is set before the screen opens, so it takes effect on this launch.
            FeedbackAPI.setBackIcon(R.mipmap.back_icon);
            FeedbackAPI.openFeedbackActivity();
        }
        // fragment.activity is needed only for logging; the branches above do not use it, so an
        // unset activity throws after the channel has already opened.
        MainActivity mainActivity = fragment.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        EventTracker.trackEvent(mainActivity, "context", "settings_fragment", "eventId", "feedback", "eventValue",
                mainActivity, "settings_fragment", "feedback");
    }
}
