/*
 * Scales the remove_ads_price TextView in RemoveAdsActivity uniformly, using the animator's Float
 * value for both axes on each update.
 */
package app.removead.animation

import android.animation.ValueAnimator
import android.widget.TextView
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity

/**
 * 按动画值同步缩放 RemoveAdsActivity 中价格文本的监听器
 */
class RemoveAdsPulseListener(
    private val activity: RemoveAdsActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(activity) {
            // Both axes read the same animated value, so the aspect ratio is kept; a missing view
            // makes !! throw.
            findViewById<TextView>(R.id.remove_ads_price)!!.scaleX = animation.animatedValue as Float
            findViewById<TextView>(R.id.remove_ads_price)!!.scaleY = animation.animatedValue as Float
        }
    }
}
