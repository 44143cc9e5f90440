/*
 * Shows a floating label over a highlighted blood-pressure bar, tinted and worded by the reading's
 * stage. The chart library calls refreshContent first, which fills the views from the entry's
 * BPRecord and sets the marker's visibility. It then calls draw, which skips hidden markers and
 * paints the rest above the touched point.
 */
package com.torbedor.bpmanager.modules.bloodpressure.chart

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.torbedor.bpmanager.R

@SuppressLint("ViewConstructor")
class BPMarkerView(
    context: Context,
    layoutResource: Int,
) : MarkerView(context, layoutResource) {

    val contentLayout: View = findViewById(R.id.contentLayout)
    val contentTextView: TextView = findViewById(R.id.contentTextView)
    val contentNoteView: ImageView = findViewById(R.id.contentNote)

    /**
     * A marker hidden by refreshContent returns at once, so a stale label from an earlier
     * highlight is never painted. Otherwise the canvas is moved to the marker's corner and the
     * view draws itself there, between save and restoreToCount so the chart's own canvas state is
     * left unchanged.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        if (visibility == View.GONE) {
            return
        }
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    /**
     * Centres the marker horizontally and lifts it by one and a half times its height. For
     * example, with width 200 and height 80 the offset is (-100, -120), which leaves the marker's
     * bottom edge 40 px above the touched point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height * 1.5F)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight) {
        // Highlights on stack index 0 hide the marker and return before super.refreshContent, so
        // no label is laid out for that segment.
        if (highlight.stackIndex == 0) {
            visibility = View.GONE
            return
        }
        // A null entry, or an entry whose data is not a BPRecord, makes data null. That case falls
        // through to the elvis branch below and hides the marker.
        val data = e?.data as? BPRecord
        data?.let {
            //血压段位背景色
            contentLayout.backgroundTintList = ColorStateList.valueOf(BloodPressureClassifier.colorFor(it.systolic, it.diastolic))
            //文字
            contentTextView.text = BloodPressureClassifier.stageName(it.systolic, it.diastolic)
            // Level 3 is the only level given dark text and a dark icon; every other level uses
            // white on the stage colour.
            if (BloodPressureClassifier.getLevel(it.systolic, it.diastolic) == 3) {
                //等级为3时使用深色文字和图标
                contentNoteView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.black_70))
                contentTextView.setTextColor(resources.getColor(R.color.black_70))
            } else {
                contentNoteView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
                contentTextView.setTextColor(resources.getColor(R.color.white))
            }
            //标注显示
            contentNoteView.visibility = if (!it.note.isBlank() || !it.notes.isBlank()) View.VISIBLE else View.GONE
            visibility = View.VISIBLE
        } ?: let {
            visibility = View.GONE
            return
        }
        // The base call re-measures and lays out the marker after its text, tint and icon
        // visibility change, so the new content sizes it correctly.
        super.refreshContent(e, highlight)
    }
}
