/*
 * Holds one device status report that can cross process boundaries: an optional DetectionStateEnum
 * plus a Bundle of extra values. writeToParcel and the Parcel constructor must read and write in
 * the same order: an int first, then the bundle. The int is the enum constant's ordinal (position
 * in the enum), not its status code, or -1 for no status.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DeviceDetectionState implements Parcelable {
    /**
     * May be null; a null status is written to the parcel as -1 and read back as null.
     */
    public DetectionStateEnum status;
    /**
     * Starts as an empty Bundle, but the Parcel constructor replaces it with whatever readBundle
     * returns.
     */
    public Bundle extraData = new Bundle();

    public DeviceDetectionState() {
    }

    /**
     * Each constant pairs a device status code with a display text. The codes skip 0x07, so code
     * and ordinal differ: STATE_SHUTDOWN has code 0x08 but ordinal 6. Parcels carry the ordinal,
     * so reordering or inserting constants changes what both ends read.
     */
    public enum DetectionStateEnum {
        STATE_BLOOD_SPARKLING(0x01,"滴血闪烁"),
        STATE_START_TEST(0x02,"开始检测"),
        STATE_CONNECTION_SUCCESS(0x03,"连接正常"),
        STATE_TIME_SET_SUCCESS(0x04,"时间设置成功"),
        STATE_CLEAN_HISTORY_DATA_SUCCESS(0x05,"清除历史数据成功"),
        STATE_CLEAN_HISTORY_DATA_FAIL(0x06,"清除历史数据失败"),
        STATE_SHUTDOWN(0x08,"仪器关机"),
        DEVICEINFO_UPDATE(0X09,"设备信息更新"),
        DEVICEINFO_SN(0X0A,"获取SN号"),
        DEVICEINFO_UP(0X0B,"升级中..."),
        DEVICEINFO_UPSUCCESS(0X0C,"升级成功"),
        DEVICEINFO_UPFAIL(0X0D,"升级失败"),
        DEVICEINFO_STOP_UP(0X0E,"中止升级"),
        STATE_NO_HISTORY_DATA_FAIL(0x0F, "获取历史数据失败"),
        STATE_TIME_SET_FAI(0x10,"时间设置失败"),
        STATE_DEVICE_ERROR(0X11,"仪器错误"),
        DEVICE_TEPY_ERROR(0X12,"设备类型选择错误，请重新选择"),
        TESTING_HEART_RATE(0X13,"正在测试心率"),
        ;
        public final int status;
        /**
         * Not final, so assigning it changes the text for every holder of that shared constant.
         */
        public String statusDes;

        DetectionStateEnum(int status, String statusDes) {
            this.status = status;
            this.statusDes = statusDes;
        }

        @Override
        public String toString() {
            return "DetectionStateEnum{" +
                    "status=" + status +
                    ", statusDes='" + statusDes + '\'' +
                    '}';
        }
    }

    public DeviceDetectionState(Parcel in) {
        int tmpStatus = in.readInt();
        // -1 maps back to null; any other int indexes values() directly, so a value outside 0..17
        // throws ArrayIndexOutOfBoundsException.
        this.status = tmpStatus == -1 ? null : DetectionStateEnum.values()[tmpStatus];
        this.extraData = in.readBundle();
    }

    public DeviceDetectionState(DetectionStateEnum state) {
        this.status = state;
    }

    @Override
    public String toString() {
        return "DeviceDetectionState{" +
                "status=" + status +
                ", extraData=" + extraData +
                '}';
    }
    public static final Parcelable.Creator<DeviceDetectionState> CREATOR = new Parcelable.Creator<DeviceDetectionState>() {
        @Override
        public DeviceDetectionState createFromParcel(Parcel source) {
            return new DeviceDetectionState(source);
        }

        @Override
        public DeviceDetectionState[] newArray(int size) {
            return new DeviceDetectionState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: int first, then bundle.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeBundle(this.extraData);
    }
}
