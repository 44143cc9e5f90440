package com.dortano.multicriteriasdk.utils;

/**
 * Marks a class whose fields GsonUtils may read and write (checked by JsonFieldValidator).
 */
public interface JsonInterface {
}
