/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: the request of a banner ad load. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public final int width;
    public final int height;

    private GMAdSlotBanner(Builder b) {
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) { this.width = width; this.height = height; return this; }
        public GMAdSlotBanner build() { return new GMAdSlotBanner(this); }
    }
}
