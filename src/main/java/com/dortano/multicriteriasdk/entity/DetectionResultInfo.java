/*
 * Holds one nullable ResutInfo slot per indicator, filled through the setters or directly, and
 * then serialised as a whole. Wherever names are mapped field for field, the field names double as
 * the JSON keys, so their exact spelling and case, such as HbA1c or SPO2, must match what the
 * receiver expects. An indicator that is never set stays null, so a reading that carries only BP
 * leaves the other sixteen fields empty.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/**
 * The indicator values of one upload (ResultUploadRequest.indexData), each as value and unit.
 */
public class DetectionResultInfo implements JsonInterface {
    public ResutInfo WEIGHT;
    public ResutInfo HEIGHT;
    public ResutInfo FER;
    public ResutInfo SPO2;
    public ResutInfo P;
    public ResutInfo HbA1c;
    public ResutInfo CHOL;
    public ResutInfo TG;
    public ResutInfo HDLC;
    public ResutInfo LDLC;
    public ResutInfo TCHDLC;
    public ResutInfo LDLCHDLC;
    public ResutInfo NONHDLC;
    public ResutInfo GLU;
    public ResutInfo UA;
    public ResutInfo KET;
    public ResutInfo BP;

    /**
     * The setters only assign. No value or unit is checked, and passing null clears the indicator.
     */
    public void setWEIGHT(ResutInfo wEIGHT) {
        this.WEIGHT = wEIGHT;
    }

    public void setHEIGHT(ResutInfo hEIGHT) {
        this.HEIGHT = hEIGHT;
    }

    public void setFER(ResutInfo fER) {
        this.FER = fER;
    }

    public void setSPO2(ResutInfo sPO2) {
        this.SPO2 = sPO2;
    }

    public void setP(ResutInfo p) {
        this.P = p;
    }

    public void setHbA1c(ResutInfo hbA1c) {
        this.HbA1c = hbA1c;
    }

    public void setCHOL(ResutInfo cHOL) {
        this.CHOL = cHOL;
    }

    public void setTG(ResutInfo tG) {
        this.TG = tG;
    }

    public void setHDLC(ResutInfo hDLC) {
        this.HDLC = hDLC;
    }

    public void setLDLC(ResutInfo lDLC) {
        this.LDLC = lDLC;
    }

    public void setTCHDLC(ResutInfo tCHDLC) {
        this.TCHDLC = tCHDLC;
    }

    public void setLDLCHDLC(ResutInfo lDLCHDLC) {
        this.LDLCHDLC = lDLCHDLC;
    }

    public void setNONHDLC(ResutInfo nONHDLC) {
        this.NONHDLC = nONHDLC;
    }

    public void setGLU(ResutInfo gLU) {
        this.GLU = gLU;
    }

    public void setUA(ResutInfo uA) {
        this.UA = uA;
    }

    public void setKET(ResutInfo kET) {
        this.KET = kET;
    }

    public void setBP(ResutInfo bP) {
        this.BP = bP;
    }
}
