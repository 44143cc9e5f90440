/*
 * Fades views in and out with 300 ms ValueAnimators that write alpha on each frame, and chains the
 * two to swap a TextView's text between a fade-out and a fade-in.
 */
package com.calvidex.cnframework.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

object HBAnimationUtil {
    fun fadeInAnim(view: View, runnable:Runnable? = null) {
        // Alpha is zeroed before the view is made visible, so it does not flash at full opacity
        // before the first frame.
        view.alpha = 0F
        view.visibility = View.VISIBLE
        ValueAnimator.ofFloat(
            0F,
            1F
        ).apply {
            addUpdateListener{
                view.alpha = it.animatedValue as Float
            }
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runnable?.run()
                }
            })
            duration = 300
        }.start()
    }

    fun fadeOutAnim(view: View, runnable:Runnable? = null) {
        view.alpha = 1F
        ValueAnimator.ofFloat(
            1F,
            0F
        ).apply {
            addUpdateListener{
                view.alpha = it.animatedValue as Float
            }
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE keeps the view's layout space, and the callback runs only after
                    // the view is hidden.
                    view.visibility = View.INVISIBLE
                    runnable?.run()
                }
            })
            duration = 300
        }.start()
    }

    /**
     * The text changes only once the fade-out ends, so the swap itself is never seen; the whole
     * change takes about 600 ms.
     */
    fun textChangeAnim(textView: TextView, string: String) {
        fadeOutAnim(textView, Runnable {
            textView.text = string
            fadeInAnim(textView)
        })
    }
}
