/*
 * Stand-in for the Huawei ads SDK (com.huawei.hms.ads): a banner ad view. A plain FrameLayout so layouts
 * holding it inflate; loadAd finds no ad, so the view stays empty.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize bannerAdSize;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAdId() { return adId; }

    public void setAdId(String adId) { this.adId = adId; }

    public BannerAdSize getBannerAdSize() { return bannerAdSize; }

    public void setBannerAdSize(BannerAdSize size) { bannerAdSize = size; }

    /**
     * The interval is ignored here, unlike the Huawei SDK, where it sets how often the banner
     * reloads.
     */
    public void setBannerRefresh(long seconds) { }

    public void loadAd(AdParam param) {
        removeAllViews();
    }

    public void destroy() {
        removeAllViews();
    }
}
