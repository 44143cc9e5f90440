package com.torbedor.bpmanager

import com.calvidex.cnframework.HBApplication

/**
 * Ad slot ids of the later version's screens: the GroMore id or the Huawei id, as the app config
 * chooses the ad source.
 */
object AdConfig {

    /**
     * The banner slot (knowledge article screen).
     */
    fun adId(): String =
        if (HBApplication.config.adGroMoreEnable) "YOUR_GROMORE_BANNER_ID" else "YOUR_HUAWEI_BANNER_ID"

    /** The interstitial slot (after a reading is added). */
    fun interstitialAdId(): String =
        if (HBApplication.config.adGroMoreEnable) "YOUR_GROMORE_INTERSTITIAL_ID" else "YOUR_HUAWEI_INTERSTITIAL_ID"

    /** The express (feed) ad slot (add and measure screens). */
    fun expressAdPlacementId(): String =
        if (HBApplication.config.adGroMoreEnable) "YOUR_GROMORE_EXPRESS_ID" else "YOUR_HUAWEI_EXPRESS_ID"

    /** The reward-video slot (unlocking a locked article). */
    fun rewardAdPlacement(): String =
        if (HBApplication.config.adGroMoreEnable) "YOUR_GROMORE_REWARD_ID" else "YOUR_HUAWEI_REWARD_ID"
}
