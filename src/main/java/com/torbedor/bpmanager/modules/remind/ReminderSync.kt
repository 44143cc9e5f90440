/*
 * Rebuilds the calendar events one reminder type at a time. Events are found and deleted by their
 * title, then each enabled reminder of that type is added with its time and repeat string. A
 * reminder without a note gets the standard notification text as its description; otherwise its
 * note is put into the calendar-event text.
 */
package com.torbedor.bpmanager.modules.remind

import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.calendar.HBCalendarReminderManager
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.remind.data.HealthRemindData

/**
 * Mirrors the health reminders in the system calendar: the events of each type are replaced by one
 * repeating event per enabled reminder of that type.
 */
object ReminderSync {

    /**
     * Types 1 to 4 and their titles. A reminder of any other type is never synced, and each title
     * also serves as the key for deleting events.
     */
    private val titles = mapOf(
        1 to R.string.record_bloodpressure,
        2 to R.string.record_bloodsugar,
        3 to R.string.record_heartrate,
        4 to R.string.record_weight,
    )

    fun syncHealthReminders(reminds: List<HealthRemindData>) {
        val context = HBApplication.context
        val appName = context.getString(R.string.app_name)
        for ((type, titleRes) in titles) {
            val title = context.getString(titleRes)
            // Runs for every type, so a type whose reminders were all disabled or deleted ends up
            // with no events.
            HBCalendarReminderManager.deleteRemindCalendarEvent(title)
            reminds.filter { it.remindType == type && it.enable == 1 }.forEach {
                val desc = if (it.remindDesc.isEmpty()) context.getString(R.string.health_reminder_notification_desc, title)
                    else context.getString(R.string.health_reminder_calendar_event_desc, it.remindDesc)
                HBCalendarReminderManager.addCalendarEvent(context, title, desc, appName, it.remindTimeMillis, it.repeat)
            }
        }
    }
}
