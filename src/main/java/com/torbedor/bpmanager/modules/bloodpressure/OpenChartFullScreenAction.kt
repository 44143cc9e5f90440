/*
 * Opens the full-screen chart activity from the fragment's main activity using a SingleTopIntent;
 * as a no-argument function it can be passed wherever a () -> Unit callback is expected.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.modules.bloodpressure.chart.BloodPressureChartFullScreenActivity
import com.calvidex.cnframework.common.SingleTopIntent

class OpenChartFullScreenAction(private val fragment: BloodPressureFragment): () -> Unit {
    override fun invoke() {
        BloodPressureFragment.getMainActivity(fragment).startActivity(
            SingleTopIntent(
                BloodPressureFragment.getMainActivity(fragment),
                BloodPressureChartFullScreenActivity::class.java
            )
        )
    }
}
