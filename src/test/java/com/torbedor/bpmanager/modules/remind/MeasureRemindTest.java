/*
 * Tests blood-pressure measuring reminders through their list and edit screens, and the alarm and
 * notification built from stored rows. It also checks how repeat-day strings are described. Saves
 * happen off the main thread, so a local polling helper idles the main looper until the stored
 * rows or the adapter match. The tests compare stored rows read fresh from the DAO, counted
 * relative to whatever rows already exist.
 */
package com.torbedor.bpmanager.modules.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;
import com.torbedor.bpmanager.modules.remind.measure.BPMeasureRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.calendar.RepeatDayFormatter;
import app.reminder.notification.ReminderNotifications;
import e.j.a.k.remind.helper.RemindDataHelper;

/** Measuring reminders through their screens, stored in PillRemindData.db; alarms and formatting. */
@RunWith(RobolectricTestRunner.class)
public class MeasureRemindTest {

    /**
     * Runs up to 301 rounds of idling plus a 20 ms sleep, about six seconds, before failing with
     * an AssertionError.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int round = 0; !done.getAsBoolean(); round++) {
            if (round > 300) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Queries the DAO on every call, so each check sees the current table.
     */
    private static List<BPMeasureRemindData> stored() {
        return RemindDataHelper.dao.getBpMeasureRemindList();
    }

