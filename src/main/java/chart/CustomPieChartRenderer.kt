package chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Analysis ring of blood-pressure stages: neighbouring slices are parted by a small gap, through
 * which, like through the transparent hole, the card behind shows. A single slice stays a full ring.
 */
class CustomPieChartRenderer(
    chart: PieChart?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?,
) : PieChartRenderer(chart, animator, viewPortHandler) {

    override fun drawSlice(canvas: Canvas, start: Float, sweep: Float, outer: Float, inner: Float, color: Int) {
        if (sweep >= 360f || sweep <= SLICE_GAP) {
            super.drawSlice(canvas, start, sweep, outer, inner, color)
        } else {
            super.drawSlice(canvas, start + SLICE_GAP / 2f, sweep - SLICE_GAP, outer, inner, color)
        }
    }

    private companion object {
        /** gap between slices, in degrees */
        const val SLICE_GAP = 2f
    }
}
