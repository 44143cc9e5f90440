/*
 * Inserts one repeating calendar event with an alert into the system calendar provider. It picks a
 * calendar in this order: the first positive id from the provider, then the id stored in MMKV,
 * then a new local calendar that it inserts as a sync adapter. The chosen or created id is written
 * back through CalendarReminder.saveReminderCalendarId. It then inserts the event and, only if
 * that insert returns a URI, a reminder row tied to the new event id. CalendarReminder.addReminder
 * posts it to a single handler thread, so it never runs alongside a DeleteReminderTask.
 */
package app.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.torbedor.bpmanager.R;
import com.tencent.mmkv.MMKV;

import app.dialog.util.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Captures the arguments of CalendarReminder.addReminder so they can be used later on the handler
 * thread; run reads each field once, at its start.
 */
public final class AddReminderTask implements java.lang.Runnable {
    public final android.content.Context $context;
    public final java.lang.String $title;
    public final java.lang.String $description;
    public final java.lang.String $location;
    /**
     * Offset in milliseconds added to today's local midnight; it is not range-checked, so a value
     * beyond one day moves the first occurrence to a later date.
     */
    public final long $startStamp;
    /**
     * Placed verbatim after BYDAY= in the recurrence rule, so it is expected to be comma-separated
     * two-letter day codes such as MO,WE; nothing here validates it.
     */
    public final java.lang.String $repeat;

    public AddReminderTask(android.content.Context context, java.lang.String title, java.lang.String description, java.lang.String location, long startStamp, java.lang.String repeat) {
        this.$context = context;
        this.$title = title;
        this.$description = description;
        this.$location = location;
        this.$startStamp = startStamp;
        this.$repeat = repeat;
    }

