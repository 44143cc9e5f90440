/*
 * Shows the blood-pressure tracking screen: a summary card, a stacked bar chart and a list, all
 * built from the shared RecordHelper.records list. onViewCreated configures the chart and list,
 * registers dataListener with RecordHelper and draws once. After that, every record change flows
 * through DataListener, which reruns updateSummary, refreshChart, the adapter and
 * updateAdVisibility. After an insert it also runs a ShowDialogAction, sometimes behind an
 * interstitial ad. The summary mode is kept in MMKV through getDisplayType and setDisplayType, and
 * onDestroyView tears down the view cache and the listener registration.
 */
package app.track.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.tencent.mmkv.MMKV;

import com.torbedor.bpmanager.BaseActivity;
import app.ads.AdConfigHolder;
import app.ads.InterstitialManager;
import app.ads.InterstitialShowTask;
import app.bp.track.storage.BloodPressureThresholdsKt;
import app.bp.track.storage.RecordChangeListener;
import app.bp.track.storage.RecordHelper;
import app.bp.track.storage.SyncPlaceholder;
import app.dialog.util.AppContextHolder;
import app.net.UserSession;
import app.track.ui.chart.CustomBarChartRenderer;
import app.track.ui.chart.CustomXAxisRenderer;

import app.analytics.EventTracker;
import com.calvidex.cnframework.analytics.HBAnalyticsKt;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public final class TrackFragment extends Fragment {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Reads the summary mode that updateSummary switches on: 0 highest, 1 lowest, 2 newest, 3
     * average, 4 last 24 hours.
     */
    public static final int getDisplayType() {
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        return mmkv.getInt("MMKV_DISPLAY_TYPE", 2); // Default to the newest record
    }

    /**
     * Only stores the mode; nothing here redraws, so a caller must run updateSummary for the card
     * to change.
     */
    public static final void setDisplayType(int i) {
        MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
        mmkv.putInt("MMKV_DISPLAY_TYPE", i);
    }

    /**
     * Set in onAttach by casting the host context, so the host must be a MainActivity; it supplies
     * resources, fonts, the ad host and the analytics context.
     */
    public MainActivity activity;
    /**
     * Created in onViewCreated; DataListener and onEvent both call it, so they rely on the view
     * having been created first.
     */
    public BpRecordAdapter adapter;
    /**
     * Maps view ids to the views found for findViewCache; onDestroyView clears it so a recreated
     * layout is never served views from the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Marks the bar whose stacked values get printed; refreshChart resets it to the last real
     * record, and chart taps replace it.
     */
    public Entry selectedEntry = null; // Currently selected point

    // Record Change Listener: refreshes the screen and runs the follow-up action after an insert
    public final DataListener dataListener = new DataListener();

    /**
     * Update summary data
     */
    public final void updateSummary() {
        List<BPRecord> dataList = RecordHelper.records;
        // Returning on an empty list leaves the previous texts on screen; it also guards the
        // first() calls and the divisions below.
        if (dataList.isEmpty()) {
            return;
        }

        // A mode outside 0..4 matches no case, so all three values stay zero and the title is left
        // unchanged.
        int displayType = getDisplayType();
        int sys = 0, dia = 0, pulse = 0;

        switch (displayType) {
            case 0: // Highest
                ((TextView) findViewCache(R.id.tv_summary_title)).setText(getResources().getString(R.string.data_max));
                // Find the maximum value
                for (BPRecord record : dataList) {
                    // Each maximum is tracked on its own, so the three numbers shown may come from
                    // different records.
                    if (record.systolicBP > sys) sys = record.systolicBP;
                    if (record.diastolicBP > dia) dia = record.diastolicBP;
                    if (record.pulse > pulse) pulse = record.pulse;
                }
                break;
            case 1: // Lowest
                ((TextView) findViewCache(R.id.tv_summary_title)).setText(getResources().getString(R.string.data_min));
                // Find the minimum value
                sys = kotlin.collections.CollectionsKt.first(dataList).systolicBP;
                dia = kotlin.collections.CollectionsKt.first(dataList).diastolicBP;
                pulse = kotlin.collections.CollectionsKt.first(dataList).pulse;
                // Seeding from the first record instead of zero lets the minimum come out right;
                // the loop revisits that record without changing the result.
                for (BPRecord record : dataList) {
                    if (record.systolicBP < sys) sys = record.systolicBP;
                    if (record.diastolicBP < dia) dia = record.diastolicBP;
                    if (record.pulse < pulse) pulse = record.pulse;
                }
                break;
            case 2: // Newest
                ((TextView) findViewCache(R.id.tv_summary_title)).setText(getResources().getString(R.string.newdata));
                // The last list element is treated as the newest, consistent with the list adapter
                // receiving the records reversed.
                BPRecord newRecord = kotlin.collections.CollectionsKt.last(dataList);
                sys = newRecord.systolicBP;
                dia = newRecord.diastolicBP;
                pulse = newRecord.pulse;
                break;
            case 3: // Average
                ((TextView) findViewCache(R.id.tv_summary_title)).setText(getResources().getString(R.string.daily_average));
                // Calculate the average of the data
                for (BPRecord record : dataList) {
                    sys += record.systolicBP;
                    dia += record.diastolicBP;
                    pulse += record.pulse;
                }
                // Integer division truncates: systolic readings 121 and 124 sum to 245 and show as
                // 122.
                sys /= RecordHelper.records.size();
                dia /= RecordHelper.records.size();
                pulse /= RecordHelper.records.size();
                break;
            case 4: // Last 24 Hours
                ((TextView) findViewCache(R.id.tv_summary_title)).setText(getResources().getString(R.string.time_24h));
                // 24 * 3600 * 1000 is 86,400,000 ms, which fits in int before widening to long;
                // only records strictly newer than this cutoff count.
                long yesterdayTimestamp = System.currentTimeMillis() - 24 * 3600 * 1000;
                var recentDataList = new ArrayList<BPRecord>();
                for (BPRecord record : dataList) {
                    if (record.time > yesterdayTimestamp) {
                        recentDataList.add(record);
                    }
                }
                for (BPRecord record : recentDataList) {
                    sys += record.systolicBP;
                    dia += record.diastolicBP;
                    pulse += record.pulse;
                }
                // If no record falls within the last 24 hours, the sums stay zero and are shown as
                // 0 without dividing.
                if (!recentDataList.isEmpty()) {
                    sys /= recentDataList.size();
                    dia /= recentDataList.size();
                    pulse /= recentDataList.size();
                }
                break;
        }

        ((AppCompatTextView) findViewCache(R.id.summary_sys)).setText(String.valueOf(sys));
        ((AppCompatTextView) findViewCache(R.id.summary_dia)).setText(String.valueOf(dia));
        ((AppCompatTextView) findViewCache(R.id.summary_heart)).setText(String.valueOf(pulse));

        // The status icon color comes from the systolic and diastolic values chosen above, so it
        // follows the selected mode.
        var color = BloodPressureThresholdsKt.getStatusColor(sys, dia);
        ((AppCompatImageView) findViewCache(R.id._ivstart)).setColorFilter(color);

        // In sample-data mode the title is overwritten after the switch, while the numbers still
        // come from the sample records.
        if (RecordHelper.useSampleData) {
            ((TextView) findViewCache(R.id.tv_summary_title)).setText(getResources().getString(R.string.sample));
        }
    }

    /**
     * Record Change Listener
     */
    public final class DataListener implements RecordChangeListener {
        @Override
        public void onRecordsChanged(RecordHelper.ChangeType changeType) {
            // Runs the four refreshes in this fixed order for every change type, then goes on only
            // for inserts.
            updateSummary();
            refreshChart();
            adapter.setRecords(kotlin.collections.CollectionsKt.reversed(RecordHelper.records));
            updateAdVisibility();
            // After an insert, run the action, behind an interstitial when ads are enabled
            if (changeType != RecordHelper.ChangeType.INSERT) {
                return;
            }

            ShowDialogAction action = new ShowDialogAction(TrackFragment.this);

            // Ads start out enabled; members turn them off, and otherwise the remote config may
            // override the default.
            boolean adEnabled = true;
            if (UserSession.instance.isMember()) {
                adEnabled = false;
            } else {
                // When no config has loaded yet, adEnabled keeps its default of true.
                JSONObject adConfig = AdConfigHolder.adConfig;
                if (adConfig != null) {
                    try {
                        JSONObject channelObject = adConfig.optJSONObject("channel");
                        JSONObject channelConfig = null;
                        if (channelObject != null) {
                            // The channel entry is picked by the channel name read from the app
                            // context; a missing channel block leaves channelConfig null.
                            channelConfig = channelObject.optJSONObject(AppContextHolder.Companion.readChannel());
                        }

                        Boolean channelAdEnable = null;
                        if (channelConfig != null) {
                            // A channel entry that is present always yields a value here, true
                            // when its ad_enable key is absent, so the top-level flag is consulted
                            // only when the channel entry is missing.
                            channelAdEnable = channelConfig.optBoolean("ad_enable", true);
                        }

                        if (channelAdEnable != null) {
                            adEnabled = channelAdEnable;
                        } else {
                            // Reads the same holder as adConfig again; its top-level ad_enable
                            // key, defaulting to true, decides here.
                            JSONObject fallbackConfig = AdConfigHolder.adConfig;
                            if (fallbackConfig != null) {
                                adEnabled = fallbackConfig.optBoolean("ad_enable", true);
                            } else {
                                adEnabled = true; // Default to true if all configs are null
                            }
                        }
                    } catch (Exception e) {
                        // Any JSON failure is reported to analytics and falls back to showing ads.
                        HBAnalyticsKt.reportException(e);
                        adEnabled = true;
                    }
                }
            }

            // When the list holds a single record after the insert, that first record skips the ad
            // and runs the action at once.
            if (!adEnabled || RecordHelper.records.size() == 1) {
                action.invoke();
                return;
            }

            InterstitialManager interstitialManager = InterstitialManager.instance;
            MainActivity activity = TrackFragment.this.activity;

            // The placement id depends on the config's getAdGroMoreEnable flag, and the same id
            // keys the cache of loaded ads below.
            String placementId = AppContextHolder.Companion.getConfig().getAdGroMoreEnable() ? "YOUR_PLACEMENT_ID_1" : "YOUR_PLACEMENT_ID_2";
            ShowDialogAction finalAction = action;
            // The callback adapter wraps the action so it runs as the interstitial's callback
            // rather than right away.
            InvokeCallbackAdapter callback = new InvokeCallbackAdapter(finalAction);

            Map<String, InterstitialManager.InterstitialAdHolder> adMap = InterstitialManager.loadedAds;
            if (adMap.containsKey(placementId)) {
                // A preloaded ad is removed from loadedAds before it is shown, so it is used only
                // once; it is then tracked in activeAds.
                InterstitialManager.InterstitialAdHolder holder = adMap.remove(placementId);
                Intrinsics.checkNotNull(holder);
                interstitialManager.attachShowListener(holder, callback);
                holder.show(activity);
                InterstitialManager.activeAds.add(holder);

                return;
            }

            // When no ad is preloaded, loading starts, and InterstitialShowTask is handed the same
            // placement, callback and activity.
            interstitialManager.loadInterstitial(activity, placementId, new InterstitialShowTask(placementId, callback, activity));
        }
    }

    public final void updateAdVisibility() {
        // The flag is simply sample-data mode. It shows the demo banner and list shade, wires the
        // import button and hides the regular banner, and real data reverses all four.
        boolean visible = RecordHelper.useSampleData;
        if (visible) {
            ((ConstraintLayout) findViewCache(R.id.bannerdemo)).setVisibility(View.VISIBLE);
            findViewCache(R.id.list_shade).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findViewCache(R.id.btn_import)).setOnClickListener(new PrimaryButtonClickListener(this));
            ((ConstraintLayout) findViewCache(R.id.banner)).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) findViewCache(R.id.bannerdemo)).setVisibility(View.GONE);
            findViewCache(R.id.list_shade).setVisibility(View.GONE);
            ((ConstraintLayout) findViewCache(R.id.btn_import)).setOnClickListener(null);
            ((ConstraintLayout) findViewCache(R.id.banner)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the whole chart on every call, from padding through the axis range, labels, zoom,
     * scroll and highlight.
     */
    public final void refreshChart() {

        List<BPRecord> data = RecordHelper.records;

        // An empty list clears the chart and returns before first(data) below could fail.
        if (data.isEmpty()) {
            ((BarChart) this.findViewCache(R.id.bp_bar_chart)).clear();
            return;
        }

        List<BPRecord> dataDemo = new ArrayList<>();
        // Placeholder records pad both ends of the chart
        dataDemo.add(new BPRecord(0, 0, 0, 0L, "", 0));
        dataDemo.add(new BPRecord(0, 0, 0, 0L, "", 0));
        dataDemo.addAll(data);
        if (dataDemo.size() >= 6) {
            dataDemo.add(new BPRecord(0, 0, 0, 0L, "", 0));
            dataDemo.add(new BPRecord(0, 0, 0, 0L, "", 0));
        } else {
            int times = 8 - dataDemo.size();
            for (int index = 1; index <= times; index++) {
                dataDemo.add(new BPRecord(0, 0, 0, 0L, "", 0));
            }
        }

        List<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // The y range starts from the first real record and only widens over records with a
        // non-zero recordId, so placeholders never pull the minimum to zero.
        int chartMaxY = kotlin.collections.CollectionsKt.first(data).systolicBP;
        int chartMinY = kotlin.collections.CollectionsKt.first(data).diastolicBP;

        for (int index = 0; index < dataDemo.size(); index++) {
            BPRecord record = dataDemo.get(index);
            // Each bar stacks diastolic as the lower segment and the systolic minus diastolic gap
            // on top: 120/80 becomes [80, 40], reaching 120 overall.
            BarEntry barEntry = new BarEntry(index, new float[]{record.diastolicBP, (float) record.systolicBP - record.diastolicBP});

            entries.add(barEntry);

            // A color is computed for every bar, placeholders included, and the colors line up
            // with the entries by index.
            int colorRes = BloodPressureThresholdsKt.getStatusColor(record.systolicBP, record.diastolicBP);
            colors.add(Integer.valueOf(colorRes));

            if (record.recordId != 0) {
                // After the loop this holds the last real record's entry, so the newest reading is
                // selected by default.
                this.selectedEntry = barEntry;

                if (record.systolicBP > chartMaxY) {
                    chartMaxY = record.systolicBP;
                }

                if (record.diastolicBP < chartMinY) {
                    chartMinY = record.diastolicBP;
                }
            }
        }
        // Rounds the top down to tens and adds 30 of headroom: a highest systolic of 137 gives 130
        // + 30 = 160.
        chartMaxY = chartMaxY / 10 * 10 + 30;
        // Rounds the bottom down to tens, then drops 20 more: a lowest diastolic of 78 gives (7 -
        // 1) * 10 - 10 = 50.
        chartMinY = ((chartMinY / 10) - 1) * 10 - 10;

        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setAxisMaximum((float) chartMaxY);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setAxisMinimum((float) chartMinY);

        BarDataSet currentSe = new BarDataSet(entries, "");
        currentSe.setValueTypeface(ResourcesCompat.getFont(this.activity, R.font.open_sans));
        currentSe.setValueTextColor(this.activity.getResources().getColor(R.color.white));
        currentSe.setValueTextSize(20.0F * BaseActivity.getFontScale());

        currentSe.setColors(colors);
        currentSe.setHighlightEnabled(true);
        // Alpha 0 hides the library's highlight overlay, so the selection shows only through the
        // value labels below.
        currentSe.setHighLightAlpha(0);
        currentSe.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarStackedLabel(float value, BarEntry entry) {
                // Labels are drawn only for the non-zero segments of the selected entry, each as
                // that segment's own value cut to int; every other bar gets an empty label.
                if (!(value == 0.0f) && Intrinsics.areEqual(entry, TrackFragment.this.selectedEntry)) {
                    return String.valueOf((int) value);
                }
                return "";
            }
        });

        var currentData = new BarData(currentSe);
        currentData.addDataSet(currentSe);
        // Bars take 0.6 of each x unit, which leaves gaps between them.
        currentData.setBarWidth(0.6F);

        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setData(currentData);

        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                // Clearing the selection hides all value labels at the next draw.
                TrackFragment.this.selectedEntry = null;
            }

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Storing the tapped entry and redrawing moves the printed values onto that bar.
                TrackFragment.this.selectedEntry = entry;
                ((BarChart) findViewCache(R.id.bp_bar_chart)).invalidate();
            }
        });

        // Both label maps start empty on each refresh and receive the padded list, so the labels
        // line up with the padded indices.
        LinkedHashMap<Integer, Integer> yearPositions = new LinkedHashMap<>();
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setXAxisRenderer(new CustomXAxisRenderer(((BarChart) this.findViewCache(R.id.bp_bar_chart)).getViewPortHandler(), ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getXAxis(), ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getTransformer(YAxis.AxisDependency.LEFT), new YearLabelFormatter(dataDemo, yearPositions)));

        LinkedHashMap<Integer, Triple<Integer, Integer, Integer>> datei = new LinkedHashMap<>();
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getXAxis().setValueFormatter(new DateLabelFormatter(dataDemo, datei));

        Matrix matrix = new Matrix();
        // Scaling x by entries/8 keeps eight bars on screen at a time: 14 entries give a scale of
        // 1.75, and the padding keeps the count at 8 or more, so the scale never drops below 1.
        matrix.postScale((float) entries.size() / 8.0f, 1.0f);
        matrix.postTranslate(0.0f, 0.0f);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getViewPortHandler().refresh(matrix, (BarChart) this.findViewCache(R.id.bp_bar_chart), false);

        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).invalidate();
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).moveViewTo((float) currentSe.getEntryCount(), 0.0f, YAxis.AxisDependency.LEFT);
        // The scroll to the entry count just above moves the viewport to the right end, where the
        // latest real bars sit before the trailing padding.
        BarChart barChart5 = (BarChart) this.findViewCache(R.id.bp_bar_chart);
        Entry selectedEntry = this.selectedEntry;
        // With no selection the highlight falls back to x 0, which is a left placeholder.
        float xIndex = selectedEntry == null ? 0.0f : selectedEntry.getX();
        BaseEntry selectedEntry2 = this.selectedEntry;
        float yValue = selectedEntry2 == null ? 0.0f : selectedEntry2.getY();
        // Highlighting with the listener flag set goes through onValueSelected, which stores the
        // same entry again and redraws.
        barChart5.highlightValue(new Highlight(xIndex, yValue, 0), true);
    }

    /**
     * Looks up an id once and caches the hit. It returns null without caching when the fragment
     * has no view yet or the id is absent, so callers that cast the result must run between
     * onViewCreated and onDestroyView.
     */
    public View findViewCache(int view) {
        var size = viewCache;
        View findview = size.get(view);
        if (findview == null) {
            View v = getView();
            if (v == null) {
                return null;
            }
            findview = v.findViewById(view);
            if (findview == null) {
                return null;
            }
            size.put(view, findview);
        }
        return findview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any host other than MainActivity attaches this
        // fragment.
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so SyncPlaceholder events reach the
        // fragment only while it has a view.
        EventBus.getDefault().register(this);
        return layoutInflater.inflate(R.layout.window_add_record, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only this fragment's own dataListener is removed, matched by identity, so other
        // registered listeners stay in place.
        Iterator<RecordChangeListener> iterator = RecordHelper.listeners.iterator();
        while (iterator.hasNext()) {
            if (this.dataListener == iterator.next()) {
                iterator.remove();
            }
        }
        // Destroys every interstitial held by the shared manager when this view goes away.
        InterstitialManager.instance.destroyAll();
        EventBus.getDefault().unregister(this);
        // Cleared so the next created layout's views are looked up fresh.
        viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the summary on each resume, so a display mode changed elsewhere takes effect.
        updateSummary();

        MainActivity context = this.activity;
        EventTracker.trackEvent(context, "context", "track_fragment", "eventId", "viewed", "eventValue", context,
                "track_fragment", "viewed");
    }

    /**
     * Delivered on the main thread, because it touches the adapter and the chart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public final void onEvent(SyncPlaceholder event) {
        this.adapter.notifyDataSetChanged();
        refreshChart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatImageView) this.findViewCache(R.id.textsize)).setOnClickListener(new ToggleChartRangeClickListener(this));

        ((AppCompatImageView) this.findViewCache(2131362614)).setOnClickListener(new StateToggleListener(this));

        ((LinearLayout) this.findViewCache(R.id.container_start)).setOnClickListener(new IotMeasureCopyClickListener(this));
        ((ConstraintLayout) this.findViewCache(R.id.banner)).setOnClickListener(new IotMeasureClickListener(this));

        ((ConstraintLayout) this.findViewCache(2131361922)).setOnClickListener(new LaunchEditRecordListener(this));

        MainActivity context = this.activity;
        this.adapter = new BpRecordAdapter(context, false, false);
        ((RecyclerView) this.findViewCache(R.id.rv_bp_list)).setAdapter(this.adapter);
        BpRecordAdapter bpRecordAdapter = this.adapter;

        // The list shows the records in the reverse of RecordHelper.records order.
        bpRecordAdapter.setRecords(kotlin.collections.CollectionsKt.reversed(RecordHelper.records));

        // Registered only after the adapter exists, because onRecordsChanged calls it at once.
        RecordHelper.listeners.add(this.dataListener);

        updateAdVisibility();

        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getLegend().setEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setDescription(null);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setNoDataText("");
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setDrawGridBackground(true);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setGridBackgroundColor(0);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setDoubleTapToZoomEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setHighlightPerDragEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setHighlightFullBarEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setScaleXEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setScaleYEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setScaleEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisRight().setEnabled(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).setRenderer(new CustomBarChartRenderer((BarChart) this.findViewCache(R.id.bp_bar_chart),
                ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAnimator(), ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getViewPortHandler()));

        // Axis labels are drawn above and below the plot; refreshChart later supplies their
        // renderer and value formatter.
        XAxis xAxis7 = ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getXAxis();
        xAxis7.setDrawGridLines(false);
        xAxis7.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis7.setDrawAxisLine(false);
        xAxis7.setTextColor(this.activity.getResources().getColor(R.color.white));
        xAxis7.setTextSize(14.0F * BaseActivity.getFontScale());
        xAxis7.setTypeface(ResourcesCompat.getFont(this.activity, R.font.open_sans_medium));

        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setEnabled(true);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setDrawAxisLine(false);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setLabelCount(5, true);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setGridColor(this.activity.getResources().getColor(R.color.text_line));
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setGridLineWidth(1.0F);
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setGridDashedLine(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F));
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setTypeface(ResourcesCompat.getFont(this.activity, R.font.open_sans_medium));
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setTextColor(this.activity.getResources().getColor(R.color.white));
        ((BarChart) this.findViewCache(R.id.bp_bar_chart)).getAxisLeft().setTextSize(BaseActivity.getFontScale() * 16.0F);

        // The first draw comes only after the axis styling and the custom renderer are set, so the
        // data is drawn with them in place.
        this.refreshChart();
    }
}
