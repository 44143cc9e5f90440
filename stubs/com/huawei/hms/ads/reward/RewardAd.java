/*
 * Stand-in for the Huawei ads SDK (com.huawei.hms.ads): a rewarded ad. loadAd reports "no ad"
 * (RewardAdLoadListener.onRewardAdFailedToLoad with AdParam.ErrorCode.NO_AD); nothing is ever shown.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardAdFailedToLoad(AdParam.ErrorCode.NO_AD));
    }

    /** Never reached with a loaded ad: a show without one fails. */
    public void show(Activity activity, RewardAdStatusListener listener) {
        listener.onRewardAdFailedToShow(AdParam.ErrorCode.NO_AD);
    }
}
