/*
 * Drives one pill reminder through its whole life in Robolectric: it is created on the add screen,
 * listed, switched off and then deleted from its edit screen. Clicks and dialogs go through the
 * real views. The reminder store and the calendar writes finish later than the clicks that start
 * them, so each check polls with await until the store, the list adapter or the shadow content
 * resolver shows the expected state. The shadow resolver serves as the calendar provider: canned
 * cursors answer its queries, and its recorded inserts and deletes are read back.
 */
package com.torbedor.bpmanager.modules.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.calendar.CalendarReminder;
import e.j.a.k.remind.helper.RemindDataHelper;

/**
 * Pill reminders through their screens, stored in PillRemindData.db, and the calendar events they
 * write. The host has no calendar provider: the resolver records what is written.
 */
@RunWith(RobolectricTestRunner.class)
public class PillRemindTest {

    /**
     * Polls done. Between checks it runs the tasks queued on CalendarReminder.handler's looper and
     * on the main looper, so work posted to either can finish, and then sleeps 20 ms. After 301
     * failed checks, about six seconds of sleeping, it fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int round = 0; !done.getAsBoolean(); round++) {
            if (round > 300) {
                throw new AssertionError("timed out");
            }
            shadowOf(CalendarReminder.handler.getLooper()).idle();
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Reads the reminders from the dao again on each call, so await sees rows written after the
     * lambda was made.
     */
    private static List<PillRemindData> stored() {
        return RemindDataHelper.dao.getPillRemindList();
    }

    /**
     * Builds a one-row cursor with a single _id column to answer a provider query with that id.
     * The calendar query gets 3 and the event lookup gets 7.
     */
    private static RoboCursor rows(long id) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of("_id"));
        cursor.setResults(new Object[][] {{id}});
        return cursor;
    }

    /**
     * Measures the list and lays it out at 1080 by 2000 px so it creates its row views. Until then
     * findViewByPosition has no child to return. It is called again before each use because the
     * rows change.
     */
    private static RecyclerView rows(PillRemindActivity list) {
        RecyclerView rows = list.findViewById(2131362595);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return rows;
    }

    @Test
    public void addSwitchOffAndDeletePillReminderWithItsCalendarEvents() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Every calendars query is answered with id 3, which the written event must then carry as
        // calendar_id.
        resolver.setCursor(Uri.parse("content://com.android.calendar/calendars"), rows(3L)); // the phone's calendar
        ActivityController<PillRemindActivity> controller = Robolectric.buildActivity(PillRemindActivity.class).setup();
        PillRemindActivity list = controller.get();

        list.findViewById(2131361901).performClick();
        // The add screen is not started by Robolectric: its intent is taken from the shadow and
        // the activity is built by hand.
        Intent next = shadowOf(list).getNextStartedActivity();
        AddPillRemindActivity add = Robolectric.buildActivity(AddPillRemindActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.pillNameEditText)).setText("降压片");
        // Clicked with a name but no pill type, this view only shows the type error as a toast.
        add.findViewById(2131361899).performClick();
        assertEquals(add.getString(R.string.add_pill_remind_error_hint_input_pill_type), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Opens the pill type dialog. The second option is checked, and its label must become the
        // stored pillType.
        add.findViewById(2131362544).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        RadioButton tablet = types.findViewById(R.id.option_2);
        tablet.setChecked(true);
        types.findViewById(R.id.confirm_button).performClick();
        ((EditText) add.findViewById(R.id.pillDoseEditText)).setText("1片");
        add.findViewById(2131362596).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 8:05 is stored as "8:5", with hour and minute not padded with zeros.
        time.updateTime(8, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(2131361899).performClick();
        // Saving finishes later, so the row is awaited before it is read.
        await(() -> stored().size() == 1);
        PillRemindData saved = stored().get(0);
        assertEquals("降压片", saved.pillName);
        assertEquals(tablet.getText().toString(), saved.pillType);
        assertEquals("8:5", saved.remindTime);
        assertEquals(1, saved.enable);

        // listed on return, and its event written with the repeat days
        controller.pause().resume();
        await(() -> list.adapter.getItemCount() == 1);
        await(() -> resolver.getInsertStatements().stream()
                .anyMatch(s -> s.getUri().toString().equals("content://com.android.calendar/events")));
        ContentValues event = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().toString().equals("content://com.android.calendar/events"))
                .findFirst().get().getContentValues();
        // The rule must end with the stored repeat field, so a reminder's repeat days reach the
        // event unchanged.
        assertTrue(event.getAsString("rrule").endsWith(";BYDAY=" + saved.repeat));
        assertTrue(event.getAsString("description").contains("降压片"));
        assertEquals(3L, (long) event.getAsLong("calendar_id"));

        // switched off: stored so, and its title's events are deleted
        resolver.setCursor(Uri.parse("content://com.android.calendar/events"), rows(7L));
        ((SwitchCompat) rows(list).getLayoutManager().findViewByPosition(0).findViewById(R.id.switchView)).setChecked(false);
        await(() -> stored().get(0).enable == 0);
        await(() -> resolver.getDeletedUris().stream().anyMatch(u -> u.toString().endsWith("/events/7")));

        // deleted with confirmation from its edit screen
        rows(list).getLayoutManager().findViewByPosition(0).performClick();
        AddPillRemindActivity edit = Robolectric.buildActivity(AddPillRemindActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // This view opens the delete confirmation dialog, and the view clicked inside that dialog
        // confirms the delete.
        edit.findViewById(2131362133).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362044).performClick();
        await(() -> stored().isEmpty());
    }
}
