/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK: one loaded native ad. The stand-in's loads never
 * fill, so no instance is ever handed out; the type is here for the app's ad cache.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public interface GMNativeAd {
    boolean hasDislike();

    void setDislikeCallback(Activity activity, GMDislikeCallback callback);

    void setNativeAdListener(GMNativeExpressAdListener listener);

    void render();

    View getExpressView();

    void destroy();
}
