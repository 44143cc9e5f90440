/*
 * Holds the surveyor, testing organisation and subject fields as public Strings.
 * ResultUploadRequest inherits them and fills them from PharmacyInfo.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class ResultAgencyInfo implements JsonInterface {
    public String surveyorPhone;
    public String detectOrgName;
    public String detectOrgBusLicense;
    public String name;
    public String sex;
    public String birthday;
    public String uid;

}
