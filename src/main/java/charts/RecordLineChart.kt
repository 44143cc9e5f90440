package charts

import android.content.Context
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.torbedor.bpmanager.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The line chart the blood-sugar, heart-rate and weight dashboards share: one point per record,
 * tinted by its stage, value labels and a target line as the chart settings say, and the records'
 * dates along the x axis.
 */
object RecordLineChart {

    fun setup(context: Context, chart: LineChart) {
        chart.setNoDataText(context.getString(R.string.no_record))
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
    }

    /** Draws the records, or clears the chart when there are none; a null target draws no target line. */
    fun <T> draw(
        chart: LineChart, records: List<T>, time: (T) -> Long, value: (T) -> Float, color: (T) -> Int,
        showValues: Boolean, fontSize: Int, format: (Float) -> String, target: Float?, targetColor: Int
    ) {
        if (records.isEmpty()) {
            chart.clear()
            return
        }
        val dataSet = LineDataSet(records.mapIndexed { i, r -> Entry(i.toFloat(), value(r)) }, "").apply {
            colors = records.map(color)
            setDrawValues(showValues)
            valueTextSize = fontSize.toFloat()
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = format(value)
            }
        }
        val data = LineData(dataSet)
        if (target != null) {
            data.addDataSet(LineDataSet(listOf(Entry(0f, target), Entry((records.size - 1).toFloat(), target)), "").apply {
                colors = listOf(targetColor)
                setDrawValues(false)
            })
        }
        chart.data = data
        val dateFormat = SimpleDateFormat("M/d", Locale.getDefault())
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String =
                records.getOrNull(value.toInt())?.let { dateFormat.format(time(it)) } ?: ""
        }
        chart.invalidate()
    }
}
