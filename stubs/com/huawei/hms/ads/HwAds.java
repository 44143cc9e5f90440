/* Stand-in for the Huawei ads SDK (com.huawei.hms.ads), which no Maven registry serves: init succeeds (there is nothing to set up). */
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private HwAds() {
    }

    public static void init(Context context) {
    }
}
