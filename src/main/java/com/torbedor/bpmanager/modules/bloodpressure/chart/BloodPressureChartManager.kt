/*
 * Wraps one non-full-screen BPChartHelper, so its chart shows the last eight records; attach sets
 * up and draws, refresh redraws.
 */
package com.torbedor.bpmanager.modules.bloodpressure.chart

import android.content.Context
import com.github.mikephil.charting.charts.BarChart

/** The records chart of the blood-pressure tab. */
class BloodPressureChartManager {
    private val helper = BPChartHelper(false)

    fun attach(context: Context, chart: BarChart?) = helper.setupChart(context, chart)

    fun refresh(context: Context, chart: BarChart?) = helper.refreshChart(context, chart)
}
