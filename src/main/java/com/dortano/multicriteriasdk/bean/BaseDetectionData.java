/*
 * Parcelable holder for one driver measurement, so it can be passed in an Intent or Bundle between
 * components, while the same public fields are also read and written as JSON through
 * JsonInterface. A Parcel round trip goes through writeToParcel, then CREATOR.createFromParcel,
 * which calls the Parcel constructor. Both sides handle code, msg and data as strings in that one
 * order.
 */
package com.dortano.multicriteriasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/**
 * One measurement broadcast from a driver: the result code ("04" current value, "05" history,
 * "02" error, ...), its message, and the DeviceDetectionData as JSON in data.
 */
public class BaseDetectionData implements Parcelable, JsonInterface {
    public String code;
    public String msg;
    public String data;

    public BaseDetectionData() {
    }

    /**
     * Reads the three strings back in the order writeToParcel wrote them. A Parcel carries no
     * field names, so swapping two reads would put, say, the msg text into code.
     */
    public BaseDetectionData(Parcel in) {
        this.code = in.readString();
        this.msg = in.readString();
        this.data = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static final Creator<BaseDetectionData> CREATOR = new Creator<BaseDetectionData>() {
        @Override
        public BaseDetectionData createFromParcel(Parcel source) {
            return new BaseDetectionData(source);
        }

        @Override
        public BaseDetectionData[] newArray(int size) {
            return new BaseDetectionData[size];
        }
    };

    /**
     * 0 because only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for the Parcel constructor. writeString accepts null, so an unset
     * field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.data);
    }

    @Override
    public String toString() {
        return "BaseDetectionData{code='" + code + "', msg='" + msg + "', data=" + data + '}';
    }
}
