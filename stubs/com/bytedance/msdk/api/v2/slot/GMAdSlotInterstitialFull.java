/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: the request of a full-screen interstitial load. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    public final GMAdSlotGDTOption gdtOption;
    public final boolean muted;
    public final float volume;
    public final String userId;
    public final int orientation;

    private GMAdSlotInterstitialFull(Builder b) {
        gdtOption = b.gdtOption;
        muted = b.muted;
        volume = b.volume;
        userId = b.userId;
        orientation = b.orientation;
    }

    public static class Builder {
        private GMAdSlotGDTOption gdtOption;
        private boolean muted = true;
        private float volume;
        private String userId;
        private int orientation = 1;

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { gdtOption = option; return this; }
        public Builder setMuted(boolean muted) { this.muted = muted; return this; }
        public Builder setVolume(float volume) { this.volume = volume; return this; }
        public Builder setUserID(String userId) { this.userId = userId; return this; }
        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }
        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(this); }
    }
}
