/* Stand-in for the Huawei ads SDK's HiAd facade (com.huawei.openalliance.ad): the stand-in sends no user info, so the switch changes nothing. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public final class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    private HiAd() {
    }

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
    }
}
