/*
 * Represents one measured indicator as three Strings: value, result and unit, each with a getter
 * and setter. IndicatorResultsInfo holds one of these per indicator and leaves it null when the
 * indicator is absent.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class ResutInfo implements JsonInterface {

    /**
     * Stored as text, exactly as set; nothing here parses it as a number.
     */
    public String value;
    public String result;
    public String unit;

    public String getResult() {
        return result;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
