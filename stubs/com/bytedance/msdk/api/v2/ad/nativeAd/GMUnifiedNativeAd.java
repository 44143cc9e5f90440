/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK: loader of native ads. A load reports "no ad"
 * through GMNativeAdLoadCallback.onAdLoadedFail.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMUnifiedNativeAd extends TTLoadBase {
    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        // Ignores the slot, which the GroMore SDK builds its request from.
        reportNoAd(callback::onAdLoadedFail);
    }
}
