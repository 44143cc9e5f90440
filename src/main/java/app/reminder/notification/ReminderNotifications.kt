/*
 * Schedules the app's daily reminder alarms and controls the persistent ongoing notification.
 * refreshReminderAlarms loads blood-pressure reminders and pill reminders separately. For each
 * kind it picks the enabled entry with the earliest next time and registers one repeating
 * RTC_WAKEUP alarm that broadcasts to NotificationRemindReceiver with a title, description and id
 * as extras. The two kinds use PendingIntent request codes 2001 and 2000, so rescheduling one kind
 * does not cancel the other. updateOngoingNotification reads the MMKV switch from
 * isOngoingNotificationEnabled and then either stops OngoingNotificationService or asks it to
 * refresh.
 */
package app.reminder.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.dialog.util.AppContextHolder
import e.j.a.k.remind.helper.LoadPillRemindTask
import e.j.a.k.remind.helper.RemindDataHelper
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.remind.NotificationRemindReceiver
import com.torbedor.bpmanager.modules.remind.OngoingNotificationService
import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData
import com.torbedor.bpmanager.modules.remind.data.PillRemindData
import com.tencent.mmkv.MMKV

object ReminderNotifications {

    var notificationManager: NotificationManager? = null

    fun isOngoingNotificationEnabled(): Boolean {
        // Opened in multi-process mode so every app process reads the same stored switch; when the
        // key has never been written, the notification counts as enabled.
        return MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true)
    }

    /**
     * Each kind is handled in its own callback, so neither rescheduling waits on the other. Only
     * the single earliest enabled reminder of each kind gets an alarm, and a kind with nothing
     * enabled is left with no alarm.
     */
    fun refreshReminderAlarms() {
        // 血压计测量提醒
        RemindDataHelper.queryAllReminds { reminds ->
            val alarmManager = AppContextHolder.Companion.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val cancelIntent = Intent(AppContextHolder.Companion.context, NotificationRemindReceiver::class.java)
            // PendingIntent matching ignores extras, so this bare intent with request code 2001
            // matches the one scheduled below. It cancels the previous blood-pressure alarm even
            // when no reminder remains enabled.
            val cancelPendingIntent = PendingIntent.getBroadcast(
                AppContextHolder.Companion.context,
                2001,
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(cancelPendingIntent)

            var mostRecentRemind: BPMeasureRemindData? = null
            reminds.forEach { remind ->
                if (remind.enable != 1) {
                    return@forEach
                }
                // Strict less-than keeps the first of equal times; for example, enabled reminders
                // due at 09:00 and 07:30 leave the 07:30 one, while a disabled 06:00 one was
                // already skipped above.
                if (mostRecentRemind == null || remind.getNextRemindAt() < mostRecentRemind!!.getNextRemindAt()) {
                    mostRecentRemind = remind
                }
            }

            // mostRecentRemind == null 说明没有打开血压测量提醒的开关了
            mostRecentRemind?.let {
                val title = AppContextHolder.Companion.context.getString(R.string.time_to_measure_bp)
                val desc = AppContextHolder.Companion.context.getString(R.string.time_to_measure_bp_desc)
                val nextRemindAt = it.getNextRemindAt()

                val intent = Intent(AppContextHolder.Companion.context, NotificationRemindReceiver::class.java)
                intent.putExtra("EXTRA_KEY_NOTIFICATION_TITLE", title)
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DESC", desc)
                // Id 1001 marks the blood-pressure notification and 1002 below marks the pill one,
                // so the receiver gets a distinct id for each kind.
                intent.putExtra("EXTRA_KEY_NOTIFICATION_ID", 1001)

                // FLAG_UPDATE_CURRENT puts the new title and description into any existing
                // PendingIntent with this code; FLAG_IMMUTABLE is required from Android 12.
                val pendingIntent = PendingIntent.getBroadcast(
                    AppContextHolder.Companion.context,
                    2001,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(pendingIntent)
                // First fires at nextRemindAt, then every 24 hours at the same clock time, waking
                // the device if it is asleep.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    nextRemindAt,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent
                )
            }
        }

        // 药品提醒
        RemindDataHelper.workHandler.post(
            LoadPillRemindTask { reminds ->
                val alarmManager = AppContextHolder.Companion.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val cancelIntent = Intent(AppContextHolder.Companion.context, NotificationRemindReceiver::class.java)
                // Same cancel-first step as above, with request code 2000 reserved for pill
                // alarms.
                val cancelPendingIntent = PendingIntent.getBroadcast(
                    AppContextHolder.Companion.context,
                    2000,
                    cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(cancelPendingIntent)

                var mostRecentRemind: PillRemindData? = null
                // The task hands back an untyped list, which is treated as pill reminder data
                // here.
                @Suppress("UNCHECKED_CAST")
                (reminds as List<PillRemindData>).forEach { remind ->
                    if (remind.enable != 1) {
                        return@forEach
                    }
                    if (mostRecentRemind == null || remind.getNextRemindAt() < mostRecentRemind!!.getNextRemindAt()) {
                        mostRecentRemind = remind
                    }
                }

                // mostRecentRemind == null 说明没有打开药品提醒的开关了
                mostRecentRemind?.let {
                    val title = AppContextHolder.Companion.context.getString(R.string.time_to_eat_pill)
                    // The description is formatted with the chosen reminder's pill name, so with
                    // several pills only the earliest one's name appears.
                    val desc = AppContextHolder.Companion.context.getString(R.string.pill_remind_notification_desc, it.pillName)
                    val nextRemindAt = it.getNextRemindAt()

                    val intent = Intent(AppContextHolder.Companion.context, NotificationRemindReceiver::class.java)
                    intent.putExtra("EXTRA_KEY_NOTIFICATION_TITLE", title)
                    intent.putExtra("EXTRA_KEY_NOTIFICATION_DESC", desc)
                    intent.putExtra("EXTRA_KEY_NOTIFICATION_ID", 1002)

                    val pendingIntent = PendingIntent.getBroadcast(
                        AppContextHolder.Companion.context,
                        2000,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    alarmManager.cancel(pendingIntent)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        nextRemindAt,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                    )
                }
            }
        )
    }

    fun updateOngoingNotification() {
        // Stopping the service when the switch is off removes the ongoing notification; otherwise
        // the service is started with ACTION_UPDATE_NOTIFICATION to refresh its content.
        if (!isOngoingNotificationEnabled()) {
            AppContextHolder.Companion.context.stopService(Intent(AppContextHolder.Companion.context, OngoingNotificationService::class.java))
        } else {
            val intent = Intent(AppContextHolder.Companion.context, OngoingNotificationService::class.java)
            intent.action = "ACTION_UPDATE_NOTIFICATION"
            try {
                // From Android 8 a background start must go through startForegroundService, which
                // obliges the service to call startForeground promptly. Any exception from either
                // start is printed and dropped, leaving the notification unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppContextHolder.Companion.context.startForegroundService(intent)
                } else {
                    AppContextHolder.Companion.context.startService(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
