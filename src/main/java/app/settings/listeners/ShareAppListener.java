/*
 * Opens the system share chooser with a plain-text message about the app, sets the fragment's
 * pendingToast flag, and logs the tap under settings_fragment.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;

import java.util.Arrays;

import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAppListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public ShareAppListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment this$0 = fragment;
        int defaultValue = SettingsFragment.defaultValue;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The plain-text type limits the chooser to apps that accept text/plain sends.
        shareIntent.setType("text/plain");
        Activity activity = this$0.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_title));

        Activity activity2 = this$0.activity;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The share text resource is used as a format template whose first specifier receives the
        // app name; String.format ignores the name if the template has no specifier.
        String string = activity2.getString(R.string.share_with_friend_content);

        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…hare_with_friend_content)");

        Activity activity3 = this$0.activity;
        if (activity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Arrays.copyOf gives a one-element copy of the argument array for the varargs call; for
        // example, a template containing %s with app name X yields the text with X in its place.
        String format = String.format(string, Arrays.copyOf(new String[]{activity3.getString(com.torbedor.bpmanager.R.string.app_name)}, 1));

        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        shareIntent.putExtra(Intent.EXTRA_TEXT, format);

        Activity activity4 = this$0.activity;
        if (activity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Wrapping in createChooser shows the picker every time, titled with the same share_title
        // string used as the subject.
        activity4.startActivity(Intent.createChooser(shareIntent, activity4.getString(R.string.share_title)));
        // Set only after the chooser launch returns; if startActivity throws, the flag is left
        // unchanged.
        this$0.pendingToast = true;

        MainActivity context = this$0.activity;
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Logged after the flag is set, so a launch that throws skips both.
        EventTracker.logEvent(context, "context", "settings_fragment", "eventId", "share", "eventValue", context, "settings_fragment", "share");

    }
}
