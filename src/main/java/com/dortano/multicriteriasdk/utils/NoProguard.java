package com.dortano.multicriteriasdk.utils;

/**
 * Marks a class whose names must survive code shrinking.
 */
public interface NoProguard {
}
