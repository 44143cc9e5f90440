/* Stand-in for the CSJ/Pangle ad SDK with mediation (com.bytedance.sdk.openadsdk): the eCPM of a shown ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}
