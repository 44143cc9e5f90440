package com.torbedor.bpmanager.modules.weight.chart

import android.content.Context
import com.calvidex.cnframework.mmkv.HBMMKV
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightStatus
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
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
        chart ?: return
        chart.setNoDataText(context.getString(R.string.no_record))
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        refreshChart(context, chart)
    }

    fun refreshChart(context: Context, chart: LineChart?) {
        chart ?: return
        val records = WeightRecordHelper.getRecords().let { if (fullScreen) it else it.takeLast(7) }
        if (records.isEmpty()) {
            chart.clear()
            return
        }
        val dataSet = LineDataSet(records.mapIndexed { i, r -> Entry(i.toFloat(), valueOf(r)) }, "").apply {
            colors = records.map { WeightStatus.getColor(it.calculateBmi()) }
            setDrawValues(showValue())
            valueTextSize = fontSize().toFloat()
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%.1f", value)
            }
        }
        val data = LineData(dataSet)
        target()?.let { target ->
            data.addDataSet(LineDataSet(listOf(Entry(0f, target), Entry((records.size - 1).toFloat(), target)), "").apply {
                colors = listOf(context.getColor(R.color.weight_stage_overweight))
                setDrawValues(false)
            })
        }
        chart.data = data
        val dateFormat = SimpleDateFormat("M/d", Locale.getDefault())
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String =
                records.getOrNull(value.toInt())?.let { dateFormat.format(it.time) } ?: ""
        }
        chart.invalidate()
    }

    /** The weight chart settings, kept in MMKV; each change redraws the charts. */
    object Prefs {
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

        internal fun changed(store: () -> Unit) {
            store()
            EventBus.getDefault().post(WeightChartChangedEvent())
        }
    }
}

/** A weight or BMI chart setting changed. */
class WeightChartChangedEvent
