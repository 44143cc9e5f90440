/*
 * Shows a bubble above a highlighted point on an MPAndroidChart chart, filled from the
 * ChartItemInfo attached to the entry. The chart calls refreshContent first, which either hides
 * the marker or tints and fills its views. draw then skips hidden markers and paints the view
 * shifted by the offset.
 */
package com.torbedor.bpmanager.modules.chart

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chartdata.ChartItemInfo
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.torbedor.bpmanager.R

@SuppressLint("ViewConstructor")
open class LineMarkerView constructor(
    context: Context,
    layoutId: Int
) : MarkerView(context, layoutId) {

    val contentLayout: View = findViewById(R.id.contentLayout)
    val contentText: TextView = findViewById(R.id.contentTextView)
    val contentNote: ImageView = findViewById(R.id.contentNote)

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // refreshContent sets GONE for rejected highlights, so nothing is painted for them.
        if (visibility == View.GONE) return

        getOffsetForDrawingAtPoint(posX, posY).apply {
            // Restoring to the saved count undoes the translate so later chart drawing is not
            // shifted.
            val saveId = canvas.save()
            canvas.translate(posX + x, posY + y)
            draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }

    // Centre the marker horizontally and lift it above the highlighted point
    override fun getOffset(): MPPointF {
        // Example: width 100 and height 40 give (-50, -60), so the bubble's bottom sits 20 px
        // above the point.
        return MPPointF(-(width / 2).toFloat(), -height * 1.5f)
    }


    override fun refreshContent(e: Entry?, highlightData: Highlight) {
        // Highlights with stack index 0 get no marker.
        if (highlightData.stackIndex == 0) {
            visibility = View.GONE
            return
        }

        val lineInfo: ChartItemInfo? = e?.data as? ChartItemInfo
        if (lineInfo == null) {
            visibility = View.GONE
            return
        }
        contentLayout.backgroundTintList = ColorStateList.valueOf(lineInfo.backgroundColor())
        contentText.text = lineInfo.title()
        contentNote.imageTintList = ColorStateList.valueOf(lineInfo.color())
        contentText.setTextColor(lineInfo.color())
        // The note icon and the text share lineInfo.color().
        contentNote.visibility = if (lineInfo.showNote()) View.VISIBLE else View.GONE

        visibility = View.VISIBLE
        // The base call measures and lays out the view with the new content, so getOffset sees
        // current sizes.
        super.refreshContent(e, highlightData)
    }

}
