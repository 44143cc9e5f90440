package com.torbedor.bpmanager.modules.ad

import android.content.DialogInterface

import com.airbnb.lottie.LottieAnimationView

/**
 * Used as a dialog dismiss callback: stops the held Lottie animation.
 */
internal class RemoveAdsBackAlertDismissListener(private val lottieView: LottieAnimationView) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        lottieView.cancelAnimation()
    }

}
