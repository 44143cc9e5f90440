/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: the request of a native (feed) ad load. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public final GMAdSlotGDTOption gdtOption;
    public final int width;
    public final int height;
    public final boolean muted;
    public final int adCount;

    private GMAdSlotNative(Builder b) {
        gdtOption = b.gdtOption;
        width = b.width;
        height = b.height;
        muted = b.muted;
        adCount = b.adCount;
    }

    public static class Builder {
        private GMAdSlotGDTOption gdtOption;
        private int width;
        private int height;
        private boolean muted = true;
        private int adCount = 1;

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { gdtOption = option; return this; }
        public Builder setImageAdSize(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder setMuted(boolean muted) { this.muted = muted; return this; }
        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }
        public GMAdSlotNative build() { return new GMAdSlotNative(this); }
    }
}
