/*
 * Shows the form for adding a new pill reminder or editing an existing one. The intent's
 * parcelable extra decides the mode: when it is absent the fields stay blank with a default time
 * of 08:00 and all seven days, and when it is present its name, type, dose, time and repeat days
 * fill the form and a delete action appears. The hour, minute and weekDays fields hold the current
 * choices as public state, and every click listener wired in onCreate is handed this activity.
 * Views are fetched through a per-activity id cache, and an analytics view event is sent once the
 * listeners are set.
 */
package com.torbedor.bpmanager.modules.remind.pill;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseActivity;
import app.remind.pill.ui.CloseActivityClickListener;
import app.remind.pill.ui.DeleteConfirmClickListener;
import app.remind.pill.ui.PillTypeClickListener;
import app.remind.pill.ui.TimePickerClickListener;
import app.remind.pill.ui.RepeatPickerClickListener;
import app.remind.pill.ui.SavePillRemindClickListener;

import app.calendar.RepeatDayFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AddPillRemindActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public PillRemindData pillRemindData;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Starts with all seven day codes, so a new reminder repeats every day unless changed; edit
     * mode clears this list and refills it from the stored repeat string.
     */
    public ArrayList<String> weekDays = CollectionsKt.arrayListOf("MO", "TU", "WE", "TH", "FR", "SA", "SU");
    /**
     * A new reminder defaults to 08:00 because reminderMinute keeps the int default of 0; edit
     * mode overwrites both values from remindTime.
     */
    public int reminderHour = 8;
    public int reminderMinute;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558429);
        ((ImageView) findCachedView(2131362809)).setOnClickListener(new CloseActivityClickListener(this));
        // Null means a new reminder; any non-null value switches the screen into edit mode below.
        this.pillRemindData = (PillRemindData) getIntent().getParcelableExtra("EXTRA_PILL_REMIND_DATA");
        if (this.pillRemindData == null) {
            ((TextView) findCachedView(2131362810)).setText(getString(2131886115));
        } else {
            // Editing an existing reminder: fill the form with its values
            ((TextView) findCachedView(2131362810)).setText(getString(2131886223));
            ((TextView) findCachedView(2131362133)).setVisibility(0);
            ((TextView) findCachedView(2131362133)).setText(2131886210);
            ((TextView) findCachedView(2131362133)).setOnClickListener(new DeleteConfirmClickListener(this));
            Intrinsics.checkNotNull(this.pillRemindData);
            ((EditText) findCachedView(R.id.pillNameEditText)).setText(this.pillRemindData.pillName);
            ((TextView) findCachedView(R.id.pillTypeTextView)).setTextColor(getResources().getColor(R.color.white));
            Intrinsics.checkNotNull(this.pillRemindData);
            ((TextView) findCachedView(R.id.pillTypeTextView)).setText(this.pillRemindData.pillType);
            Intrinsics.checkNotNull(this.pillRemindData);
            ((EditText) findCachedView(R.id.pillDoseEditText)).setText(this.pillRemindData.dose);
            Intrinsics.checkNotNull(this.pillRemindData);
            // Only the first and last parts of the colon split are used, so "14:05" gives hour 14
            // and minute 5; a value without a colon would feed the same part to both.
            List<String> timeParts = StringsKt.split(this.pillRemindData.remindTime, new String[]{":"}, false, 0);
            this.reminderHour = Integer.parseInt((String) CollectionsKt.first(timeParts));
            this.reminderMinute = Integer.parseInt((String) CollectionsKt.last(timeParts));
            // The Calendar is for the current day and only carries the stored hour and minute so
            // SimpleDateFormat can render them.
            Calendar instance = Calendar.getInstance();
            instance.set(11, this.reminderHour);
            instance.set(12, this.reminderMinute);
            // The pattern gives the AM/PM marker and then a 12-hour clock, so 14:05 shows as "PM
            // 02:05" in an English locale; the list rows use the same pattern.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("aaa hh:mm", Locale.getDefault());
            ((TextView) findCachedView(R.id.remindTimeTextView)).setText(simpleDateFormat.format(instance.getTime()));
            ((TextView) findCachedView(R.id.remindTimeTextView)).setTextColor(getResources().getColor(R.color.white));
            // The default seven days are dropped here, so weekDays ends up holding only the stored
            // days.
            this.weekDays.clear();
            ArrayList<String> arrayList = this.weekDays;
            Intrinsics.checkNotNull(this.pillRemindData);
            // Splitting "MO,WE," yields "MO", "WE" and an empty string, and the loop keeps only
            // non-empty parts; an empty repeat string therefore leaves weekDays empty rather than
            // holding one blank entry.
            Iterable<String> repeatParts = StringsKt.split(this.pillRemindData.repeat, new String[]{","}, false, 0);
            Collection arrayList2 = new ArrayList();
            for (String str : repeatParts) {
                if (str.length() > 0) {
                    arrayList2.add(str);
                }
            }
            arrayList.addAll(arrayList2);
            ((TextView) findCachedView(R.id.repeatTextView)).setText(RepeatDayFormatter.instance.describeDays(this.weekDays));
        }
        ((FrameLayout) findCachedView(2131362544)).setOnClickListener(new PillTypeClickListener(this));
        ((FrameLayout) findCachedView(2131362596)).setOnClickListener(new TimePickerClickListener(this));
        ((ConstraintLayout) findCachedView(2131362604)).setOnClickListener(new RepeatPickerClickListener(this));
        ((ConstraintLayout) findCachedView(2131361899)).setOnClickListener(new SavePillRemindClickListener(this));
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("add_pill_remind", "eventId");
        Intrinsics.checkNotNullParameter("viewed", "eventValue");
        MobclickAgent.onEvent(this, "add_pill_remind", "viewed");
    }

    // Looks up a view by id and caches it
    public View findCachedView(int i) {
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // A miss is not cached, so every later call for that id searches the layout again and
        // returns null again.
        if (findViewById == null) {
            return null;
        }
        this.viewCache.put(i, findViewById);
        return findViewById;
    }
}
