/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): constants. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
