/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: the reward of a rewarded video (never granted here). */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
