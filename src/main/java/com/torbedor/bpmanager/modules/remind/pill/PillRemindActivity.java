/*
 * Lists the user's pill reminders and mirrors the enabled ones into the device calendar. Each
 * onResume posts a load task to a shared work handler. Its callback either fills the adapter's
 * list or shows the empty message, and then it rebuilds the calendar events: it deletes those
 * under the app's event title and adds one for each enabled reminder. On each creation onCreate
 * wires the close and add views and may show one prompt. That prompt asks for calendar permission,
 * or, when that permission is already held, asks the user to enable notifications if they are off.
 * Calendar permission is requested with code 1000, and onRequestPermissionsResult reports the
 * outcome in a toast.
 */
package com.torbedor.bpmanager.modules.remind.pill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseActivity;
import app.reminder.notification.ReminderNotifications;
import app.remind.pill.ui.PillRemindCloseClickListener;
import app.remind.pill.ui.AddPillRemindClickListener;
import app.remind.pill.ui.EditPillRemindClickListener;
import app.remind.pill.ui.ReminderToggleListener;
import e.j.a.k.remind.helper.LoadPillRemindTask;
import e.j.a.k.remind.helper.RemindDataHelper;
import app.calendar.CalendarReminder;
import app.calendar.RepeatDayFormatter;
import app.settings.listeners.NotificationSettingDialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PillRemindActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * There is a single adapter instance for the activity; its pillList is refilled in place by
     * the load callback rather than replaced.
     */
    public final PillRemindAdapter adapter = new PillRemindAdapter();

    // Replaces the calendar events with one per enabled pill reminder
    public static final void addCalendarEvents(PillRemindActivity pillRemindActivity, List list) {
        String appName = pillRemindActivity.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
        // Every pill event shares this one title built from the app name, which is what lets
        // deleteReminders find the events from earlier runs.
        String title = pillRemindActivity.getString(R.string.pill_remind_calendar_event_title, new Object[]{appName});
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pill_\u2026dar_event_title, appName)");
        // Existing events under the shared title are removed before any are added, so each call
        // rebuilds the set from the list it receives instead of adding onto what earlier calls
        // created.
        CalendarReminder.deleteReminders(title);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PillRemindData pillRemindData = (PillRemindData) it.next();
            // Only reminders whose enable flag is non-zero get an event; the description is
            // formatted from name, type and dose.
            if (pillRemindData.enable != 0) {
                String string = pillRemindActivity.getString(R.string.pill_remind_calendar_title, new Object[]{pillRemindData.pillName, pillRemindData.pillType, pillRemindData.dose});
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pill_\u2026ype, pillRemindData.dose)");
                String location = pillRemindActivity.getString(R.string.reminder_event_location, new Object[]{appName});
                Intrinsics.checkNotNullExpressionValue(location, "getString(R.string.remin\u2026_event_location, appName)");
                // The start time comes from getRemindTimeMillis, and the raw repeat string is
                // passed through unchanged for the calendar helper to interpret.
                CalendarReminder.addReminder(pillRemindActivity, title, string, location, pillRemindData.getRemindTimeMillis(), pillRemindData.repeat);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pill_remind);
        ((ImageView) findCachedView(R.id.titleCloseIcon)).setOnClickListener(new PillRemindCloseClickListener(this));
        ((TextView) findCachedView(R.id.titleTextView)).setText(getString(R.string.pill_remind));
        ((RecyclerView) findCachedView(R.id.remindRecyclerView)).setAdapter(this.adapter);
        ((ConstraintLayout) findCachedView(R.id.addPillRemindClickBlock)).setOnClickListener(new AddPillRemindClickListener(this));
        // The calendar check comes first, and the notification check runs only when calendar
        // permission is already held, so at most one dialog appears per onCreate.
        if (!CalendarReminder.hasCalendarPermission()) {
            String string = getResources().getString(R.string.setting_eat_pill_calendar_title);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026_eat_pill_calendar_title)");
            String string2 = getResources().getString(R.string.setting_eat_pill_calendar_desc);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026g_eat_pill_calendar_desc)");
            // The callback receives a Boolean and requests the calendar permissions only when it
            // is true.
            showDialog(new NotificationSettingDialog(this, string, string2, new CalendarPermissionCallback()));
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            // This prompt appears only when notifications are turned off for the app; if they are
            // on, no dialog is shown.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                String string3 = getResources().getString(R.string.setting_eat_pill_notification_title);
                Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.st\u2026_pill_notification_title)");
                String string4 = getResources().getString(R.string.setting_eat_pill_notification_desc);
                Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.st\u2026t_pill_notification_desc)");
                showDialog(new NotificationSettingDialog(this, string3, string4, new NotificationSettingsCallback()));
            }
        }
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("pill_remind", "eventId");
        Intrinsics.checkNotNullParameter("viewed", "eventValue");
        // Analytics view event for the list screen, sent on every creation whichever dialog was
        // shown.
        MobclickAgent.onEvent(this, "pill_remind", "viewed");
    }

    // Looks up a view by id and caches it
    public View findCachedView(int i) {
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onResume() {
        super.onResume();
        PillListCallback pillListCallback = new PillListCallback();
        Intrinsics.checkNotNullParameter(pillListCallback, "listener");
        Handler handler = RemindDataHelper.workHandler;
        // Loading runs on every resume, so coming back from the add or edit screen shows fresh
        // data; the task runs on RemindDataHelper's work handler and hands its list to
        // PillListCallback.
        handler.post(new LoadPillRemindTask(pillListCallback));
        // handler.post only queues the load, so the alarm refresh starts before the list has been
        // reloaded rather than after it.
        ReminderNotifications.INSTANCE.refreshReminderAlarms();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int messageRes;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 1000, the one CalendarPermissionCallback uses, always
        // produces the denied message; for 1000 the permission is checked again instead of reading
        // grantResults.
        if (requestCode != 1000) {
            messageRes = R.string.calendar_permission_denied;
        } else {
            messageRes = CalendarReminder.hasCalendarPermission() ? R.string.calendar_permission_granted : R.string.calendar_permission_denied;
        }
        Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback for the calendar prompt: true requests write and read calendar access with code
     * 1000, and false does nothing.
     */
    private final class CalendarPermissionCallback extends Lambda implements Function1 {
        public CalendarPermissionCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            if ((Boolean) o) {
                Activity activity = PillRemindActivity.this;
                String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Runtime permission requests exist only from API 23 onward; below that nothing is
                // requested here.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.requestPermissions(permissions, 1000);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback for the notification prompt: true opens the system notification settings for this
     * app, and false does nothing.
     */
    private final class NotificationSettingsCallback extends Lambda implements Function1 {
        public NotificationSettingsCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            if ((Boolean) o) {
                Context context = PillRemindActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This targets the app's notification settings page and fills both the
                    // platform extras and the app_package and app_uid extras; if starting it
                    // throws, the catch opens the app details screen instead.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Fall back to the app details screen
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the loaded reminder list, switches between the list and the empty message, and then
     * resyncs calendar events from the same list.
     */
    private final class PillListCallback extends Lambda implements Function1 {
        public PillListCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            List list = (List) o;
            Intrinsics.checkNotNullParameter(list, "it");
            // An empty list hides the RecyclerView and shows the message without touching the
            // adapter's items; calendar events are still rebuilt below, so an empty list leaves no
            // pill events.
            if (list.isEmpty()) {
                ((RecyclerView) PillRemindActivity.this.findCachedView(R.id.remindRecyclerView)).setVisibility(View.INVISIBLE);
                ((TextView) PillRemindActivity.this.findCachedView(R.id.noPillRemindMessage)).setVisibility(View.VISIBLE);
            } else {
                ((RecyclerView) PillRemindActivity.this.findCachedView(R.id.remindRecyclerView)).setVisibility(View.VISIBLE);
                ((TextView) PillRemindActivity.this.findCachedView(R.id.noPillRemindMessage)).setVisibility(View.INVISIBLE);
                // Clearing and then adding keeps the same list object the adapter reads, and
                // notifyDataSetChanged rebinds every row because no per-item change is computed.
                PillRemindActivity.this.adapter.pillList.clear();
                PillRemindActivity.this.adapter.pillList.addAll(list);
                PillRemindActivity.this.adapter.notifyDataSetChanged();
            }
            // This runs for both empty and non-empty lists, so the calendar always matches the
            // latest load.
            addCalendarEvents(PillRemindActivity.this, list);
            return Unit.INSTANCE;
        }
    }

    public final class PillRemindAdapter extends RecyclerView.Adapter<PillRemindAdapter.PillViewHolder> {

        /**
         * Backing list for the rows; getItemCount and onBindViewHolder read it directly by
         * position.
         */
        public final List<PillRemindData> pillList = new ArrayList<>();

        public PillRemindAdapter() {
            Intrinsics.checkNotNullParameter(PillRemindActivity.this, "this$0");
        }

        @Override
        public PillViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pill_remind, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new PillViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return this.pillList.size();
        }

        @Override
        public void onBindViewHolder(PillViewHolder pillViewHolder, int i) {
            Intrinsics.checkNotNullParameter(pillViewHolder, "holder");
            PillRemindData pillRemindData = this.pillList.get(i);
            TextView textView = pillViewHolder.nameView;
            // The row title is the pill name, a comma and a space, and then the text
            // RepeatDayFormatter builds from the repeat string.
            textView.setText(pillRemindData.pillName + ", " + RepeatDayFormatter.instance.describeRepeatString(pillRemindData.repeat));
            pillViewHolder.typeView.setText(PillRemindActivity.this.getString(R.string.pill_type_format, new Object[]{pillRemindData.pillType}));
            pillViewHolder.doseView.setText(PillRemindActivity.this.getString(R.string.pill_dose_format, new Object[]{pillRemindData.dose}));
            // This uses the same hour and minute parsing and the same "aaa hh:mm" display as the
            // edit screen, so "08:30" shows as "AM 08:30" in an English locale.
            List<String> timeParts = StringsKt.split(pillRemindData.remindTime, new String[]{":"}, false, 0);
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, Integer.parseInt((String) CollectionsKt.first(timeParts)));
            instance.set(Calendar.MINUTE, Integer.parseInt((String) CollectionsKt.last(timeParts)));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("aaa hh:mm", Locale.getDefault());
            pillViewHolder.timeView.setText(simpleDateFormat.format(instance.getTime()));
            // The old listener is cleared before setting checked, so a recycled row's previous
            // reminder is not toggled by the change.
            pillViewHolder.switchView.setOnCheckedChangeListener(null);
            // The switch is shown as on only when enable is exactly 1.
            pillViewHolder.switchView.setChecked(pillRemindData.enable == 1);
            // The new listener is given the reminder, the activity and this adapter, and it is
            // replaced on every bind so it always refers to the row's current data.
            pillViewHolder.switchView.setOnCheckedChangeListener(new ReminderToggleListener(pillRemindData, PillRemindActivity.this, this));
            // Tapping anywhere on the row opens editing for this reminder; like the switch
            // listener, it is rebound on each bind.
            pillViewHolder.itemView.setOnClickListener(new EditPillRemindClickListener(PillRemindActivity.this, pillRemindData));
        }

        public final class PillViewHolder extends RecyclerView.ViewHolder {
            public final TextView doseView;
            public final TextView nameView;
            public final SwitchCompat switchView;
            public final TextView timeView;
            public final TextView typeView;

            /**
             * Looks up the five child views once per inflated row, so later binds reuse them
             * without searching the row's view tree again.
             */
            public PillViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(PillRemindAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "itemView");
                View findViewById = view.findViewById(R.id.pillNameTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.pillNameTextView)");
                this.nameView = (TextView) findViewById;
                View findViewById2 = view.findViewById(R.id.pillTypeTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.pillTypeTextView)");
                this.typeView = (TextView) findViewById2;
                View findViewById3 = view.findViewById(R.id.pillDoseTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.pillDoseTextView)");
                this.doseView = (TextView) findViewById3;
                View findViewById4 = view.findViewById(R.id.remindTimeTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.remindTimeTextView)");
                this.timeView = (TextView) findViewById4;
                View findViewById5 = view.findViewById(R.id.switchView);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.switchView)");
                this.switchView = (SwitchCompat) findViewById5;
            }
        }
    }
}
