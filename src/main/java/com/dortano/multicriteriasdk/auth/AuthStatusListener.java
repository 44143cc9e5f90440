/*
 * Single-method callback that hands an authorisation result, as an AuthStatus, to whoever
 * implements it.
 */
package com.dortano.multicriteriasdk.auth;

import com.dortano.multicriteriasdk.utils.AuthStatus;

/**
 * Receives the outcome of an SDK authorisation request.
 */
public interface AuthStatusListener {
    void onAuthStatus(AuthStatus authStatus);
}
