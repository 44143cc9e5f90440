/*
 * Turns an alarm broadcast into a high-importance notification. Title, text and id come from the
 * intent extras, and the id, which defaults to 1001, serves both as the notification id and as the
 * tap intent's request code. A tap launches the app's launcher activity with EXTRA_KEY_START_FROM
 * set, and the notification then clears itself.
 */
package com.torbedor.bpmanager.modules.remind;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torbedor.bpmanager.R;

/**
 * Receives the daily reminder alarms set by ReminderNotifications and posts the reminder
 * notification; a tap opens the app's start screen with EXTRA_KEY_START_FROM.
 */
public final class NotificationRemindReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "remind";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("EXTRA_KEY_NOTIFICATION_TITLE");
        String desc = intent.getStringExtra("EXTRA_KEY_NOTIFICATION_DESC");
        int id = intent.getIntExtra("EXTRA_KEY_NOTIFICATION_ID", 1001);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating an existing channel again doesn't reset its
        // importance, so calling this on every broadcast is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.remind_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Falls back to a bare Intent so that the extras, flags and PendingIntent below never run
        // on null.
        if (open == null) {
            open = new Intent();
        }
        open.putExtra("EXTRA_KEY_START_FROM", "EXTRA_VALUE_NORMAL_NOTIFICATION_RECORD");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the notification id as the request code gives each reminder type its own
        // PendingIntent instead of sharing one.
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(desc)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
