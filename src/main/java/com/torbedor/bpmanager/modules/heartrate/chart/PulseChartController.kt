package com.torbedor.bpmanager.modules.heartrate.chart

import android.content.Context
import com.calvidex.cnframework.mmkv.HBMMKV
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateAnalyzer
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws the pulse (bpm) of each heart-rate record as a line, each point tinted by its level, with the
 * target line the chart settings turn on. The full-screen chart shows every record, the dashboard's
 * the last seven. Its settings are kept in MMKV under the given prefix; each change posts [changedEvent].
 */
open class PulseChartController(
    private val fullScreen: Boolean = false,
    private val prefix: String = "MMKV_PULSE_CHART",
    private val defaultTarget: Int = 75
) {
    protected open fun valueOf(record: HeartRateRecord): Int = record.pulse
    protected open fun colorOf(record: HeartRateRecord): Int = HeartRateAnalyzer.pulseColor(record.pulse)
    protected open fun changedEvent(): Any = PulseChartChangedEvent()

    var showChartValue: Boolean
        get() = HBMMKV.getBoolean("${prefix}_SHOW_VALUE", true)
        set(value) = changed { HBMMKV.putBoolean("${prefix}_SHOW_VALUE", value) }
    var showTarget: Boolean
        get() = HBMMKV.getBoolean("${prefix}_SHOW_TARGET", false)
        set(value) = changed { HBMMKV.putBoolean("${prefix}_SHOW_TARGET", value) }
    var valueFontSize: Int
        get() = HBMMKV.getInt("${prefix}_VALUE_FONT_SIZE", 12)
        set(value) = changed { HBMMKV.putInt("${prefix}_VALUE_FONT_SIZE", value) }
    var target: Int
        get() = HBMMKV.getInt("${prefix}_TARGET", defaultTarget)
        set(value) = changed { HBMMKV.putInt("${prefix}_TARGET", value) }

    private fun changed(store: () -> Unit) {
        store()
        EventBus.getDefault().post(changedEvent())
    }

    fun initChart(context: Context, chart: LineChart?) {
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
        val records = HeartRateRecordHelper.records.let { if (fullScreen) it else it.takeLast(7) }
        if (records.isEmpty()) {
            chart.clear()
            return
        }
        val dataSet = LineDataSet(records.mapIndexed { i, r -> Entry(i.toFloat(), valueOf(r).toFloat()) }, "").apply {
            colors = records.map { colorOf(it) }
            setDrawValues(showChartValue)
            valueTextSize = valueFontSize.toFloat()
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }
        }
        val data = LineData(dataSet)
        if (showTarget) {
            val line = listOf(Entry(0f, target.toFloat()), Entry((records.size - 1).toFloat(), target.toFloat()))
            data.addDataSet(LineDataSet(line, "").apply {
                colors = listOf(context.getColor(R.color.hr_level_fair))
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
}

/** The HRV (ms) of each record, with its own settings. */
class HrvChartController(fullScreen: Boolean = false) : PulseChartController(fullScreen, "MMKV_HRV_CHART", 50) {
    override fun valueOf(record: HeartRateRecord): Int = record.hrv
    override fun colorOf(record: HeartRateRecord): Int = HeartRateAnalyzer.hrvColor(record.hrv)
    override fun changedEvent(): Any = HrvChartChangedEvent()
}

/** A pulse chart setting changed. */
class PulseChartChangedEvent

/** An HRV chart setting changed. */
class HrvChartChangedEvent
