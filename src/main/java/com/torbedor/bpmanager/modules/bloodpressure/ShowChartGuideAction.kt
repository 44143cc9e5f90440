package com.torbedor.bpmanager.modules.bloodpressure

import charts.ChartShareHelper

class ShowChartGuideAction(val fragment: BloodPressureFragment): () -> Unit {
    override fun invoke() {
        // A null binding skips the share. The later binding!! relies on this check.
        val view = fragment.binding?.chartLayout ?: return


        ChartShareHelper.shareChart(BloodPressureFragment.getMainActivity(fragment), view, listOf(fragment.binding!!.chartMenu))
    }
}
