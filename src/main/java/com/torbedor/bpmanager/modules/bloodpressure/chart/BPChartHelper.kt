/*
 * Turns the stored readings into a stacked MPAndroidChart bar chart and keeps the chart settings
 * in MMKV. setupChart must run first: it sets the chart's look and installs the marker and the
 * target-line renderer, then calls refreshChart. refreshChart rebuilds the data set from
 * BPRecordHelper.records on every call. The companion settings are read at each refresh or draw
 * and never cached, and each setter stores its value before posting the events that make screens
 * refresh. The colours and value labels rely on each entry holding exactly two stack values.
 */
package com.torbedor.bpmanager.modules.bloodpressure.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.calvidex.cnframework.mmkv.HBMMKV
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws the records as a bar chart: one bar per reading from diastolic up to systolic, tinted by its
 * band (a transparent base of the diastolic height carries the visible span). The full-screen chart
 * shows every record at once, the small one the last eight.
 */
class BPChartHelper(private val fullScreen: Boolean) {

    /**
     * Each bar fills this fraction of the one-unit step between bars, so 0.6 leaves a gap of 0.4;
     * it is copied into the BarData on each refreshChart, so a change shows on the next refresh.
     */
    var barWidth = 0.6f

    fun setupChart(context: Context, chart: BarChart?) {
        chart ?: return
        chart.setNoDataText(context.getString(R.string.no_record))
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setDrawGridBackground(false)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.marker = BPMarkerView(context, R.layout.layout_bp_marker).also { it.chartView = chart }
        // Swapping the renderer is what makes the target lines appear; refreshChart never installs
        // it.
        chart.renderer = TargetLineRenderer(chart)
        refreshChart(context, chart)
    }

