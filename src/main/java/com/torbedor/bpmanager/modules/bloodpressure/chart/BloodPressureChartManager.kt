package com.torbedor.bpmanager.modules.bloodpressure.chart

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureChartType

/** The records chart of the blood-pressure tab, drawn in the chosen chart type. */
class BloodPressureChartManager {
    private val helper = BPChartHelper(false)

    fun setChartType(type: BloodPressureChartType) {
        helper.barWidth = type.barWidth
    }

    fun attach(context: Context, chart: BarChart?) = helper.setupChart(context, chart)

    fun refresh(context: Context, chart: BarChart?) = helper.refreshChart(context, chart)
}
