/*
 * Entry point for calendar reminders. addReminder and deleteReminders only check their arguments,
 * wrap them in AddReminderTask or DeleteReminderTask, and post the task to one background
 * HandlerThread. Calendar provider work therefore never runs on the caller's thread, and tasks run
 * one at a time in posting order, so a delete posted after an add sees the added event. The
 * remaining methods check calendar permissions and keep the chosen calendar id in the shared
 * multi-process MMKV store that the tasks use.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;

import app.dialog.util.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarReminder {
    public static final CalendarReminder instance = null;
    public static final String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
    public static Handler handler;

    // all calendar work runs on this background thread
    static {
        // The thread is started once, when the class loads; the Handler is built only after
        // start(), because getLooper() needs a running thread.
        HandlerThread thread = new HandlerThread("calendar_reminder_manager_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Returns -1 when no id has been saved yet; callers treat any negative value as having no
     * calendar.
     */
    public static final long getReminderCalendarId() {
        Intrinsics.checkNotNullParameter("MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        return mmkv.getLong("MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID", -1L);
    }

    public static final boolean hasCalendarPermission() {
        String[] names = permissions;
        int length = names.length;
        for (int i = 0; i < length; i++) {
            // 0 is the granted result; the first permission that is not granted ends the check
            // with false. The application context from AppContextHolder is used, not a caller's
            // context.
            if (ContextCompat.checkSelfPermission(AppContextHolder.Companion.getContext(), names[i]) != 0) {
                return false;
            }
        }
        return true;
    }

    public static final void saveReminderCalendarId(long calendarId) {
        Intrinsics.checkNotNullParameter("MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID", "key");
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
        // Any value is stored, including -1, which later reads as having no calendar.
        mmkv.putLong("MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID", calendarId);
    }

    public static final void addReminder(Context context, String title, String description, String location, long startStamp, String repeat) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(repeat, "repeat");
        // If handler is null, the request is dropped without any error.
        Handler currentHandler = handler;
        if (currentHandler != null) {
            currentHandler.post(new AddReminderTask(context, title, description, location, startStamp, repeat));
        }
    }

    @SuppressLint({"Range"})
    public static final void deleteReminders(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        Handler currentHandler = handler;
        if (currentHandler != null) {
            currentHandler.post(new DeleteReminderTask(title));
        }
    }
}
