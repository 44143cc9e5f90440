/*
 * Fills a LineChart with blood-sugar readings through RecordLineChart. initChart sets the chart up
 * once and then draws; refresh redraws with the current filter, unit and settings. Values are
 * stored in mmol/L, so they are multiplied by 18 on the way to a mg/dL chart and divided by 18
 * again when the value labels are formatted. Settings is one shared instance whose setters store
 * the value and then post ChartChangedEvent.
 */
package com.torbedor.bpmanager.modules.bloodsugar.chart

import android.content.Context
import charts.RecordLineChart
import com.calvidex.cnframework.mmkv.HBMMKV
import com.github.mikephil.charting.charts.LineChart
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarState
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import org.greenrobot.eventbus.EventBus

/**
 * Draws the blood-sugar readings of the dashboard's meal status as a line in the user's unit, each
 * point tinted by its stage, with the target line the chart settings turn on. The full-screen chart
 * shows every reading, the dashboard's the last seven.
 */
class ChartAltHelper(private val fullScreen: Boolean) {

    fun initChart(context: Context, chart: LineChart?) {
        // Both initChart and refresh do nothing when the chart view is missing.
        chart ?: return
        RecordLineChart.setup(context, chart)
        refresh(context, chart)
    }

    fun refresh(context: Context, chart: LineChart?) {
        chart ?: return
        val level = BloodSugarState.alertLevel()
        // Records come oldest first, so takeLast(7) keeps the seven most recent readings.
        val records = BSRecordHelper.getRecords().filter { level == 0 || it.status == level }
            .let { if (fullScreen) it else it.takeLast(7) }
        val mmol = BloodSugarStatusHelper.unit == BloodSugarStatusHelper.UNIT_MMOL
        // Converts a y-value to the user's unit: 5.5 mmol/L is plotted as 5.5, or as 99 in mg/dL.
        val shown = { value: Float -> if (mmol) value else value * 18f }
        RecordLineChart.draw(chart, records, { it.time }, { shown(it.value) }, { BloodSugarState.colorFor(it.value, it.status) },
            settings.isShowValue(), settings.getValueFontSize(), { BloodSugarStatusHelper.formatValue(if (mmol) it else it / 18f) },
            if (settings.isShowTarget()) shown(settings.getTargetValue()) else null, context.getColor(R.color.bs_stage_pre_diabetes))
    }

    /** The chart settings, kept in MMKV; each change redraws the charts. */
    class Settings {
        fun isShowValue(): Boolean = HBMMKV.getBoolean("MMKV_BS_CHART_SHOW_VALUE", true)
        fun setShowValue(show: Boolean) = changed { HBMMKV.putBoolean("MMKV_BS_CHART_SHOW_VALUE", show) }
        fun isShowTarget(): Boolean = HBMMKV.getBoolean("MMKV_BS_CHART_SHOW_TARGET", false)
        fun setShowTarget(show: Boolean) = changed { HBMMKV.putBoolean("MMKV_BS_CHART_SHOW_TARGET", show) }
        fun getValueFontSize(): Int = HBMMKV.getInt("MMKV_BS_CHART_VALUE_FONT_SIZE", 12)
        fun setValueFontSize(size: Int) = changed { HBMMKV.putInt("MMKV_BS_CHART_VALUE_FONT_SIZE", size) }
        /** The target value in mmol/L. */
        fun getTargetValue(): Float = HBMMKV.getFloat("MMKV_BS_CHART_TARGET_VALUE", 6.1f)
        fun setTargetValue(value: Float) = changed { HBMMKV.putFloat("MMKV_BS_CHART_TARGET_VALUE", value) }

        /**
         * Stores first and then posts, so listeners that redraw read the new value.
         */
        private fun changed(store: () -> Unit) {
            store()
            EventBus.getDefault().post(ChartChangedEvent())
        }
    }

    companion object {
        val settings = Settings()
    }
}

/** A blood-sugar chart setting changed. */
class ChartChangedEvent
