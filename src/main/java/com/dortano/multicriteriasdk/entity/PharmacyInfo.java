/*
 * Holds details about the inspector, the pharmacy, the patient and the device serial number, all
 * as Strings. When AppConfig.pharmacyInfo refers to one of these, the ResultUploadRequest
 * constructor copies it field by field into the upload. Its deviceSN can override the serial
 * number passed in there.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class PharmacyInfo implements JsonInterface {
    public String inspectorPhone;
    public String pharmacyName;
    public String pharmacyLicenseNumber;
    public String patienHeight;
    public String patienWeight;
    public String patientAge;
    public String patientName;
    public String patientSex;
    public String patientBirthday;
    public String patientPhone;
    /**
     * When non-empty, replaces the sn that ResultUploadRequest received as mySeries. Null or empty
     * leaves that sn in place.
     */
    public String deviceSN;

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }
    /**
     * Copied into surveyorPhone of the upload request.
     */
    public String getInspectorPhone() {
        return inspectorPhone;
    }

    public void setInspectorPhone(String inspectorPhone) {
        this.inspectorPhone = inspectorPhone;
    }

    /**
     * Copied into detectOrgName of the upload request.
     */
    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    /**
     * Copied into detectOrgBusLicense of the upload request.
     */
    public String getPharmacyLicenseNumber() {
        return pharmacyLicenseNumber;
    }

    public void setPharmacyLicenseNumber(String pharmacyLicenseNumber) {
        this.pharmacyLicenseNumber = pharmacyLicenseNumber;
    }

    /**
     * Copied into heightResult, a String field of the upload request.
     */
    public String getPatienHeight() {
        return patienHeight;
    }

    public void setPatienHeight(String patienHeight) {
        this.patienHeight = patienHeight;
    }

    /**
     * Copied into weightResult of the upload request.
     */
    public String getPatienWeight() {
        return patienWeight;
    }

    public void setPatienWeight(String patienWeight) {
        this.patienWeight = patienWeight;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    /**
     * Copied into the upload's uid field.
     */
    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }
}
