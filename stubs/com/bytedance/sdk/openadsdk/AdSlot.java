/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): the request of an ad load. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private final String codeId;
    public final int width;
    public final int height;
    public final int orientation;
    public final int adCount;
    public final boolean renderControl;
    public final MediationAdSlot mediationAdSlot;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
        orientation = b.orientation;
        adCount = b.adCount;
        renderControl = b.renderControl;
        mediationAdSlot = b.mediationAdSlot;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private int width;
        private int height;
        private int orientation = TTAdConstant.VERTICAL;
        private int adCount = 1;
        private boolean renderControl;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setImageAcceptedSize(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }
        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }
        public Builder supportRenderControl() { renderControl = true; return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { mediationAdSlot = slot; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
