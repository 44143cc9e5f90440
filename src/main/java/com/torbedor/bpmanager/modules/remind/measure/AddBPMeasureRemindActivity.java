/*
 * Screen for creating or editing one blood-pressure measurement reminder. An Intent extra holding
 * a BPMeasureRemindData selects the mode. Without it, the title reads as new and the defaults stay
 * (8:00, all seven days). With it, the title reads as edit, a delete button appears, and the
 * description, time and repeat days are filled from the record. The close, repeat, time, save and
 * delete listeners each receive this activity. Views are looked up through findCachedView, which
 * keeps each found view by id.
 */
package com.torbedor.bpmanager.modules.remind.measure;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.util.BaseActivity;
import e.j.a.k.remind.listener.CloseClickListener;
import e.j.a.k.remind.listener.DeleteRemindClickListener;
import e.j.a.k.remind.listener.RepeatClickListener;
import e.j.a.k.remind.listener.SaveRemindClickListener;
import e.j.a.k.remind.listener.TimePickClickListener;
import app.calendar.RepeatDayFormatter;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.umeng.analytics.MobclickAgent;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 添加血压测量提醒页面
 */
public final class AddBPMeasureRemindActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Views keyed by resource id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Chosen repeat days as two-letter codes; it starts with all seven, so a new reminder repeats
     * every day unless changed.
     */
    public ArrayList<String> weekdays = CollectionsKt.arrayListOf("MO", "TU", "WE", "TH", "FR", "SA", "SU");
    /**
     * Chosen time in 24-hour form; hour starts at 8 and minute at 0, so a new reminder defaults to
     * 8:00.
     */
    public int hour = 8;
    public int minute;
    /**
     * Record being edited; it stays null in new-reminder mode.
     */
    public BPMeasureRemindData remindData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bp_measure_remind);

        ((ImageView) findCachedView(R.id.dialogCloseIcon)).setOnClickListener(new CloseClickListener(this));

        // Whether this extra is present is all that selects edit mode below.
        remindData = (BPMeasureRemindData) getIntent().getParcelableExtra("EXTRA_BP_MEASURE_REMIND_DATA");
        if (remindData == null) {
            ((TextView) findCachedView(R.id.dialogTitle)).setText(getString(R.string.bp_measure_new_remind));
        } else {
            ((TextView) findCachedView(R.id.dialogTitle)).setText(getString(R.string.bp_measure_edit_remind));
            ((TextView) findCachedView(R.id.buttonTextView)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.buttonTextView)).setText(R.string.bp_measure_delete_remind);
            ((TextView) findCachedView(R.id.buttonTextView)).setOnClickListener(new DeleteRemindClickListener(this));
            // 显示提醒信息
            ((EditText) findCachedView(R.id.remindDescEditText)).setText(remindData.remindDesc);
            // remindTime is read as "H:M": "07:45" splits to ["07","45"], giving hour 7 and minute
            // 45; both parts must be digits or parseInt throws, and a value with no ':' uses the
            // same number for both.
            List<String> times = StringsKt.split(remindData.remindTime, new String[]{":"}, false, 0);
            hour = Integer.parseInt(CollectionsKt.first(times));
            minute = Integer.parseInt(CollectionsKt.last(times));

            // Only hour and minute are set; the date stays today's, which the format below does
            // not print.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // Twelve-hour text with the AM/PM marker first, e.g. 19:05 shows as "PM 07:05" in an
            // English locale and 0:30 as "AM 12:30".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("aaa hh:mm", Locale.getDefault());
            String timeStr = simpleDateFormat.format(calendar.getTime());
            ((TextView) findCachedView(R.id.remindTimeTextView)).setText(timeStr);
            ((TextView) findCachedView(R.id.remindTimeTextView)).setTextColor(getResources().getColor(R.color.white));

            // The seven-day default is dropped so only the stored days remain.
            weekdays.clear();
            // Empty pieces are filtered out, so "MO,WE," gives [MO, WE] and an empty repeat string
            // gives an empty list.
            List<String> repeatDays = StringsKt.split(remindData.repeat, new String[]{","}, false, 0);
            Collection<String> nonEmptyDays = new ArrayList<>();
            for (String day : repeatDays) {
                if (day.length() > 0) {
                    nonEmptyDays.add(day);
                }
            }
            weekdays.addAll(nonEmptyDays);
            ((TextView) findCachedView(R.id.repeatTextView)).setText(RepeatDayFormatter.instance.describeDays(weekdays));
        }

        ((ConstraintLayout) findCachedView(R.id.repeatTimeLayout)).setOnClickListener(new RepeatClickListener(this));
        ((FrameLayout) findCachedView(R.id.remindTimeLayout)).setOnClickListener(new TimePickClickListener(this));
        ((ConstraintLayout) findCachedView(R.id.buttonLayout)).setOnClickListener(new SaveRemindClickListener(this));

        // Logs a Umeng analytics event each time the page is created.
        MobclickAgent.onEvent(this, "add_bp_measure_remind", "viewed");
    }

    /**
     * Returns the view with this id, caching it on first lookup; a view that is not found returns
     * null and is not cached, so later calls search again.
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
}
