/*
 * Declares an empty annotation with source retention, so the compiler discards it and it has no
 * runtime effect.
 */
package com.dortano.multicriteriasdk.blebooth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BleDataType$BleDataTypeEnum {
}
