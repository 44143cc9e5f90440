/*
 * Deletes every event in the stored reminder calendar whose title contains the given text;
 * CalendarReminder posts it to its handler thread. It reads the calendar id straight from the same
 * MMKV key that CalendarReminder uses. It does nothing without both calendar permissions or
 * without a stored id of zero or more. Any exception from the query or a delete is caught and
 * reported, ends the loop, and leaves the events already deleted removed.
 */
package app.calendar;

import com.calvidex.cnframework.analytics.HBAnalyticsKt;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.tencent.mmkv.MMKV;

import app.dialog.util.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteReminderTask implements java.lang.Runnable {
    public final java.lang.String title;

    public DeleteReminderTask(java.lang.String title) {
        this.title = title;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(title, "$title");
        if (CalendarReminder.hasCalendarPermission()) {
            java.lang.String key = "MMKV_CALENDAR_AID_REMINDER_CALENDAR_ID";
            Intrinsics.checkNotNullParameter(key, "key");
            MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            long calendarId = mmkv.getLong(key, -1L);
            // A negative stored id, including the -1 default, means there is no reminder calendar,
            // so the query is skipped.
            if (calendarId >= 0) {
                Cursor query = null;
                try {
                    // every event in the app calendar whose title contains the given title is removed
                    query = AppContextHolder.Companion.getContext().getContentResolver().query(Uri.parse("content://com.android.calendar/events"), null, "(title like ?) and (deleted != 1) and (calendar_id = ?)", new java.lang.String[]{"%" + title + "%", java.lang.String.valueOf(calendarId)}, null);
                    if (query != null) {
                        while (query.moveToNext()) {
                            long eventId = query.getLong(query.getColumnIndex("_id"));
                            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                            Intrinsics.checkNotNullExpressionValue(eventUri, "withAppendedId(CalendarC\u2026t.Events.CONTENT_URI, id)");
                            // Each row is deleted through its own event URI while the cursor is
                            // still open.
                            AppContextHolder.Companion.getContext().getContentResolver().delete(eventUri, null, null);
                        }
                    }
                } catch (java.lang.Exception exception) {
                    HBAnalyticsKt.reportException(exception);
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
            }
        }
    }
}