    /**
     * Rebuilds the data set, x labels and y range from the current records on every call.
     */
    fun refreshChart(context: Context, chart: BarChart?) {
        chart ?: return
        val records = BPRecordHelper.records
        // With no records the chart is cleared, which brings up the no-record text set in
        // setupChart.
        if (records.isEmpty()) {
            chart.clear()
            return
        }
        // x is the record's index, so the oldest reading sits leftmost; the stack is diastolic,
        // then systolic minus diastolic, e.g. 130/85 gives [85, 45] and a bar top of 130. The
        // record rides along as entry data.
        val entries = records.mapIndexed { index, record ->
            BarEntry(index.toFloat(), floatArrayOf(record.diastolic.toFloat(), (record.systolic - record.diastolic).toFloat())).apply { data = record }
        }
        val dataSet = BarDataSet(entries, "").apply {
            // The library takes colours in order of stack segments across all entries, so each
            // transparent-then-band pair lines up with one record's base and span.
            colors = records.flatMap { listOf(Color.TRANSPARENT, BloodPressureClassifier.colorFor(it.systolic, it.diastolic)) }
            setHighLightAlpha(0)
            setDrawValues(showChartValue)
            valueTextSize = valueFontSize.toFloat()
            setValueTextColor(context.getColor(R.color.black_70))
            valueFormatter = object : ValueFormatter() {
                // The base shows the diastolic value, the span the systolic one.
                // Each bar is labelled base first, then span, which tells equal heights apart.
                private var lastEntry: BarEntry? = null
                private var lastWasSpan = false

                // Called once per segment when values are drawn. For entry E the first call finds
                // lastEntry different (or lastWasSpan set) and counts as base; the second call on
                // E finds lastEntry === E with lastWasSpan false and counts as span.
                override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry): String {
                    val span = stackedEntry === lastEntry && !lastWasSpan
                    lastEntry = stackedEntry
                    lastWasSpan = span
                    // Unequal segments are told apart by value alone; only when both are equal,
                    // e.g. 160/80 giving [80, 80], does the call order decide.
                    val base = if (stackedEntry.yVals[0] == stackedEntry.yVals[1]) !span else value == stackedEntry.yVals[0]
                    // Base prints its own value and span prints positiveSum, the stack total, so
                    // 130/85 is labelled 85 and 130.
                    return if (base) value.toInt().toString() else stackedEntry.positiveSum.toInt().toString()
                }
            }
        }
        chart.data = BarData(dataSet).apply { this.barWidth = this@BPChartHelper.barWidth }
        val dateFormat = SimpleDateFormat("M/d", Locale.getDefault())
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            // Axis values with no matching index get an empty label.
            override fun getFormattedValue(value: Float): String =
                records.getOrNull(value.toInt())?.let { dateFormat.format(it.time) } ?: ""
        }
        // Integer division rounds to tens: lowest diastolic 67 gives 60 - 20 = 40 (never below 0),
        // and highest systolic 143 gives 140 + 30 = 170 on the next line.
        chart.axisLeft.axisMinimum = (records.minOf { it.diastolic } / 10 * 10 - 20).coerceAtLeast(0).toFloat()
        chart.axisLeft.axisMaximum = (records.maxOf { it.systolic } / 10 * 10 + 30).toFloat()
        if (!fullScreen) {
            val matrix = android.graphics.Matrix()
            // Pinch zoom is off, so this is the only zoom: 20 records scale x by 2.5 so about
            // eight bars fit, and under eight records the scale stays 1.
            matrix.postScale((entries.size / 8f).coerceAtLeast(1f), 1f)
            chart.viewPortHandler.refresh(matrix, chart, false)
            // Moving to the last x scrolls the newest readings into view.
            chart.moveViewTo(entries.size.toFloat(), 0f, YAxis.AxisDependency.LEFT)
        }
        chart.invalidate()
    }

    /** Draws the target systolic and diastolic lines that the chart settings turn on. */
    private class TargetLineRenderer(private val chart: BarChart) :
        BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3f }

        /**
         * Runs on every draw and reads the enabled flags and target values through the companion
         * each time, so the renderer keeps no target state.
         */
        override fun drawExtras(c: Canvas) {
            val targets = listOfNotNull(
                if (targetSystolicEnabled) targetSystolic to R.color.stage_orange_2 else null,
                if (targetDiastolicEnabled) targetDiastolic to R.color.stage_blue else null
            )
            for ((value, color) in targets) {
                linePaint.color = chart.context.getColor(color)
                val y = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, value.toFloat()).y.toFloat()
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint)
            }
        }
    }

    /** The chart settings, kept in MMKV; each change redraws the charts. */
    companion object {
        /**
         * Each getter reads MMKV on every access; the second argument is the value used when
         * nothing is stored.
         */
        var showChartValue: Boolean
            get() = HBMMKV.getBoolean("MMKV_BP_CHART_SHOW_VALUE", true)
            set(value) = changed { HBMMKV.putBoolean("MMKV_BP_CHART_SHOW_VALUE", value) }
        var targetSystolicEnabled: Boolean
            get() = HBMMKV.getBoolean("MMKV_BP_CHART_TARGET_SYSTOLIC_ENABLE", false)
            set(value) = changed { HBMMKV.putBoolean("MMKV_BP_CHART_TARGET_SYSTOLIC_ENABLE", value) }
        var targetDiastolicEnabled: Boolean
            get() = HBMMKV.getBoolean("MMKV_BP_CHART_TARGET_DIASTOLIC_ENABLE", false)
            set(value) = changed { HBMMKV.putBoolean("MMKV_BP_CHART_TARGET_DIASTOLIC_ENABLE", value) }
        var valueFontSize: Int
            get() = HBMMKV.getInt("MMKV_BP_CHART_VALUE_FONT_SIZE", 12)
            set(value) = changed { HBMMKV.putInt("MMKV_BP_CHART_VALUE_FONT_SIZE", value) }
        var targetSystolic: Int
            get() = HBMMKV.getInt("MMKV_BP_CHART_TARGET_SYSTOLIC", 120)
            set(value) = changed { HBMMKV.putInt("MMKV_BP_CHART_TARGET_SYSTOLIC", value) }
        var targetDiastolic: Int
            get() = HBMMKV.getInt("MMKV_BP_CHART_TARGET_DIASTOLIC", 80)
            set(value) = changed { HBMMKV.putInt("MMKV_BP_CHART_TARGET_DIASTOLIC", value) }

        /**
         * Stores before posting, so any subscriber that reads a setting sees the new value.
         */
        private fun changed(store: () -> Unit) {
            store()
            EventBus.getDefault().post(SettingsChangedEvent())
            EventBus.getDefault().post(ChartRefreshEvent())
        }
    }
}
