/*
 * Generic wrapper over one measurement payload, where T names the expected IndicatorResultsInfo
 * subtype while the stored field keeps the base type. Callers set values through the setters but
 * read most of them straight from the public fields, since only testTime and result have getters.
 * Counters, serial numbers and the temperature are all kept as strings, so nothing here parses a
 * number or checks a range.
 */
package com.dortano.multicriteriasdk.bean;

import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.utils.JsonInterface;

/**
 * The payload of a measurement (BaseDetectionData.data as JSON): test time, indicator values,
 * error text and history counters. The result field has the concrete type so that
 * JsonFieldValidator and Gson can read it.
 */
public class DeviceDetectionData<T extends IndicatorResultsInfo> implements JsonInterface {
    public String testTime;
    public IndicatorResultsInfo result;
    public String type;
    public String errorMsg;
    public String errorCode;
    public String totalNumber;
    public String currentNumber;
    public String temperature;
    public String processData;
    public String startSerialNumber;
    public String endSerialNumber;

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    /**
     * The cast to T is erased at runtime, so it never fails here. A result of another
     * IndicatorResultsInfo subtype surfaces as a ClassCastException only where the caller first
     * uses it as T.
     */
    @SuppressWarnings("unchecked")
    public T getResult() {
        return (T) result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setCurrentNumber(String currentNumber) {
        this.currentNumber = currentNumber;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setProcessData(String processData) {
        this.processData = processData;
    }

    public void setStartSerialNumber(String startSerialNumber) {
        this.startSerialNumber = startSerialNumber;
    }

    public void setEndSerialNumber(String endSerialNumber) {
        this.endSerialNumber = endSerialNumber;
    }
}
