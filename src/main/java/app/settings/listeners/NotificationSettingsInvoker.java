/*
 * Callback that NotificationToggleListener passes into NotificationSettingDialog. When invoked
 * with true, it sends the user to the system notification settings for this app; if that launch
 * throws, it opens the app's system details screen instead. A false argument does nothing, and
 * each path that returns gives Unit to fit Kotlin's Function1 contract.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Opens the app's notification settings, falling back to the app details screen
public final class NotificationSettingsInvoker extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    @Override
    public Object invoke(Object value) {
        // The raw argument is cast and unboxed directly, so anything other than a non-null Boolean
        // throws here.
        if ((Boolean) value) {
            Context context = this.fragment.activity;
            if (context != null) {
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    Intent intent = new Intent();
                    // The extras are sent under both the android.provider keys and the
                    // app_package/app_uid keys.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Intent intent2 = new Intent();
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent2);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public NotificationSettingsInvoker(SettingsFragment settingsFragment) {
        // The arity 1 passed to Lambda matches the single-argument invoke.
        super(1);
        this.fragment = settingsFragment;
    }
}
