/*
 * Plain pair of a code and a message, filled by the constructor. Both fields stay public and
 * writable, and toString renders both.
 */
package com.dortano.multicriteriasdk.utils;

/**
 * The outcome of an SDK authorisation: code 10000 means authorised, any other code is the
 * server's or the network's error code.
 */
public class AuthStatus {
    public int code;
    public String msg;

    public AuthStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AuthStatus{code=" + code + ", msg='" + msg + "'}";
    }
}
