/*
 * Runs the given action when the interstitial ad is dismissed or fails, so the flow continues
 * either way.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import com.calvidex.cnframework.ad.HBInterstitialAdHelper

class AdShowedCallback(private val action: () -> Unit) :
    HBInterstitialAdHelper.AdShowedListener() {
    override fun onDismissed() {
        action()
    }

    override fun onFailed() {
        action()
    }
}
