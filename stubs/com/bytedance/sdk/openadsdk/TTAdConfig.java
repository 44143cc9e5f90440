/* Stand-in for the CSJ/Pangle ad SDK with mediation (com.bytedance.sdk.openadsdk), which no Maven registry serves: init settings. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean allowShowNotify;
    public final boolean useMediation;
    public final boolean debug;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        allowShowNotify = b.allowShowNotify;
        useMediation = b.useMediation;
        debug = b.debug;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean allowShowNotify;
        private boolean useMediation;
        private boolean debug;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        public Builder allowShowNotify(boolean allow) { allowShowNotify = allow; return this; }
        public Builder useMediation(boolean use) { useMediation = use; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
