/* Stand-in for the CSJ/Pangle ad SDK with mediation (com.bytedance.sdk.openadsdk): the mediation side of a loaded ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
