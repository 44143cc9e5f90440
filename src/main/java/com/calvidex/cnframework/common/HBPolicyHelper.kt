/*
 * Stores the policy-agreement flag as a boolean in HBMMKV. When nothing has been stored yet, it
 * reads as false.
 */
package com.calvidex.cnframework.common

import com.calvidex.cnframework.mmkv.HBMMKV

object HBPolicyHelper {
    private const val MMKV_HAS_AGREE_POLICY = "MMKV_HAS_AGREED_POLICY"

    var agreedPolicy: Boolean
        get() = HBMMKV.getBoolean(MMKV_HAS_AGREE_POLICY, false)
        set(value) {
            HBMMKV.putBoolean(MMKV_HAS_AGREE_POLICY, value)
        }
}
