/*
 * On a true alert answer, opens the remove-ads screen and logs an analytics event; a false answer
 * does nothing.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity
import com.calvidex.cnframework.analytics.HBAnalytics

internal class MineFragmentOnViewCreatedAlertClosure16x1(val fragment: MineFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val activity = fragment.activity

            // The same "add_family" tag goes to the screen and to the event below, so both name
            // one entry point.
            RemoveAdsActivity.start2(activity, "add_family")
            HBAnalytics.logEvent(activity, "settings_fragment", "add_family", "remove_ad")
        }
    }
}
