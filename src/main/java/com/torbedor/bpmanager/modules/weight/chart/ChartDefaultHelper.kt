/*
 * Feeds weight records into RecordLineChart: setupChart configures a chart once and then draws it,
 * and refreshChart reloads the records from WeightRecordHelper and redraws. Subclasses change only
 * the protected hooks, so the record source, the seven-record window and the BMI colouring stay
 * shared. The settings are read afresh from MMKV at each draw, and every setter posts
 * WeightChartChangedEvent so subscribers can call refreshChart again.
 */
package com.torbedor.bpmanager.modules.weight.chart

import android.content.Context
import charts.RecordLineChart
import com.calvidex.cnframework.mmkv.HBMMKV
import com.github.mikephil.charting.charts.LineChart
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightStatus
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Draws the weights (kg) as a line, each point tinted by its BMI stage, with the target weight
 * line the chart settings turn on. The full-screen chart shows every record, the dashboard's the
 * last seven.
 */
open class ChartDefaultHelper(private val fullScreen: Boolean) {

    /** The value a record contributes to this chart. */
    protected open fun valueOf(record: WeightRecord): Float = record.weight
    protected open fun showValue(): Boolean = prefs.showChartValue
    protected open fun fontSize(): Int = prefs.valueFontSize
    protected open fun target(): Float? = if (prefs.showTargetWeight) prefs.targetWeight else null

    fun setupChart(context: Context, chart: LineChart?) {
        // A null chart does nothing.
        chart ?: return
        RecordLineChart.setup(context, chart)
        refreshChart(context, chart)
    }

    fun refreshChart(context: Context, chart: LineChart?) {
        chart ?: return
        // Records come oldest first, so takeLast(7) keeps the seven newest; with fewer than seven
        // it keeps them all.
        val records = WeightRecordHelper.getRecords().let { if (fullScreen) it else it.takeLast(7) }
        // Labels use Locale.US, so 65.3 prints with a point whatever the device locale. The target
        // line is drawn in the overweight colour for both the weight and the BMI chart.
        RecordLineChart.draw(chart, records, { it.time }, ::valueOf, { WeightStatus.getColor(it.calculateBmi()) }, showValue(), fontSize(),
            { String.format(Locale.US, "%.1f", it) }, target(), context.getColor(R.color.weight_stage_overweight))
    }

    /** The weight chart settings, kept in MMKV; each change redraws the charts. */
    object Prefs {
        /**
         * Each getter reads MMKV on every access; no value is cached.
         */
        var showChartValue: Boolean
            get() = HBMMKV.getBoolean("MMKV_WEIGHT_CHART_SHOW_VALUE", true)
            set(value) = changed { HBMMKV.putBoolean("MMKV_WEIGHT_CHART_SHOW_VALUE", value) }
        var showTargetWeight: Boolean
            get() = HBMMKV.getBoolean("MMKV_WEIGHT_CHART_SHOW_TARGET", false)
            set(value) = changed { HBMMKV.putBoolean("MMKV_WEIGHT_CHART_SHOW_TARGET", value) }
        var valueFontSize: Int
            get() = HBMMKV.getInt("MMKV_WEIGHT_CHART_VALUE_FONT_SIZE", 12)
            set(value) = changed { HBMMKV.putInt("MMKV_WEIGHT_CHART_VALUE_FONT_SIZE", value) }
        var targetWeight: Float
            get() = HBMMKV.getFloat("MMKV_WEIGHT_CHART_TARGET", 65f)
            set(value) = changed { HBMMKV.putFloat("MMKV_WEIGHT_CHART_TARGET", value) }
    }

    companion object {
        val prefs = Prefs

        /**
         * Stores first and posts second, so a subscriber that redraws reads the new value. The
         * event is posted even when the stored value did not change.
         */
        internal fun changed(store: () -> Unit) {
            store()
            EventBus.getDefault().post(WeightChartChangedEvent())
        }
    }
}

/** A weight or BMI chart setting changed. */
class WeightChartChangedEvent
