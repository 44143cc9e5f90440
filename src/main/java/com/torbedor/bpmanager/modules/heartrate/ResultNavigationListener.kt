/*
 * When the watched animation ends, opens the heart rate result screen carrying the record under
 * "EXTRA_HEART_RATE_RECORD".
 */
package com.torbedor.bpmanager.modules.heartrate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.calvidex.cnframework.common.SingleTopIntent

class ResultNavigationListener(
    private val activity: HeartRateAddActivity,
    private val record: HeartRateRecord
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.startActivity(
            SingleTopIntent(activity, HeartRateResultActivity::class.java)
                .putExtra("EXTRA_HEART_RATE_RECORD", record)
        )
        // Finishing the add screen keeps Back from returning to it.
        activity.finish()
    }
}
