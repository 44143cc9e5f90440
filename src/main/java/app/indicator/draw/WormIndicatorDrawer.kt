/*
 * Draws a row of page-indicator dots and then overlays the selected dot according to
 * options.animationType: a sliding dot (0 and 2), a stretching worm (3), a shrink-and-grow swap
 * (4) or a colour cross-fade (5). All positions come from options.currentPosition and
 * options.progress, with consecutive dots spaced radius + spacing apart starting at size / 2.
 * Every shape is shifted by 3 on both axes, and desiredWidth reserves room for that shift.
 */
package app.indicator.draw

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.option.IndicatorOptions

class WormIndicatorDrawer(options: IndicatorOptions) : IndicatorDrawer(options) {

    private val rectF = RectF()

    override fun draw(canvas: Canvas) {
        val options = options
        val count = options.count
        // With zero or one page nothing is drawn, not even the unselected dots.
        if (count <= 1) return

        val radius = options.radius
        paint.color = options.unselectedColor

        for (i in 0 until count) {
            // Example: size 10, radius 8, spacing 4 puts centres at 5, 17, 29 before the 3-unit
            // shift.
            val cx = size / 2.0f + i * (options.radius + options.spacing)
            val cy = size / 2.0f
            canvas.drawCircle(cx + 3, cy + 3, radius / 2.0f, paint)
        }

        paint.color = options.selectedColor
        when (options.animationType) {
            0, 2 -> {
                val position = options.currentPosition
                val start = size / 2.0f + position * (options.radius + options.spacing)
                // The modulo sends the last position's target back to index 0, e.g. count 3,
                // position 2 gives end = size / 2, so the dot slides back to the first place.
                val end = size / 2.0f + (position + 1) % options.count * (options.radius + options.spacing)
                val positionOffset = options.progress
                val center = start + (end - start) * positionOffset
                val baseCenter = size / 2.0f
                val radiusSelected = options.selectedRadius / 2.0f
                canvas.drawCircle(center + 3, baseCenter + 3, radiusSelected, paint)
            }
            3 -> {
                val seperated = options.radius + options.spacing
                val positionOffsetWorm = options.progress
                val position = options.currentPosition
                val start = size / 2.0f + position * seperated
                // The left edge stays put for progress up to 0.5, then catches up at twice the
                // rate: progress 0.75 moves it by half a spacing.
                val rectLeft = start + (positionOffsetWorm - 0.5f).times(seperated).times(2f).coerceAtLeast(0f) - options.radius / 2.0f + 3
                // The right edge reaches the next dot by progress 0.5 and then stops; progress
                // 0.25 stretches it by half a spacing.
                val rectRight = start + (positionOffsetWorm * seperated).times(2f).coerceAtMost(seperated) + options.radius / 2.0f + 3
                val rectTop = 3.0f
                // Height equals radius, and the corner radius equals radius, so the ends are round
                // like the dots, whose diameter is also radius.
                val rectBottom = rectTop + radius
                rectF.set(rectLeft, rectTop, rectRight, rectBottom)
                canvas.drawRoundRect(rectF, radius, radius, paint)
            }
            4 -> {
                val positionSlide = options.currentPosition
                val progress = options.progress
                val baseX = size / 2.0f + positionSlide * (options.radius + options.spacing)
                // The current dot fades towards the unselected colour and shrinks from
                // selectedRadius / 2 to radius / 2; at progress 1 it is not drawn at all.
                if (progress < 1) {
                    val argbEvaluatorVal = argbEvaluator?.evaluate(progress, options.selectedColor, options.unselectedColor)
                    paint.color = argbEvaluatorVal as Int
                    val start = options.selectedRadius / 2.0f
                    val end = options.radius / 2.0f
                    canvas.drawCircle(baseX + 3, size / 2.0f + 3, start - (start - end) * progress, paint)
                }
                val posX: Float
                val radiusRight: Float
                // On the last page the growing dot is the first one at size / 2, and its radius
                // runs from strokeWidth / 2 up to size / 2.
                if (positionSlide == options.count - 1) {
                    val argbEvaluatorVal2 = argbEvaluator?.evaluate(progress, options.unselectedColor, options.selectedColor)
                    paint.color = argbEvaluatorVal2 as Int
                    posX = size / 2.0f
                    radiusRight = strokeWidth / 2.0f + (size / 2.0f - strokeWidth / 2.0f) * progress
                } else {
                    // With no progress yet, only the current dot is drawn on this path.
                    if (!(progress > 0)) return
                    val argbEvaluatorVal3 = argbEvaluator?.evaluate(progress, options.unselectedColor, options.selectedColor)
                    paint.color = argbEvaluatorVal3 as Int
                    posX = baseX + options.spacing + options.radius
                    radiusRight = options.radius / 2.0f + (options.selectedRadius / 2.0f - options.radius / 2.0f) * progress
                }
                canvas.drawCircle(posX + 3, size / 2.0f + 3, radiusRight, paint)
            }
            5 -> {
                val positionColor = options.currentPosition
                val progress = options.progress
                val baseX = size / 2.0f + positionColor * (options.radius + options.spacing)
                val argbEvaluatorVal = argbEvaluator?.evaluate(progress, options.selectedColor, options.unselectedColor)
                paint.color = argbEvaluatorVal as Int
                canvas.drawCircle(baseX + 3, size / 2.0f + 3, options.radius / 2.0f, paint)
                // The inverted fraction gives the next dot the unselected colour at progress 0 and
                // the selected colour at progress 1, mirroring the current dot.
                val argbEvaluatorVal2 = argbEvaluator?.evaluate(1 - progress, options.selectedColor, options.unselectedColor)
                paint.color = argbEvaluatorVal2 as Int
                // 最后一个位置时下一个圆回到第一个位置
                val nextX = if (positionColor == options.count - 1) {
                    size / 2.0f
                } else {
                    baseX + options.spacing + options.radius
                }
                canvas.drawCircle(nextX + 3, size / 2.0f + 3, options.selectedRadius / 2.0f, paint)
            }
            else -> {}
        }
    }

    /**
     * The extra 6 covers the 3-unit offset applied to every shape.
     */
    override val desiredWidth: Int
        get() = size.toInt() + 6
}
