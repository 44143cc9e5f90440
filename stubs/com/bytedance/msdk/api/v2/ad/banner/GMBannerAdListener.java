/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: events of a banner ad on screen. */
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClosed();
}
