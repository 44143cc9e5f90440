/* Stand-in for the Huawei ads SDK (com.huawei.hms.ads): the reward of a rewarded ad (never granted here). */
package com.huawei.hms.ads.reward;

public interface Reward {
}
