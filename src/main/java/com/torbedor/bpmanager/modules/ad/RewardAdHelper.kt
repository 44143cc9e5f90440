/*
 * Runs a reward-ad unlock flow. showAdUnlockAlert preloads a reward ad for the configured
 * placement and shows an alert whose watch action calls showRewardAd. showRewardAd shows a loading
 * dialog and then the ad. Its listener dismisses the loading dialog on the first ad callback and
 * records whether the reward arrived. When the ad is dismissed, it either runs
 * unlockSuccessListener or shows a failure alert whose watch action restarts the same flow.
 */
package com.torbedor.bpmanager.modules.ad

import android.widget.Toast

import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.calvidex.cnframework.ad.HBRewardAdHelper

import loading.LoadingDialog

import unlock.AdUnlockAlert
import unlock.AdUnlockFailedAlert

object RewardAdHelper {

    fun showAdUnlockAlert(activity: BaseActivity, type: Int, unlockSuccessListener: () -> Unit) {
        HBRewardAdHelper.loadRewardAd(activity, AdConfig.rewardAdPlacement())
        val adUnlockAlert = AdUnlockAlert(activity, type)
        adUnlockAlert.setOnWatchAdListener {
            showRewardAd(activity, type, unlockSuccessListener)
        }
        activity.showDialog(adUnlockAlert)
    }

    fun showRewardAd(activity: BaseActivity, type: Int, unlockSuccessListener: () -> Unit) {
        val dialog = LoadingDialog(activity, activity.getString(R.string.is_loading_reward_ad))
        // Nullable reference lets whichever callback comes first dismiss the dialog, and then
        // drops it so later callbacks skip it.
        var loadingDialog: LoadingDialog? = dialog
        activity.showDialog(dialog)
        HBRewardAdHelper.showRewardAd(activity, AdConfig.rewardAdPlacement(), object : HBRewardAdHelper.AdShowedListener() {

            // Per-call state read by later callbacks: whether the reward was granted and whether
            // the ad appeared.
            private var mIsRewarded = false
            private var adIsShowed = false

            override fun onClicked() {
                loadingDialog?.dismiss()
                loadingDialog = null
            }

            override fun onRewardArrived(isRewarded: Boolean) {
                loadingDialog?.dismiss()
                loadingDialog = null
                mIsRewarded = isRewarded
                // A toast saying the ad failed to load appears only when a negative reward result
                // comes before the ad was shown.
                if (!adIsShowed && !isRewarded) {
                    Toast.makeText(activity, "广告加载失败，请稍后再试", Toast.LENGTH_LONG).show()
                }
            }

            override fun onShowed() {
                loadingDialog?.dismiss()
                loadingDialog = null
                adIsShowed = true
            }

            override fun onDismissed() {
                loadingDialog?.dismiss()
                loadingDialog = null
                // Unlocking depends only on the last reward result. Otherwise the failure alert
                // retries showRewardAd with the same type and listener.
                if (mIsRewarded) {
                    unlockSuccessListener.invoke()
                } else {
                    val unlockedAlert = AdUnlockFailedAlert(activity, type)
                    unlockedAlert.setOnWatchAdListener {
                        showRewardAd(activity, type, unlockSuccessListener)
                    }
                    activity.showDialog(unlockedAlert)
                }
            }
        })
    }

}
