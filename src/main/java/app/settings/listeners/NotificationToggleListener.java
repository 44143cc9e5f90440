/*
 * Reacts to the ongoing-notification switch on SettingsFragment. Turning the switch on while the
 * system has notifications disabled for the app is refused: the switch is flipped back, and a
 * NotificationSettingDialog offers a route to the system settings through
 * NotificationSettingsInvoker. Otherwise the new state is written to the shared MMKV store under
 * MMKV_ENABLE_ONGOING_NOTIFICATION. The stored value is read back to start or stop
 * OngoingNotificationService, and an enable_toggle event is logged. The fragment's activity must
 * already be set, which onAttach does.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService;
import com.tencent.mmkv.MMKV;

import app.analytics.EventTracker;
import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        MainActivity activity = settingsFragment.activity;
        if (activity != null) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // Only an attempt to switch on is blocked; switching off proceeds even with
            // notifications disabled. Because this listener is attached to the same switch, the
            // setChecked(false) below re-enters onCheckedChanged with false. That nested call
            // stores false, stops the service and logs the event before this call goes on to show
            // the dialog.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled() && isChecked) {
                ((SwitchCompat) settingsFragment.findViewByIdCached(R.id.enable_ongoing_notification)).setChecked(false);
                AppCompatActivity activity2 = settingsFragment.activity;
                if (activity2 != null) {
                    String string = activity2.getResources().getString(R.string.enable_ongoing_notification_title);
                    Intrinsics.checkNotNullExpressionValue(string, "activity.resources.getSt\u2026going_notification_title)");
                    AppCompatActivity activity3 = settingsFragment.activity;
                    if (activity3 != null) {
                        String string2 = activity3.getResources().getString(R.string.enable_ongoing_notification_desc);
                        Intrinsics.checkNotNullExpressionValue(string2, "activity.resources.getSt\u2026ngoing_notification_desc)");
                        // The method returns right after showing this dialog, so this call skips
                        // the storage and service steps.
                        NotificationSettingDialog notificationSettingDialog = new NotificationSettingDialog(activity, string, string2, new NotificationSettingsInvoker(settingsFragment));
                        BaseActivity baseActivity = settingsFragment.activity;
                        if (baseActivity != null) {
                            baseActivity.showDialog(notificationSettingDialog);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            // Mode 2 is MMKV.MULTI_PROCESS_MODE, as the checked expression text shows. The value
            // is stored first, then a fresh handle reads it back with true as the default, so the
            // service decision follows what was just written.
            Intrinsics.checkNotNullParameter("MMKV_ENABLE_ONGOING_NOTIFICATION", "key");
            MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            mmkv.putBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", isChecked);
            Intrinsics.checkNotNullParameter("MMKV_ENABLE_ONGOING_NOTIFICATION", "key");
            MMKV mmkv2 = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mmkv2, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            // Start or stop the ongoing notification service to match the stored setting
            if (!mmkv2.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true)) {
                AppContextHolder.AppCompanion holder = AppContextHolder.Companion;
                holder.getContext().stopService(new Intent(holder.getContext(), OngoingNotificationService.class));
            } else {
                AppContextHolder.AppCompanion holder2 = AppContextHolder.Companion;
                Context context = holder2.getContext();
                Intent intent = new Intent(context, OngoingNotificationService.class);
                intent.setAction("ACTION_UPDATE_NOTIFICATION");
                // From API 26, a background service start must go through startForegroundService.
                // An exception from either start is printed and swallowed, so a failed start still
                // leaves the stored setting on.
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        holder2.getContext().startForegroundService(intent);
                    } else {
                        holder2.getContext().startService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MainActivity activity4 = settingsFragment.activity;
            if (activity4 != null) {
                // The event is logged for every toggle that gets past the permission check,
                // whether on or off.
                EventTracker.trackEvent(activity4, "context", "settings_fragment", "eventId", "enable_toggle", "eventValue", activity4, "settings_fragment", "enable_toggle");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    public NotificationToggleListener(SettingsFragment fragment2) {
        this.fragment = fragment2;
    }
}
