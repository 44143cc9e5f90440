/*
 * Three function objects for the chart menu, each holding the fragment and acting on it when
 * invoked. Two open chart activities through SingleTopIntent, and the third shares the chart
 * layout as an image.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import charts.ChartShareHelper
import com.calvidex.cnframework.common.SingleTopIntent
import com.torbedor.bpmanager.modules.bloodsugar.chart.BloodSugarChartFullScreenActivity
import com.torbedor.bpmanager.modules.bloodsugar.chart.BloodSugarChartSettingsActivity

/** Chart menu: chart settings. */
internal class BloodSugarFragmentOnViewCreatedClosure4x1(private val fragment: BloodSugarFragment) : () -> Unit {
    override fun invoke() = fragment.startActivity(SingleTopIntent(fragment.activity, BloodSugarChartSettingsActivity::class.java))
}

/** Chart menu: the chart full screen. */
internal class BloodSugarFragmentOnViewCreatedClosure4x2(private val fragment: BloodSugarFragment) : () -> Unit {
    override fun invoke() = fragment.startActivity(SingleTopIntent(fragment.activity, BloodSugarChartFullScreenActivity::class.java))
}

/** Chart menu: share a picture of the chart, without its menu icon. */
internal class BloodSugarFragmentOnViewCreatedClosure4x3(private val fragment: BloodSugarFragment) : () -> Unit {
    override fun invoke() {
        // With the view gone the binding is null, and the share is skipped.
        val binding = fragment.binding ?: return
        // chartLayout is the view captured; the views in the list are kept out of the picture.
        ChartShareHelper.shareChart(fragment.activity, binding.chartLayout, listOf(binding.chartMenu))
    }
}
