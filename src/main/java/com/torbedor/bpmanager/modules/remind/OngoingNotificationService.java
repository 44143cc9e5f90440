/*
 * A foreground service that owns the persistent low-importance notification with id 1000. Every
 * start command rebuilds it. It first posts a generic text through startForeground, then queues a
 * job on RecordHelper's worker handler that loads the newest BPRecord and replaces the text with
 * its systolic, diastolic and pulse values. A tap opens the launcher activity with
 * EXTRA_KEY_START_FROM set for the ongoing-notification path.
 */
package com.torbedor.bpmanager.modules.remind;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import app.bp.track.storage.RecordHelper;

/**
 * Keeps the ongoing notification (MMKV_ENABLE_ONGOING_NOTIFICATION) in the status bar as a
 * foreground service showing the newest record; ACTION_UPDATE_NOTIFICATION posts it again. A tap opens the record editor
 * through the start screen (EXTRA_VALUE_ONGOING_NOTIFICATION_RECORD).
 */
public final class OngoingNotificationService extends Service {
    public static final String CHANNEL_ID = "ongoing";
    public static final int NOTIFICATION_ID = 1000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.ongoing_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (open == null) {
            open = new Intent();
        }
        // This extra value is the only thing that tells this tap apart from a reminder tap, which
        // uses the same launch intent.
        open.putExtra("EXTRA_KEY_START_FROM", "EXTRA_VALUE_ONGOING_NOTIFICATION_RECORD");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is NOTIFICATION_ID, so this PendingIntent differs from the reminder
        // ones, whose request codes come from their own notification ids.
        PendingIntent tap = PendingIntent.getActivity(this, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.ongoing_notification_title))
                .setContentIntent(tap)
                .setOngoing(true);
        // Runs before the background read, so the service reaches the foreground at once. The
        // later notify with the same id only replaces the text.
        startForeground(NOTIFICATION_ID, builder.build());
        // read on the records' worker thread, behind a pending insert, so the newest record shows
        RecordHelper.workerHandler.post(() -> {
            BPRecord latest = RecordHelper.INSTANCE.getDao().getLatest();
            // With no record yet, the generic text from startForeground stays.
            if (latest != null) {
                manager.notify(NOTIFICATION_ID, builder.setContentText(getString(R.string.ongoing_notification_record,
                        latest.systolicBP, latest.diastolicBP, latest.pulse)).build());
            }
        });
        // START_STICKY has the system recreate the service after it is killed. The intent may then
        // be null, and this method never reads it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
