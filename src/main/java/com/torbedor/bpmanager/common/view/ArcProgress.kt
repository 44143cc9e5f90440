/*
 * Draws a 240-degree gauge with round caps: a background arc in a fixed color and, over it, a
 * progress arc whose sweep is 240 times a fraction. onSizeChanged must run before drawing, because
 * it sizes the arc bounds and centers the sweep gradient. setProgress sets the fraction at once.
 * setProgressWithAnim drives the fraction through a ValueAnimator whose updates write progress and
 * invalidate.
 */
package com.torbedor.bpmanager.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.torbedor.bpmanager.R
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.utils.HBDisplayUtil

class ArcProgress(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        private val gradientStart = HBDisplayUtil.getColor(R.color.primary_blue)
        private val gradientEnd = HBDisplayUtil.getColor(R.color.primary_blue)
        private val bgColor = HBDisplayUtil.getColor(R.color.arc_progress_bg)
        /**
         * Stroke width in pixels, shared by both arcs. The bounds are inset by half of it so the
         * stroke stays inside the view.
         */
        private val strokeWidth = HBDisplayUtil.dp2Px(HBApplication.context, 10f).toFloat()
    }

    private val arcBounds = RectF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This gradient is centered at the origin until onSizeChanged rebuilds it around the view
     * center.
     */
    private var gradient = SweepGradient(0f, 0f, gradientStart, gradientEnd)

    private var animator: ValueAnimator? = null
    private var progress = 0f

    init {
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint.color = bgColor
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        progress = animation.animatedValue as Float
        invalidate()
    }

    /**
     * Both arcs share one paint, so the shader is cleared for the background (drawn in bgColor)
     * and set again for the progress arc.
     */
    override fun onDraw(canvas: Canvas) {
        //绘制背景弧
        paint.shader = null
        // Angles run clockwise from 3 o'clock, so 150 to 390 degrees goes from lower-left, over
        // the top, to lower-right, leaving a 120-degree gap at the bottom.
        canvas.drawArc(arcBounds, 150f, 240f, false, paint)
        //绘制进度弧
        paint.shader = gradient
        // Example: progress 0.5 gives a 120-degree sweep from the same start angle.
        canvas.drawArc(arcBounds, 150f, 240 * progress, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Both right and bottom use w, so the arc is a circle sized by the width alone.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, w - strokeWidth / 2)
        val cx = w / 2f
        gradient = SweepGradient(cx, cx, gradientStart, gradientEnd)
        val matrix = Matrix()
        // Rotating the sweep gradient 90 degrees about the center moves its color seam from 3
        // o'clock to 6 o'clock, inside the arc's bottom gap.
        matrix.setRotate(90f, cx, cx)
        gradient.setLocalMatrix(matrix)
        invalidate()
    }

    fun setProgress(progress: Float) {
        // Only values above 1 are clamped, and the view redraws with the new sweep at once.
        this.progress = if (progress > 1f) 1f else progress
        invalidate()
    }

    fun setProgressWithAnim(progress: Float, duration: Long) {
        val anim = if (progress > 1f) 1f else progress
        // Detaching the old animator's update listeners keeps it from writing progress while the
        // new one runs from the current value.
        animator?.removeAllUpdateListeners()
        animator = ValueAnimator.ofFloat(this.progress, anim)
        animator?.setDuration(duration)?.addUpdateListener { onAnimationUpdate(it) }
        animator?.start()
    }

}
