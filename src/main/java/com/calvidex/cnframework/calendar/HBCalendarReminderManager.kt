/*
 * Keeps daily reminder events in the device calendar. Every provider call runs on one private
 * HandlerThread, so queued adds and deletes run one at a time in posting order.
 * checkAndAddCalendarAccount finds or creates a calendar and caches its id in HBMMKV.
 * addCalendarEvent writes an event with a recurrence rule plus a reminder, and
 * deleteRemindCalendarEvent removes events by title from the cached calendar. Both public actions
 * do nothing without read and write calendar permission.
 */
package com.calvidex.cnframework.calendar

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.reportException
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBDateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object HBCalendarReminderManager {
  private val MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID = "MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID"

  private val CALENDARS_NAME = "calendarremind"
  private val CALENDARS_ACCOUNT_NAME = "calendarremind@reminder.example"
  private val CALENDARS_ACCOUNT_TYPE = "com.android.calendarremind"

  private val CALENDER_URL = "content://com.android.calendar/calendars"
  private val CALENDER_EVENT_URL = "content://com.android.calendar/events"
  private val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

  /**
   * Set once in init; all calendar work is posted to this handler.
   */
  private var workHandler: Handler?

  private val REQUIRED_CALENDAR_PERMISSIONS =
      arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)

  init {
    val workThread = HandlerThread("calendar_reminder_manager_thread")
    workThread.start()
    workHandler = Handler(workThread.looper)
  }

  /**
   * -1 means no calendar id has been stored.
   */
  private fun getCalendarId() = HBMMKV.getLong(MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID, -1)

  private fun setCalendarId(value: Long) {
    HBMMKV.putLong(MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID, value)
  }

  /**
   * Returns the new calendar's row id parsed from the returned URI, or -1 when permission is
   * missing or the insert returns null.
   */
  private fun addCalendarAccount(context: Context): Long {
    if (!isCalendarPermissionsGranted()) {
      return -1
    }
    val tz = TimeZone.getDefault()
    val value = ContentValues()
    value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
    value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
    value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
    value.put(
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        HBApplication.context.resources.getString(R.string.app_name))
    value.put(CalendarContract.Calendars.VISIBLE, 1)
    value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
    value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
    value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
    value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.id)
    value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
    value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

    // Inserting a calendar row requires the sync-adapter form of the URI, so the query adds
    // CALLER_IS_SYNCADAPTER together with the same account name and type put into the values.
    var calendarUri = Uri.parse(CALENDER_URL)
    calendarUri =
        calendarUri
            .buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()

    val result = context.contentResolver.insert(calendarUri, value)
    return result?.let { ContentUris.parseId(it) } ?: -1
  }

  /**
   * Lookup order is a calendar already in the provider, then the cached id, then a newly created
   * calendar. checkCalendarAccount clears the cache whenever its query runs and finds nothing, so
   * the cached id is only reached when that query returns no cursor.
   */
  private fun checkAndAddCalendarAccount(context: Context) : Long {
    val accountId = checkCalendarAccount(context)
    if (accountId >= 0) {
      setCalendarId(accountId)
      return accountId
    } else {
      var newCalendarId = getCalendarId()
      if (newCalendarId >= 0) {
        return newCalendarId
      } else {
        newCalendarId = addCalendarAccount(context)
        // The result is cached even when it is -1, so the next call tries the provider lookup and
        // creation again.
        setCalendarId(newCalendarId)
        return if (newCalendarId > 0) {
          newCalendarId
        } else {
          -1
        }
      }
    }
  }

  /**
   * Returns the first calendar row with a positive _ID, whichever account owns it, or -1. The use
   * block closes the cursor on every return path.
   */
  @SuppressLint("Range")
  private fun checkCalendarAccount(context: Context): Long {
      val contentResolver = context.contentResolver
      contentResolver.query(Uri.parse(CALENDER_URL), null, null, null, null).use {
        cursor ->
        if (cursor == null) {
          return -1
        }
        val count = cursor.count
        if (count > 0) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val accountId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                if (accountId > 0) {
                    return accountId
                }
                cursor.moveToNext()
            }
        }
      }
      setCalendarId(-1)
      return -1
    }

    /**
     * timeOffset is milliseconds after the start of the current day as given by HBDateUtil, and
     * repeat is appended verbatim as the BYDAY value. Example: a timeOffset of 28800000 puts the
     * first occurrence 8 hours after that day start.
     */
    fun addCalendarEvent(context: Context, title: String, description: String, location: String, timeOffset : Long, repeat: String) {
        workHandler?.post {
          // Checked again inside the queued task, since the grant state can change between posting
          // and running.
          if (!isCalendarPermissionsGranted()) {
            return@post
          }
          val calendarId = checkAndAddCalendarAccount(context)
          if (calendarId < 0) {
            return@post
          }
          val event = ContentValues()
          event.put(CalendarContract.Events.TITLE, title)
          event.put(CalendarContract.Events.DESCRIPTION, description)
          event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
          event.put(CalendarContract.Events.EVENT_LOCATION, location)
          event.put(CalendarContract.Events.DURATION, "P5M")
          event.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().timeZone.id)
          event.put(CalendarContract.Events.DTSTART, HBDateUtil.getCurrentDayStart() + timeOffset)
          event.put(CalendarContract.Events.HAS_ALARM, 1)

          //设置事件提醒规则
          val endTime = Calendar.getInstance()
          endTime.timeInMillis = HBDateUtil.getCurrentDayStart()
          // The rule becomes FREQ=DAILY;UNTIL=<end formatted as
          // yyyyMMdd'T'HHmmss'Z'>;BYDAY=<repeat>, where end is three years after today's start.
          endTime.add(Calendar.YEAR, 3)
          val reminderEndTime = endTime.timeInMillis
          var rrule =
            "FREQ=DAILY;UNTIL=" + SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH).format(reminderEndTime)
          rrule += ";BYDAY=$repeat"
          event.put(CalendarContract.Events.RRULE, rrule)
          //添加事件
          val newEvent = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
          //事件提醒的设定
          newEvent ?: return@post
          val values = ContentValues()
          values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
          // MINUTES 0 makes the reminder fire at the event start time.
          values.put(CalendarContract.Reminders.MINUTES, 0)
          values.put(CalendarContract.Reminders.METHOD, 1)
          context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values)
        }
    }

  /**
   * Deletes, from the cached calendar only, every event not marked deleted whose title contains
   * title. Because of the LIKE pattern, % and _ in title also act as wildcards. It never looks up
   * or creates a calendar, so nothing is removed while no id is cached.
   */
  @SuppressLint("Range")
  fun deleteRemindCalendarEvent(title: String) { workHandler?.post {
    if (!isCalendarPermissionsGranted()) {
      return@post
    }

    val accountId = getCalendarId()
    if (accountId < 0) {
      return@post
    }

    var cursor: Cursor? = null
    try {
      cursor = HBApplication.context.contentResolver.query(
        Uri.parse(CALENDER_EVENT_URL),
        null,
        "(" + CalendarContract.Events.TITLE + " like ?) and (" + CalendarContract.Events.DELETED + " != 1) and (" + CalendarContract.Events.CALENDAR_ID + " = ?)", //排除deleted标记为1的
        arrayOf("%$title%", accountId.toString()),
        null
      )
      if (cursor != null) {
        while (cursor.moveToNext()) {
          val oldEventId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
          val uriEvent = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, oldEventId)
          HBApplication.context.contentResolver.delete(uriEvent, null, null)
        }
      }
    } catch (e: Exception) {
      // Any provider failure is handed to reportException, and finally closes the cursor either
      // way.
      e.reportException()
    } finally {
      cursor?.close()
    }
    }
  }

  /**
   * Both WRITE_CALENDAR and READ_CALENDAR must be granted; the first missing one returns false.
   */
  fun isCalendarPermissionsGranted() : Boolean {
    for (permission in REQUIRED_CALENDAR_PERMISSIONS) {
      if (ContextCompat.checkSelfPermission(HBApplication.context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false
      }
    }
    return true
  }
}
