/*
 * Pairs a four-digit sample-type code with a Chinese description and can be passed through a
 * Parcel. The String constructor stores the code and calls resolveDescription, which maps the
 * fourteen known codes to labels. The Parcel constructor instead restores both fields as
 * writeToParcel wrote them, without resolving again.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SampleType implements Parcelable {

    public String desc;
    public String value;

    public String getDescription() {
        return desc;
    }

    public final void setDescription(String desc) {
        this.desc = desc;
    }

    /**
     * type must be non-null, because a switch on a null String throws NullPointerException.
     */
    public SampleType(@SampleTypeEnum String type) {
        this.value = type;
        resolveDescription();
    }

    /**
     * It is final, so calling it from the constructor cannot reach an overriding subclass method.
     * With no default case, an unknown code leaves desc unchanged, which is null on a fresh
     * object.
     */
    public final void resolveDescription() {
        switch (value) {
            case "0001":
                setDescription("血糖");
                break;
            case "0002":
                setDescription("血糖质控液");
                break;
            case "0003":
                setDescription("血酮");
                break;
            case "0004":
                setDescription("血酮质控液");
                break;
            case "0005":
                setDescription("尿酸");
                break;
            case "0006":
                setDescription("尿酸质控液");
                break;
            case "0007":
                setDescription("糖化血红蛋白");
                break;
            case "0008":
                setDescription("糖化血红蛋白质控液");
                break;
            case "0009":
                setDescription("尿液");
                break;
            case "0010":
                setDescription("肌酐");
                break;
            case "0011":
                setDescription("肌酐质控液");
                break;
            case "0012":
                setDescription("血红蛋白");
                break;
            case "0013":
                setDescription("血红蛋白质控液");
                break;
            case "9999":
                setDescription("其他");
                break;
        }
    }

    @Override
    public String toString() {
        return "SampleType{" +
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
        // desc is written before value, and the Parcel constructor must read them in the same
        // order.
        dest.writeString(this.desc);
        dest.writeString(this.value);
    }

    /**
     * Takes desc from the parcel as written, so a label set through setDescription survives even
     * if it differs from the one the code would resolve to.
     */
    public SampleType(Parcel in) {
        this.desc = in.readString();
        this.value = in.readString();
    }

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor and sizes
     * arrays for typed reads.
     */
    public static final Creator<SampleType> CREATOR = new Creator<SampleType>() {
        @Override
        public SampleType createFromParcel(Parcel source) {
            return new SampleType(source);
        }

        @Override
        public SampleType[] newArray(int size) {
            return new SampleType[size];
        }
    };


    // 样本类型：
//    0001 血糖
//    0002 血糖质控液
//    0003 血酮
//    0004 血酮质控液
//    0005 尿酸
//    0006 尿酸质控液
//    0007. 糖化血红蛋白
//    0008. 糖化血红蛋白质控液
//    0009 尿液
//    0010 肌酐
//    0011 肌酐质控液
//    0012 血红蛋白
//    0013 血红蛋白质控液
//    9999 其他


    @Retention(RetentionPolicy.SOURCE)
    public @interface SampleTypeEnum {
    }
}
