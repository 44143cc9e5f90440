/*
 * Adds a weight health reminder through HealthRemindActivity's type and setting dialogs. It then
 * checks the list row, a daily repeating alarm set in the future, and a calendar event insert.
 * Calendar permissions are granted and a calendar row is faked. The calendar manager's own worker
 * looper is idled before the shadow resolver's recorded inserts are read.
 */
package com.torbedor.bpmanager.modules.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.cnframework.calendar.HBCalendarReminderManager;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.health.HealthRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

/** Health reminders: add one through the type and setting sheets; it is listed, alarmed and put in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class HealthRemindTest {

    /**
     * HBCalendarReminderManager writes events on its private workHandler. The field is read by
     * reflection, and that handler's looper is idled so the pending insert runs before it is
     * checked.
     */
    private static void idleCalendarWorker() throws Exception {
        Field field = HBCalendarReminderManager.class.getDeclaredField("workHandler");
        field.setAccessible(true);
        shadowOf(((Handler) field.get(HBCalendarReminderManager.INSTANCE)).getLooper()).idle();
    }

    @Test
    public void addedReminderIsListedAlarmedAndWrittenToTheCalendar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without both calendar permissions granted, the reminder would not be written to the
        // calendar.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        RoboCursor calendars = new RoboCursor();
        // The calendars query returns one row with _ID 3, so the manager finds a calendar to add
        // the event to.
        calendars.setColumnNames(List.of(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        resolver.setCursor(Uri.parse("content://com.android.calendar/calendars"), calendars);

        HealthRemindActivity activity = Robolectric.buildActivity(HealthRemindActivity.class).setup().get();
        activity.findViewById(R.id.addRemindLayout).performClick();
        Dialog typeAlert = ShadowDialog.getLatestDialog();
        typeAlert.findViewById(R.id.weightLayout).performClick();
        typeAlert.findViewById(R.id.continueButton).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        // The reminder is added with the setting dialog's defaults, with no time or day changed.
        setting.findViewById(R.id.addButton).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.remindRecyclerView);
        // The list is measured and laid out so that position 0 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleTextView);
        assertEquals("记录体重", title.getText().toString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // A daily interval is used even for reminders set on specific weekdays.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        idleCalendarWorker();
        // Reads the first insert the shadow resolver recorded, which is the event written by the
        // worker.
        ContentValues event = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("记录体重", event.getAsString(CalendarContract.Events.TITLE));
        // With the default repeat, the rule lists all seven days, Monday first.
        assertTrue(event.getAsString(CalendarContract.Events.RRULE).endsWith("BYDAY=MO,TU,WE,TH,FR,SA,SU"));
    }
}
