/*
 * Runs the callback when an interstitial ad is dismissed or fails, so the caller continues in both
 * cases.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import com.calvidex.cnframework.ad.HBInterstitialAdHelper

class AdDismissListener(
    private val callback: () -> Unit
) : HBInterstitialAdHelper.AdShowedListener() {
    override fun onDismissed() {
        callback.invoke()
    }

    override fun onFailed() {
        callback.invoke()
    }
}
