/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: options for the GDT network inside a GroMore slot. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    private GMAdSlotGDTOption() {
    }

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
