/*
 * Lists the user's blood-pressure measurement reminders and mirrors the enabled ones into calendar
 * events. On create it wires the add button and asks for calendar permission through a dialog;
 * only when that permission is already held does it check whether notifications are on and offer
 * to open the settings. On each resume it queries all reminders; the callback fills RemindAdapter,
 * toggles the empty message and rebuilds the calendar events from that same list. Each row shows
 * time, description and repeat days, with a switch and a click handler bound to its reminder.
 */
package com.torbedor.bpmanager.modules.remind.measure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.dialog.util.BaseActivity;
import app.reminder.notification.ReminderNotifications;
import e.j.a.k.remind.helper.RemindDataHelper;
import e.j.a.k.remind.listener.CancelClickListener;
import e.j.a.k.remind.listener.EditRemindClickListener;
import e.j.a.k.remind.listener.NewRemindClickListener;
import e.j.a.k.remind.listener.RemindSwitchListener;
import app.settings.listeners.NotificationSettingDialog;
import app.calendar.CalendarReminder;
import app.calendar.RepeatDayFormatter;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 血压测量提醒页面
 */
public final class BPMeasureRemindActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final RemindAdapter adapter = new RemindAdapter();

    /**
     * Calls deleteReminders with the shared tag before adding anything, then adds one event per
     * reminder whose enable is not 0; for enable values 1, 0, 1 two events are added.
     */
    public static final void postReminderNotifications(BPMeasureRemindActivity activity, List list) {
        String appName = activity.getString(R.string.app_name);
        // The tag is built from the app name alone, so it is the same for every event.
        String eventTag = activity.getString(R.string.bp_measure_remind_calendar_event_title, appName);
        CalendarReminder.deleteReminders(eventTag);
        for (BPMeasureRemindData remindData : (List<BPMeasureRemindData>) list) {
            if (remindData.enable == 0) {
                continue;
            }
            String eventTitle = activity.getString(R.string.bp_measure_remind_calendar_title, remindData.remindDesc);
            String eventLocation = activity.getString(R.string.reminder_event_location, appName);
            // Each event gets the reminder's time in milliseconds and its repeat string as stored.
            CalendarReminder.addReminder(activity, eventTag, eventTitle, eventLocation, remindData.getRemindTimeMillis(), remindData.repeat);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_measure_remind);

        ((ImageView) findCachedView(R.id.dialogCloseIcon)).setOnClickListener(new CancelClickListener(this));
        ((TextView) findCachedView(R.id.dialogTitle)).setText(getString(R.string.bp_measure_remind));

        ((RecyclerView) findCachedView(R.id.remindRecyclerView)).setAdapter(adapter);

        // 添加提醒
        ((ConstraintLayout) findCachedView(R.id.addRemindClickBlock)).setOnClickListener(new NewRemindClickListener(this));

        // 日历事件添加授权
        if (!CalendarReminder.hasCalendarPermission()) {
            // Calendar permission is checked first, and the notification check below runs only
            // when it is already granted, so at most one dialog is shown per creation.
            NotificationSettingDialog dialog = new NotificationSettingDialog(this,
                    this.getResources().getString(R.string.measure_bp_calendar_title),
                    this.getResources().getString(R.string.measure_bp_calendar_desc),
                    new PermissionCallback());
            showDialog(dialog);
        } else {
            // 检测通知权限
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                // Shown only when notifications are off for the app; confirming goes to
                // NotificationPermissionCallback.
                NotificationSettingDialog dialog = new NotificationSettingDialog(this,
                        this.getResources().getString(R.string.measure_bp_notification_title),
                        this.getResources().getString(R.string.measure_bp_notification_desc),
                        new NotificationPermissionCallback());
                showDialog(dialog);
            }
        }

        MobclickAgent.onEvent(this, "bp_measure_remind", "viewed");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so edits made on the add/edit page show up when returning. The alarms of
        // both reminder kinds are set again as well.
        RemindDataHelper.queryAllReminds(new RemindListCallback());
        ReminderNotifications.INSTANCE.refreshReminderAlarms();
    }

    /**
     * Same lookup as the edit page: found views are cached by id, while a view that is not found
     * returns null and is retried next time.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * The message starts as the error text; only request code 1000, used by PermissionCallback,
     * can switch it to success, and only if calendar permission is now held. A toast is shown for
     * any request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message = getString(R.string.bp_measure_permission_error_message);
        switch (requestCode) {
            case 1000:
                if (CalendarReminder.hasCalendarPermission()) {
                    message = getString(R.string.bp_measure_permission_success_message);
                } else {
                    message = getString(R.string.bp_measure_permission_error_message);
                }
                break;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dialog result handler: on true it asks for calendar read and write with request code 1000;
     * on false it does nothing.
     */
    final class PermissionCallback extends Lambda implements Function1 {

        PermissionCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object granted) {
            if ((Boolean) granted) {
                Activity activity = BPMeasureRemindActivity.this;
                String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
                // Activity.requestPermissions exists only from API 23; on older versions
                // permissions are granted at install, so nothing is requested.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.requestPermissions(permissions, 1000);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the full reminder list from queryAllReminds on each resume.
     */
    final class RemindListCallback extends Lambda implements Function1 {

        RemindListCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            List it = (List) result;
            // INVISIBLE, unlike GONE, keeps the list's layout space while the empty message is
            // shown.
            if (it.isEmpty()) {
                ((RecyclerView) BPMeasureRemindActivity.this.findCachedView(R.id.remindRecyclerView)).setVisibility(View.INVISIBLE);
                ((TextView) BPMeasureRemindActivity.this.findCachedView(R.id.emptyRemindMessage)).setVisibility(View.VISIBLE);
            } else {
                ((RecyclerView) BPMeasureRemindActivity.this.findCachedView(R.id.remindRecyclerView)).setVisibility(View.VISIBLE);
                ((TextView) BPMeasureRemindActivity.this.findCachedView(R.id.emptyRemindMessage)).setVisibility(View.INVISIBLE);
                // Items are replaced, not appended, so repeated resumes do not duplicate rows;
                // notifyDataSetChanged then rebinds every row.
                BPMeasureRemindActivity.this.adapter.items.clear();
                BPMeasureRemindActivity.this.adapter.items.addAll(it);
                BPMeasureRemindActivity.this.adapter.notifyDataSetChanged();
            }

            // Calendar events
            postReminderNotifications(BPMeasureRemindActivity.this, it);

            return Unit.INSTANCE;
        }
    }

    /**
     * On confirm it opens the app's notification settings; if starting that activity throws, it
     * falls back to the app details screen.
     */
    final class NotificationPermissionCallback extends Lambda implements Function1 {

        NotificationPermissionCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object confirmed) {
            if ((Boolean) confirmed) {
                Context context = BPMeasureRemindActivity.this;
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The package is put under both the platform extra names and the
                    // app_package/app_uid pair, so the settings screen finds it under either set
                    // of keys.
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
                    intent.putExtra("package", context.getPackageName());
                    context.startActivity(intent);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Rows come from items, which RemindListCallback replaces wholesale; each row binds one
     * BPMeasureRemindData.
     */
    public final class RemindAdapter extends RecyclerView.Adapter {

        public final List<BPMeasureRemindData> items = new ArrayList<>();

        public RemindAdapter() {
            super();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = EventTracker.inflate(parent, "parent", R.layout.item_bp_measure_remind, parent, false);
            return new RemindViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            RemindViewHolder holder = (RemindViewHolder) viewHolder;
            BPMeasureRemindData remind = items.get(position);
            // A blank description, or one equal to the default daily-remind string, is replaced by
            // the fixed label 提醒; the repeat-day text is then appended after a comma.
            if (!remind.remindDesc.isEmpty() && !Intrinsics.areEqual(remind.remindDesc, getString(R.string.bp_measure_daily_remind))) {
                ((TextView) holder.descView).setText(remind.remindDesc + ", " + RepeatDayFormatter.instance.describeRepeatString(remind.repeat));
            } else {
                ((TextView) holder.descView).setText("提醒, " + RepeatDayFormatter.instance.describeRepeatString(remind.repeat));
            }
            // Same "H:M" parsing and "aaa hh:mm" formatting as the edit page, so "21:00" shows as
            // "PM 09:00" in an English locale.
            List<String> times = StringsKt.split(remind.remindTime, new String[]{":"}, false, 0);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(CollectionsKt.first(times)));
            calendar.set(Calendar.MINUTE, Integer.parseInt(CollectionsKt.last(times)));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("aaa hh:mm", Locale.getDefault());
            String timeStr = simpleDateFormat.format(calendar.getTime());
            ((TextView) holder.timeView).setText(timeStr);

            // The listener is cleared before setChecked so that setting a recycled row's state
            // does not fire the listener left from its previous reminder; only enable == 1 shows
            // as on.
            holder.switchView.setOnCheckedChangeListener(null);
            holder.switchView.setChecked(remind.enable == 1);
            holder.switchView.setOnCheckedChangeListener(new RemindSwitchListener(remind, BPMeasureRemindActivity.this, this));

            // A new click listener bound to this row's reminder is installed on every bind, so a
            // recycled row never keeps its old target.
            holder.itemView.setOnClickListener(new EditRemindClickListener(BPMeasureRemindActivity.this, remind));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the row's three views once per holder, so binding does not search the layout
         * again.
         */
        public final class RemindViewHolder extends RecyclerView.ViewHolder {

            public final TextView timeView;
            public final TextView descView;
            public final SwitchCompat switchView;

            public RemindViewHolder(View itemView) {
                super(itemView);
                View view = itemView.findViewById(R.id.remindTimeTextView);
                this.timeView = (TextView) view;
                view = itemView.findViewById(R.id.remindDescTextView);
                this.descView = (TextView) view;
                view = itemView.findViewById(R.id.switchView);
                this.switchView = (SwitchCompat) view;
            }
        }
    }
}
