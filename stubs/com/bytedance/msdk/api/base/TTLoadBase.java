/*
 * Stand-in for the GroMore (com.bytedance.msdk) ad SDK: base of its ad objects. The stand-in has no ad
 * network behind it, so each load is answered (on the main thread, as the SDK answers) by the caller's
 * failure callback with AdError.ERROR_CODE_NO_AD; the attempt is kept in getAdLoadInfoList().
 */
package com.bytedance.msdk.api.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class TTLoadBase {
    protected final Context context;
    protected final String adUnitId;
    private final List<String> adLoadInfoList = new ArrayList<>();

    protected TTLoadBase(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Answers a load with "no ad": the failure callback runs on the main thread. */
    protected void reportNoAd(Consumer<AdError> failureCallback) {
        AdError error = AdError.noAd(adUnitId);
        adLoadInfoList.add(error.toString());
        new Handler(Looper.getMainLooper()).post(() -> failureCallback.accept(error));
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() { return new ArrayList<>(); }

    /** No ad was ever filled, so there is no best eCPM. */
    public GMAdEcpmInfo getBestEcpm() { return null; }

    public List<GMAdEcpmInfo> getCacheList() { return new ArrayList<>(); }

    public int getAdNetworkPlatformId() { return 0; }

    public String getAdNetworkRitId() { return null; }

    public String getPreEcpm() { return null; }

    public List<String> getAdLoadInfoList() { return adLoadInfoList; }

    public void destroy() {
    }
}