    @Override
    public final void run() {
        android.content.Context context = this.$context;
        java.lang.String title = this.$title;
        java.lang.String description = this.$description;
        java.lang.String location = this.$location;
        long startStamp = this.$startStamp;
        java.lang.String repeat = this.$repeat;
        // A null argument throws here, before any provider query is made.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(description, "$description");
        Intrinsics.checkNotNullParameter(location, "$location");
        Intrinsics.checkNotNullParameter(repeat, "$repeat");
        // Without both calendar permissions the task returns silently, with no event, no calendar
        // and no error.
        if (CalendarReminder.hasCalendarPermission()) {
            long calendarId = -1;
            // take the first existing calendar with a positive id
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
            java.lang.Throwable failure = null;
            try {
                if (cursor != null) {
                    boolean found = false;
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // The loop stops at the first row whose _id is above zero and skips
                            // rows with zero or negative ids, so calendarId leaves this block
                            // either above zero or at -1.
                            calendarId = cursor.getLong(cursor.getColumnIndex("_id"));
                            if (calendarId > 0) {
                                found = true;
                                break;
                            } else {
                                cursor.moveToNext();
                            }
                        }
                    }
                    // When no positive id was found, the stored id is reset to -1, so the fallback
                    // below creates a new calendar instead of reusing an old id; the stored id is
                    // therefore reused only when the query returned no cursor at all.
                    if (!found) {
                        String key = "MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID";
                        Intrinsics.checkNotNullParameter(key, "key");
                        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
                        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
                        mmkv.putLong("MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID", -1L);
                        calendarId = -1;
                    }
                }
            } catch (java.lang.Throwable e) {
                failure = e;
                // The exception is recorded before it is rethrown, so closeFinally attaches any
                // failure from close() to it as a suppressed exception instead of replacing it;
                // the exception then leaves run.
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, failure);
            }
            // A calendar found by the query replaces whatever id was stored before.
            if (calendarId >= 0) {
                CalendarReminder.saveReminderCalendarId(calendarId);
            } else {
                if (CalendarReminder.getReminderCalendarId() >= 0) {
                    calendarId = CalendarReminder.getReminderCalendarId();
                } else {
                    long createdId;
                    // no usable calendar yet: create a local one for the reminders
                    if (CalendarReminder.hasCalendarPermission()) {
                        TimeZone timeZone = TimeZone.getDefault();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", "calendarremind");
                        contentValues.put("account_name", "owner@mail.example");
                        contentValues.put("account_type", "com.android.calendarremind");
                        contentValues.put("calendar_displayName", AppContextHolder.Companion.getContext().getResources().getString(R.string.app_name));
                        contentValues.put("visible", (Integer) 1);
                        contentValues.put("calendar_color", (Integer) (-16776961));
                        contentValues.put("calendar_access_level", (Integer) 700);
                        contentValues.put("sync_events", (Integer) 1);
                        contentValues.put("calendar_timezone", timeZone.getID());
                        contentValues.put("ownerAccount", "owner@mail.example");
                        contentValues.put("canOrganizerRespond", (Integer) 0);
                        // Creating a calendar row goes through the sync-adapter query parameters,
                        // with an account name and type that match the inserted values.
                        Uri calendarUri = Uri.parse("content://com.android.calendar/calendars").buildUpon()
                                .appendQueryParameter("caller_is_syncadapter", "true")
                                .appendQueryParameter("account_name", "owner@mail.example")
                                .appendQueryParameter("account_type", "com.android.calendarremind").build();
                        Uri insert = context.getContentResolver().insert(calendarUri, contentValues);
                        // A null insert result leaves createdId at -1, so neither a calendar id
                        // nor an event is added.
                        if (insert != null) {
                            createdId = ContentUris.parseId(insert);
                        } else {
                            createdId = -1;
                        }
                    } else {
                        createdId = -1;
                    }
                    // The created id is saved even when it is -1; after that only an id above zero
                    // is accepted, so an id of 0 from parseId also skips the event.
                    CalendarReminder.saveReminderCalendarId(createdId);
                    calendarId = CalendarReminder.getReminderCalendarId() > 0 ? CalendarReminder.getReminderCalendarId() : -1;
                }
            }
            if (calendarId >= 0) {
                ContentValues eventValues = new ContentValues();
                eventValues.put("title", title);
                eventValues.put("description", description);
                eventValues.put("calendar_id", Long.valueOf(calendarId));
                eventValues.put("eventLocation", location);
                eventValues.put("duration", "P5M");
                eventValues.put("eventTimezone", Calendar.getInstance().getTimeZone().getID());
                // the event starts at today's midnight plus the given offset
                Calendar startDay = Calendar.getInstance();
                // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND;
                // zeroing them keeps today's date at 00:00:00.000 local time.
                startDay.set(11, 0);
                startDay.set(12, 0);
                startDay.set(13, 0);
                startDay.set(14, 0);
                // dtstart is in epoch milliseconds; for example, a startStamp of 28,800,000 (8 ×
                // 3,600,000) puts the first occurrence at 08:00 today.
                eventValues.put("dtstart", Long.valueOf(startDay.getTimeInMillis() + startStamp));
                eventValues.put("hasAlarm", (Integer) 1);
                // repeat until three years from today's midnight
                Calendar until = Calendar.getInstance();
                Calendar today = Calendar.getInstance();
                today.set(11, 0);
                today.set(12, 0);
                today.set(13, 0);
                today.set(14, 0);
                until.setTimeInMillis(today.getTimeInMillis());
                // Field 1 is YEAR, so until becomes local midnight three years ahead, counted from
                // the same midnight used for dtstart.
                until.add(1, 3);
                long timeInMillis = until.getTimeInMillis();
                // The formatter uses the default time zone, the same zone in which the midnight
                // was computed, so the time part of UNTIL is always 000000.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH);
                StringBuilder rule = new StringBuilder();
                rule.append("FREQ=DAILY;UNTIL=");
                rule.append(simpleDateFormat.format(Long.valueOf(timeInMillis)));
                rule.append(";BYDAY=");
                // Example: with repeat MO,WE the rule reads
                // FREQ=DAILY;UNTIL=<date>T000000Z;BYDAY=MO,WE, so the daily recurrence is limited
                // to the listed weekdays.
                rule.append(repeat);
                eventValues.put("rrule", rule.toString());
                // A null URI means the event was not inserted, and the reminder step is skipped.
                Uri eventUri = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), eventValues);
                if (eventUri != null) {
                    ContentValues reminderValues = new ContentValues();
                    reminderValues.put("event_id", Long.valueOf(ContentUris.parseId(eventUri)));
                    // minutes is counted before the event start, so 0 makes the alert fire exactly
                    // at dtstart.
                    reminderValues.put("minutes", (Integer) 0);
                    reminderValues.put("method", (Integer) 1);
                    context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues);
                }
            }
        }
    }
}
