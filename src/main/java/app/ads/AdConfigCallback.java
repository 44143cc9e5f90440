/*
 * Implements the GroMore settings-config callback as one shared instance whose configLoad does
 * nothing.
 */
package app.ads;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * 广告配置回调
 */
public final class AdConfigCallback implements GMSettingConfigCallback {
    public static final AdConfigCallback instance = new AdConfigCallback();

    @Override
    public final void configLoad() {
    }

}
