/*
 * Checked exception with an optional message, so callers must catch it or declare it.
 */
package com.dortano.multicriteriasdk.blebooth;

public class EasyBleException extends Exception {

    public EasyBleException() {
    }

    public EasyBleException(String message) {
        super(message);
    }
}