    /**
     * Builds the edit screen from the intent the list last started, so its extras decide whether
     * it adds or edits.
     */
    private static AddBPMeasureRemindActivity openAdd(BPMeasureRemindActivity list) {
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AddBPMeasureRemindActivity.class, next).setup().get();
    }

    @Test
    public void addEditSwitchOffAndDeleteMeasuringReminder() throws Exception {
        // no calendar permission (the host has no calendar provider): the screen asks for it first
        ActivityController<BPMeasureRemindActivity> controller = Robolectric.buildActivity(BPMeasureRemindActivity.class).setup();
        BPMeasureRemindActivity list = controller.get();
        // The count taken before adding lets the assertions below ignore any rows stored earlier.
        // The new row is expected at index before.
        int before = stored().size();

        // add: description, 7:30 through the time picker, weekdays through the repeat dialog
        list.findViewById(R.id.addRemindClickBlock).performClick();
        AddBPMeasureRemindActivity add = openAdd(list);
        ((EditText) add.findViewById(R.id.remindDescEditText)).setText("早上测血压");
        add.findViewById(R.id.remindTimeLayout).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        // The time is set on the picker and confirmed with the positive button, as a user would
        // do.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.repeatTimeLayout).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog repeat = ShadowDialog.getLatestDialog();
        RecyclerView days = repeat.findViewById(R.id.repeatRecyclerView);
        days.measure(0, 0);
        days.layout(0, 0, 600, 2000);
        // The repeat dialog starts with all days checked. Unchecking positions 5 and 6 leaves
        // Monday to Friday.
        for (int i = 5; i < 7; i++) { // 星期六, 星期日
            ((CheckBox) days.getLayoutManager().findViewByPosition(i).findViewById(R.id.repeatCheckBox)).setChecked(false);
        }
        repeat.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("工作日", ((TextView) add.findViewById(R.id.repeatTextView)).getText().toString());
        add.findViewById(R.id.buttonLayout).performClick();
        await(() -> stored().size() == before + 1);
        BPMeasureRemindData saved = stored().get(stored().size() - 1);
        assertEquals("早上测血压", saved.remindDesc);
        // The hour is stored without a leading zero.
        assertEquals("7:30", saved.remindTime);
        assertEquals("MO,TU,WE,TH,FR", saved.repeat);
        assertEquals(1, saved.enable);

        // listed after returning to the list
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.remindRecyclerView);
        await(() -> rows.getAdapter().getItemCount() == before + 1);
        // Rows bound after the reload need a layout pass before findViewByPosition returns them.
        relayout(rows);
        TextView desc = rows.getLayoutManager().findViewByPosition(before).findViewById(R.id.remindDescTextView);
        // The row shows the description and the repeat description, joined by a comma and a space.
        assertEquals("早上测血压, 工作日", desc.getText().toString());

        // edit: opened from the row, description changed
        rows.getLayoutManager().findViewByPosition(before).performClick();
        AddBPMeasureRemindActivity edit = openAdd(list);
        ((EditText) edit.findViewById(R.id.remindDescEditText)).setText("晚上测血压");
        edit.findViewById(R.id.buttonLayout).performClick();
        await(() -> "晚上测血压".equals(stored().get(stored().size() - 1).remindDesc));

        // switch off from the list
        controller.pause().resume();
        // Waits on the adapter's items, so the switch below belongs to a row that already holds
        // the edited reminder.
        await(() -> "晚上测血压".equals(list.adapter.items.get(before).remindDesc));
        relayout(rows);
        ((androidx.appcompat.widget.SwitchCompat) rows.getLayoutManager().findViewByPosition(before)
                .findViewById(R.id.switchView)).setChecked(false);
        // Switching a row off writes enable 0 to storage.
        await(() -> stored().get(stored().size() - 1).enable == 0);

        // delete with confirmation
        BPMeasureRemindData last = stored().get(stored().size() - 1);
        relayout(rows);
        rows.getLayoutManager().findViewByPosition(before).performClick();
        AddBPMeasureRemindActivity delete = openAdd(list);
        // On the edit screen this button asks to delete, and only the confirmation dialog removes
        // the row.
        delete.findViewById(R.id.buttonTextView).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        await(() -> stored().stream().noneMatch(r -> r.id == last.id));
    }

    private static void relayout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
    }

    @Test
    public void alarmIsSetForSoonestEnabledReminderAndPostsItsNotification() throws Exception {
        // Three Monday reminders are stored: a at 23:58 (enabled), b at 0:01 (disabled) and c at
        // 0:02 (enabled). The alarm must skip b.
        RemindDataHelper.insertRemind(new BPMeasureRemindData("a", "23:58", "MO", 1, 0, 16));
        RemindDataHelper.insertRemind(new BPMeasureRemindData("b", "0:01", "MO", 0, 0, 16));
        RemindDataHelper.insertRemind(new BPMeasureRemindData("c", "0:02", "MO", 1, 0, 16));
        await(() -> stored().size() == 3);
        ReminderNotifications.INSTANCE.refreshReminderAlarms();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        // Only one alarm is scheduled, for the soonest enabled reminder.
        await(() -> alarms.getScheduledAlarms().size() == 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Indices 0 and 2 are a and c. Which of them comes first depends on the current time, so
        // the minimum of their next times is expected.
        long soonest = Math.min(stored().get(0).getNextRemindAt(), stored().get(2).getNextRemindAt());
        assertEquals(soonest, alarm.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // The alarm's PendingIntent is delivered to the receiver by hand, standing in for the
        // alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new NotificationRemindReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1001 with the measuring title.
        assertNotNull(shadowOf(notifications).getNotification(1001));
        assertEquals("该测量血压了", shadowOf(shadowOf(notifications).getNotification(1001)).getContentTitle());
    }

    @Test
    public void repeatDaysAreDescribed() {
        RepeatDayFormatter f = RepeatDayFormatter.instance;
        // A full week, in any order, is described as every day. Monday to Friday is workdays and
        // Saturday with Sunday is the weekend.
        assertEquals("每天", f.describeRepeatString("SU,MO,TU,WE,TH,FR,SA"));
        assertEquals("工作日", f.describeRepeatString("MO,TU,WE,TH,FR"));
        assertEquals("周末", f.describeRepeatString("SU,SA"));
        assertEquals("每星期三", f.describeRepeatString("WE"));
        assertEquals("永不", f.describeRepeatString(""));
        // The day names are listed Monday first and Sunday last, whatever order the input used.
        assertEquals("星期一 星期三 星期日", f.describeRepeatString("SU,WE,MO"));
        // joinDays joins the day codes with commas in the order given.
        assertTrue(f.joinDays(java.util.Arrays.asList("MO", "FR")).equals("MO,FR"));
    }
}
