/* Stand-in for the Huawei ads SDK (com.huawei.hms.ads): result of a rewarded ad load. */
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
