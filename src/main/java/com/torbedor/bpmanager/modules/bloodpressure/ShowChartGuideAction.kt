package com.torbedor.bpmanager.modules.bloodpressure

import share.ChartShareHelper

class ShowChartGuideAction(val fragment: BloodPressureFragment): () -> Unit {
    override fun invoke() {
        // A null binding skips the guide. The later binding!! relies on this check.
        val view = fragment.binding?.chartLayout ?: return


        ChartShareHelper.showGuide(BloodPressureFragment.getMainActivity(fragment), view, listOf(fragment.binding!!.chartMenu))
    }
}
