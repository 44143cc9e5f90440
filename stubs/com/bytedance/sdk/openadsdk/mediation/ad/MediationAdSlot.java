/* Stand-in for the CSJ/Pangle ad SDK with mediation (com.bytedance.sdk.openadsdk): mediation settings of an AdSlot. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public final boolean muted;

    private MediationAdSlot(boolean muted) {
        this.muted = muted;
    }

    public static class Builder {
        private boolean muted = true;

        public Builder setMuted(boolean muted) { this.muted = muted; return this; }
        public MediationAdSlot build() { return new MediationAdSlot(muted); }
    }
}
