/*
 * Starts the chart settings activity with a SingleTopIntent built on the fragment's main activity;
 * implementing () -> Unit lets it serve directly as a plain callback.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import com.torbedor.bpmanager.modules.bloodpressure.chart.BloodPressureChartSettingsActivity
import com.calvidex.cnframework.common.SingleTopIntent

class OpenChartSettingsAction(private val fragment: BloodPressureFragment): () -> Unit {
    override fun invoke() {
        BloodPressureFragment.getMainActivity(fragment).startActivity(
            SingleTopIntent(
                BloodPressureFragment.getMainActivity(fragment),
                BloodPressureChartSettingsActivity::class.java
            )
        )
    }
}
