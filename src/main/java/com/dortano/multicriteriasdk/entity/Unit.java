/*
 * Pairs a two-character unit code with its printable unit label, such as "55" with mg/dL, and
 * carries the pair as a Parcelable. Building a Unit from a code resolves the label through
 * initUnit. The Parcel constructor restores a stored pair as written and does not check it.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.utils.NoProguard;

public class Unit implements Parcelable, NoProguard {

    /**
     * 单位:mmol/L
     */
    public static final String INDEX_1_MMOL_L = "00";
    /**
     * 单位:μmol/L
     */
    public static final String INDEX_2_UMOL_L = "11";
    /**
     * 单位:mg/dL
     */
    public static final String INDEX_3_MG_DL = "55";
    /**
     * 单位:mmol/mol
     */
    public static final String INDEX_4_MMOL_MOL = "77";
    /**
     * 单位:%
     */
    public static final String INDEX_5_PERCENT = "FF";
    /**
     * 单位:mmHg
     */
    public static final String INDEX_6_MM_HG = "88";
    /**
     * 单位:g/L
     */
    public static final String INDEX_7_G_L = "22";
    /**
     * 单位:mg/L
     */
    public static final String INDEX_8_MG_L = "33";
    /**
     * 单位:mg/g
     */
    public static final String INDEX_9_MG_G = "99";
    /**
     * 单位:mg/mol
     */
    public static final String INDEX_10_MG_MOL = "66";
    /**
     * 单位:mg/ml
     */
    public static final String INDEX_11_MG_ML = "EE";

    /**
     * desc is the display label and value is the code; init keeps the two in step.
     */
    public String desc;
    public String value;

    public Unit(Parcel in) {
        desc = in.readString();
        value = in.readString();
    }

    /**
     * value must not be null, because switching on a null String throws NullPointerException
     * inside initUnit.
     */
    public Unit(String value) {
        this.value = value;
        initUnit();
    }

    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Matches value exactly and case-sensitively. Because default sits before the first case and
     * falls through, any unknown code becomes mmol/L and value is rewritten to "00". For example
     * Unit("55") gives mg/dL, while Unit("ff") or Unit("12") gives value "00" with desc mmol/L.
     */
    public void initUnit() {
        switch (value) {
            default:
            case INDEX_1_MMOL_L:
                init(INDEX_1_MMOL_L, "mmol/L");
                break;
            case INDEX_2_UMOL_L:
                init(INDEX_2_UMOL_L, "μmol/L");
                break;
            case INDEX_3_MG_DL:
                init(INDEX_3_MG_DL, "mg/dL");
                break;
            case INDEX_4_MMOL_MOL:
                init(INDEX_4_MMOL_MOL, "mmol/mol");
                break;
            case INDEX_5_PERCENT:
                init(INDEX_5_PERCENT, "%");
                break;
            case INDEX_6_MM_HG:
                init(INDEX_6_MM_HG, "mmHg");
                break;
            case INDEX_7_G_L:
                init(INDEX_7_G_L, "g/L");
                break;
            case INDEX_8_MG_L:
                init(INDEX_8_MG_L, "mg/L");
                break;
            case INDEX_9_MG_G:
                init(INDEX_9_MG_G, "mg/g");
                break;
            case INDEX_10_MG_MOL:
                init(INDEX_10_MG_MOL, "mg/mol");
                break;
            case INDEX_11_MG_ML:
                init(INDEX_11_MG_ML, "mg/ml");
                break;
        }
    }

    /**
     * Sets both halves together and does not check that desc matches value.
     */
    public void init(String value, String desc) {
        this.desc = desc;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // desc is written before value, the order the Parcel constructor reads them back.
        dest.writeString(desc);
        dest.writeString(value);
    }
}
