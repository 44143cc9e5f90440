/*
 * Keeps the on/off preference for the ongoing notification in HBMMKV and turns the stored health
 * reminders into AlarmManager alarms. Each reminder type, 1 to 4, owns one broadcast PendingIntent
 * with request code 3000 plus the type. Scheduling first cancels that intent. Then, if the type
 * has an enabled reminder, it sets a daily repeating alarm at the soonest nextTriggerMillis among
 * them. NotificationRemindReceiver reads the title, description and notification id put into that
 * intent.
 */
package com.torbedor.bpmanager.modules.remind

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.reminder.notification.ReminderNotifications
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.remind.data.HealthRemindData

/**
 * The ongoing-notification preference (shared with the main version's settings) and the alarms of
 * the health reminders: one alarm per reminder type (request codes 3001 to 3004), set for its
 * soonest enabled reminder.
 */
object NotificationRemindManager {

    private const val MMKV_ENABLE_ONGOING_NOTIFICATION = "MMKV_ENABLE_ONGOING_NOTIFICATION"

    /**
     * Defaults to true, so the notification counts as enabled until it is turned off.
     */
    fun isOngoingNotificationEnabled(): Boolean = HBMMKV.getBoolean(MMKV_ENABLE_ONGOING_NOTIFICATION, true)

    /** Stores the preference, then shows or removes the ongoing notification. */
    fun setOngoingNotificationEnabled(enabled: Boolean) {
        HBMMKV.putBoolean(MMKV_ENABLE_ONGOING_NOTIFICATION, enabled)
        ReminderNotifications.updateOngoingNotification()
    }

    /**
     * Types 2 to 4 get their own title. Type 1 and any unknown type fall back to blood pressure.
     */
    private fun titleOf(context: Context, type: Int): String = context.getString(
        when (type) {
            2 -> R.string.record_bloodsugar
            3 -> R.string.record_heartrate
            4 -> R.string.record_weight
            else -> R.string.record_bloodpressure
        }
    )

    fun scheduleHealthRemindAlarm(reminds: List<HealthRemindData>) {
        val context = HBApplication.context
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (type in 1..4) {
            // Uses the same request code and receiver as the alarm intent. Extras don't take part
            // in PendingIntent matching, so cancel removes the old alarm even when the type has no
            // reminder left.
            val cancelIntent = PendingIntent.getBroadcast(
                context, 3000 + type, Intent(context, NotificationRemindReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(cancelIntent)
            // With enabled reminders due next at 08:00 and 20:00, only the 08:00 one is scheduled.
            // Reminders with enable other than 1 are skipped, and a type with none left gets no
            // alarm.
            val next = reminds.filter { it.remindType == type && it.enable == 1 }.minByOrNull { it.nextTriggerMillis } ?: continue
            val title = titleOf(context, type)
            val intent = Intent(context, NotificationRemindReceiver::class.java)
                .putExtra("EXTRA_KEY_NOTIFICATION_TITLE", title)
                .putExtra("EXTRA_KEY_NOTIFICATION_DESC", context.getString(R.string.health_reminder_notification_desc, title))
                .putExtra("EXTRA_KEY_NOTIFICATION_ID", 3000 + type)
            val pendingIntent = PendingIntent.getBroadcast(
                context, 3000 + type, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Repeats every INTERVAL_DAY counted from that first trigger time, as a wake-up alarm
            // on wall-clock time.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.nextTriggerMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
        }
    }
}
