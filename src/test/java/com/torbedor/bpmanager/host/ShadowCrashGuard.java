/*
 * Replaces CrashGuard's installForMainLooper with an empty body wherever Robolectric applies this
 * shadow. The call then returns at once and sets nothing up.
 */
package com.torbedor.bpmanager.host;

import com.calvidex.cnframework.CrashGuard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host only: the main thread is the test thread, so CrashGuard's nested Looper.loop()
 * on it would never return. Under the host the guard is not installed; nothing else changes.
 */
@Implements(CrashGuard.class)
public class ShadowCrashGuard {
    @Implementation
    public void installForMainLooper() {
    }
}
