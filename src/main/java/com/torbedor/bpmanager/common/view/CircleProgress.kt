/*
 * Draws a full ring: a background circle, and over it a progress arc that starts at 12 o'clock and
 * sweeps clockwise for 360 times the progress fraction. The stroke width comes from the arc_width
 * attribute. Both paints are set up in init, and their colors are set from outside. onSizeChanged
 * computes the arc bounds and a closed band-shaped path and region for the current progress.
 * setProgressWithAnim runs a linear ValueAnimator whose updates rebuild that path and redraw, and
 * whose end callback snaps progress to the target.
 */
package com.torbedor.bpmanager.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt

import com.torbedor.bpmanager.R
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.utils.HBDisplayUtil

class CircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default ring width, used when the layout sets no arc_width.
         */
        private val defaultStrokeWidth = HBDisplayUtil.dp2Px(HBApplication.context, 26.6f)
    }

    private var animator: ValueAnimator? = null
    private var paddingBounds: RectF? = null
    private var viewBounds = RectF()
    private var innerBounds = RectF()
    private val arcBounds = RectF()
    /**
     * The value the latest call aims at. setProgressWithAnim compares against it to skip repeat
     * calls, and onAnimationEnd copies it into progress.
     */
    private var targetProgress = 0f
    private var progress = 0f

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Outline of the filled ring segment for the current progress, rasterized into progressRegion
     * and limited to clipRegion, the view rectangle.
     */
    private val progressPath = Path()
    private val progressRegion = Region()
    private var clipRegion = Region()

    /**
     * 圆环的宽度大小
     */
    private var strokeWidth = 0


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress)
        // getDimension returns pixels, and the value is truncated to an Int.
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgress_arc_width, defaultStrokeWidth).toInt()
        typedArray.recycle()

        backgroundPaint.strokeWidth = strokeWidth.toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.style = Paint.Style.STROKE

        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.STROKE
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        progress = valueAnimator.animatedValue as Float
        progressPath.reset()
        // Outer edge from 12 o'clock clockwise for progress*360-1 degrees, then the inner edge
        // back with a negative sweep to the start, closed into a band. Example: progress 0.25
        // gives an outer sweep of 89 degrees and an inner arc starting at 0 degrees sweeping -89.
        progressPath.addArc(viewBounds, -90f, progress * 360 - 1)
        progressPath.arcTo(innerBounds, -90 + progress * 360, 1 - progress * 360)
        progressPath.close()
        progressRegion.setPath(progressPath, clipRegion)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The background ring is drawn first, and the progress arc is skipped when progress is
        // zero or below.
        canvas.drawArc(arcBounds, -90f, 360f, false, backgroundPaint)
        if (progress > 0) {
            canvas.drawArc(arcBounds, -90f, 360 * progress, false, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Inset by half the stroke so the stroke's outer edge touches the view bounds.
        arcBounds.set(
            strokeWidth / 2f,
            strokeWidth / 2f,
            w - strokeWidth / 2f,
            h - strokeWidth / 2f
        )
        val matrix = Matrix()
        matrix.setRotate(-90f, w / 2f, h / 2f)

        paddingBounds = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (w - paddingRight).toFloat(),
            (h - paddingBottom).toFloat()
        )


        viewBounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Inset by a full stroke width, so together with viewBounds it frames the band the stroke
        // covers.
        innerBounds =
            RectF(strokeWidth.toFloat(), strokeWidth.toFloat(), w - strokeWidth.toFloat(), h - strokeWidth.toFloat())
        clipRegion = Region(0, 0, w, h)

        // Builds the segment for the current progress against the new bounds, as onAnimationUpdate
        // does.
        progressPath.addArc(viewBounds, -90f, progress * 360f - 1)
        progressPath.arcTo(innerBounds, -90 + progress * 360f, 1 - progress * 360)
        progressPath.close()
        progressRegion.setPath(progressPath, clipRegion)
    }

    fun setProgress(progress: Float) {
        // Only values above 1 are clamped. targetProgress follows, so a later animated call to the
        // same value is skipped.
        this.progress = if (progress > 1f) 1f else progress
        targetProgress = this.progress
        invalidate()
    }

    fun setProgressBackgroundAlpha(alpha: Float) {
        // alpha is a fraction: 0.5 gives 127. A later setProgressBackgroundColor replaces it,
        // since a color int carries its own alpha, and no redraw is requested here.
        backgroundPaint.alpha = (255 * alpha).toInt()
    }

    fun setProgressBackgroundColor(@ColorInt bgColor: Int) {
        backgroundPaint.color = bgColor
    }

    fun setProgressColor(@ColorInt progressColor: Int) {
        progressPaint.color = progressColor
    }

    fun setProgressWithAnim(progress: Float, duration: Long) {
        // Returns early when the requested value equals the last target.
        if (progress == targetProgress) return
        targetProgress = progress
        if (progress > 1f) targetProgress = 1f
        // Listeners are removed before cancel, so cancelling cannot fire the old end callback and
        // overwrite progress for the new run.
        if (animator != null) {
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            animator?.cancel()
        }
        // Starts from the current progress, so an interrupted run continues from where it was
        // drawn.
        animator = ValueAnimator.ofFloat(this.progress, targetProgress)
        animator?.interpolator = LinearInterpolator()
        animator?.setDuration(duration)?.addUpdateListener { onAnimationUpdate(it) }
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@CircleProgress.progress = targetProgress
            }
        })
        animator?.start()
    }

}
