package com.torbedor.bpmanager.modules.heartrate.chart

import android.content.Context
import charts.RecordLineChart
import com.calvidex.cnframework.mmkv.HBMMKV
import com.github.mikephil.charting.charts.LineChart
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateAnalyzer
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import org.greenrobot.eventbus.EventBus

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
        RecordLineChart.setup(context, chart)
        refreshChart(context, chart)
    }

    fun refreshChart(context: Context, chart: LineChart?) {
        chart ?: return
        val records = HeartRateRecordHelper.records.let { if (fullScreen) it else it.takeLast(7) }
        RecordLineChart.draw(chart, records, { it.time }, { valueOf(it).toFloat() }, ::colorOf, showChartValue, valueFontSize,
            { it.toInt().toString() }, if (showTarget) target.toFloat() else null, context.getColor(R.color.hr_level_fair))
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
