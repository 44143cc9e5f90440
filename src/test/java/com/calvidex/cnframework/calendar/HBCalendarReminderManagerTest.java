/*
 * Checks that the calendar reminder manager writes a daily event and its reminder only once
 * calendar permission is granted, puts the event into the calendar the device already has, and
 * deletes events it finds by title. The manager does its work on a private worker handler, so each
 * call is followed by idleWorker. The resolver answers the manager's queries with cursors the test
 * sets for each URI and records its inserts and deletes.
 */
package com.calvidex.cnframework.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.calvidex.cnframework.utils.HBDateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The host has no calendar provider: the resolver records what the manager writes and answers the
 * queries it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class HBCalendarReminderManagerTest {
    private static final HBCalendarReminderManager MANAGER = HBCalendarReminderManager.INSTANCE;

    /**
     * Reads the manager's private workHandler by reflection and idles its looper so queued work
     * finishes before the asserts; renaming that field breaks every test here.
     */
    private static void idleWorker() throws Exception {
        Field field = HBCalendarReminderManager.class.getDeclaredField("workHandler");
        field.setAccessible(true);
        shadowOf(((Handler) field.get(MANAGER)).getLooper()).idle();
    }

    /**
     * Builds a cursor with one column and a single row holding value.
     */
    private static RoboCursor rows(String column, Object value) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(column));
        cursor.setResults(new Object[][] {{value}});
        return cursor;
    }

    @Test
    public void writesADailyEventWithReminderIntoTheCalendarAndDeletesItByTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());

        // without calendar permission nothing is written
        MANAGER.addCalendarEvent(app, "测量血压", "该测量血压了", "", 8 * 3600 * 1000L, "MO,WE");
        idleWorker();
        assertTrue(resolver.getInsertStatements().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        // the device has a calendar already: the event goes into it
        resolver.setCursor(Uri.parse("content://com.android.calendar/calendars"), rows(CalendarContract.Calendars._ID, 3L));
        MANAGER.addCalendarEvent(app, "测量血压", "该测量血压了", "", 8 * 3600 * 1000L, "MO,WE");
        idleWorker();

        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // There are two inserts in order: the event, then its reminder.
        assertEquals(2, inserts.size());
        assertEquals(3L, HBMMKV.INSTANCE.getLong("MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID", -1));
        ContentValues event = inserts.get(0).getContentValues();
        assertEquals("测量血压", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals(HBDateUtil.INSTANCE.getCurrentDayStart() + 8 * 3600 * 1000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        String rrule = event.getAsString(CalendarContract.Events.RRULE);
        // The rule repeats daily up to an end date and is narrowed to the given days by BYDAY.
        assertTrue(rrule, rrule.startsWith("FREQ=DAILY;UNTIL=") && rrule.endsWith(";BYDAY=MO,WE"));

        ContentValues reminder = inserts.get(1).getContentValues();
        assertEquals("content://com.android.calendar/reminders", inserts.get(1).getUri().toString());
        assertTrue(reminder.getAsLong(CalendarContract.Reminders.EVENT_ID) > 0);
        // With minutes at 0 the reminder fires at the event's start.
        assertEquals(0, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));

        // Deleting by title queries the events, and the returned id 7 becomes the deleted URI
        // events/7.
        resolver.setCursor(Uri.parse("content://com.android.calendar/events"), rows(CalendarContract.Events._ID, 7L));
        MANAGER.deleteRemindCalendarEvent("测量血压");
        idleWorker();
        assertEquals(List.of(Uri.parse("content://com.android.calendar/events/7")), resolver.getDeletedUris());
    }
}
