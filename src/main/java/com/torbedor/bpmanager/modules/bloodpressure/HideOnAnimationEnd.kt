/*
 * Hides the range-setting activity's mask view once an animation ends, reaching into its binding
 * directly; the other three callbacks are left empty.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.animation.Animator
import android.view.View

class HideOnAnimationEnd(private val activity: BloodPressureRangeSettingActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.maskView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
