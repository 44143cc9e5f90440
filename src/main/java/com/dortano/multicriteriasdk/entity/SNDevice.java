/*
 * Holds the description of one device (product and protocol codes, display name, Bluetooth name
 * prefix, MAC, machine code, serial number and image link) and lets it be passed as an Android
 * Parcelable. The string constants are fixed device type keys. Fields are public and also
 * reachable through getters and setters, so callers may fill them either way. A Parcel is read
 * back by position, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortano.multicriteriasdk.utils.JsonInterface;

public class SNDevice implements Parcelable, JsonInterface {

    /**
     * 体脂秤
     */
    public static final String DEVICE_SINO_BODY_SCALE_BLE = "sino_body_scale_ble";
    /**
     * gt2016_bt
     */
    public static final String DEVICE_GT2016_BT = "GT2016_bt";

    /**
     * slx120
     */
    public static final String DEVICE_SLX_120_BLE = "slx_120_ble";

    /**
     * 双参数
     */
    public static final String DEVICE_ONE_TEST_BPG_BLE = "one_test_BPG_ble";

    /**
     * cms5d
     */
    public static final String DEVICE_CMS5D_OXIMETER_BLE = "CMS50D_oximeter_ble";

    /**
     * u11
     */
    public static final String DEVICE_UG_11_BLE = "ug_11_ble";

    /**
     * GA3
     */
    public static final String DEVICE_PCH_50_BLE = "pch_50_ble";

    /**
     * ga2p
     */
    public static final String DEVICE_PCH_100_BLE = "pch_100_ble";


    /**
     * 4.0 通用血糖
     */
    public static final String DEVICE_WL_BLE = "wl_one_general_ble";


    /***
     * 血糖仪 通用
     */
    public static final String DEVICE_SINO_STANDARD_BLE_01 = "sino_standard_ble_01";

    /***
     * 空气检测仪
     */
    public static final String DEVICE_TRUE_METRIX_AIR_BLE = "true_metrix_air_ble";

    /***
     * TVOC检测仪
     */
    public static final String DEVICE_EA_KA_BLE = "ea_ka_ble";
    /***
     * 蓝牙PM2.5检测仪
     */
    public static final String DEVICE_JIN_WEN_AIR_BLE = "jin_wen_air_ble";
    /***
     * 空气检测
     */
    public static final String DEVICE_AQ_AIR_BLE = "safe_aq_air_ble";
    /***
     * PM2.5空气检测仪
     */
    public static final String DEVICE_GOLD_AQ_AIR_BLE = "gold_aq_air_ble";
    /***
     * 台式甲醛检测仪
     */
    public static final String DEVICE_GOLD_AQ_BLE = "gold_aq_ble";
    /***
     * 手持式额温枪
     */
    public static final String DEVICE_AET_EXERGEN_BLE = "AET_exergen_ble";
    /***
     * 心脏胆固醇检测
     */
    public static final String DEVICE_CARDIO_CHEK_BLE = "Cardio_Chek_ble";

    /**
     * With the no-argument constructor every string field starts as null and stays so until set;
     * toString and toSimpleString then print the text null for it.
     */
    public String productCode;
    public String name;
    public String bleNamePrefix;
    public String mac;
    public String machineCode;
    public String sn;
    public String dataProtocolCode;
    public String imageUrl;
    /**
     * This flag is neither written to nor read from the Parcel, so a copy rebuilt through CREATOR
     * always has it false.
     */
    public boolean isOpenProcessData;//是否开启实时数据流程
    /**
     * Reads the eight strings in exactly the order writeToParcel writes them: productCode, name,
     * bleNamePrefix, machineCode, mac, sn, dataProtocolCode, imageUrl. Here machineCode comes
     * before mac, unlike the field declarations above.
     */
    public SNDevice(Parcel in) {
        this.productCode = in.readString();
        this.name = in.readString();
        this.bleNamePrefix = in.readString();
        this.machineCode = in.readString();
        this.mac = in.readString();
        this.sn = in.readString();
        this.dataProtocolCode = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Leaves every field at its default, for callers that fill the device through setters or the
     * public fields.
     */
    public SNDevice() {
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild a device and
     * newArray to allocate typed arrays of it.
     */
    public static final Creator<SNDevice> CREATOR = new Creator<SNDevice>() {
        @Override
        public SNDevice createFromParcel(Parcel in) {
            return new SNDevice(in);
        }

        @Override
        public SNDevice[] newArray(int size) {
            return new SNDevice[size];
        }
    };

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public String getBleNamePrefix() {
        return bleNamePrefix;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public boolean isOpenProcessData() {
        return isOpenProcessData;
    }

    public void setOpenProcessData(boolean openProcessData) {
        isOpenProcessData = openProcessData;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBleNamePrefix(String bleNamePrefix) {
        this.bleNamePrefix = bleNamePrefix;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDataProtocolCode() {
        return dataProtocolCode;
    }

    public void setDataProtocolCode(String dataProtocolCode) {
        this.dataProtocolCode = dataProtocolCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Short log form with full-width commas between name, mac and productCode, and a leading
     * space; name A, mac M, productCode P gives " {A，M，P }".
     */
    public String toSimpleString() {
        return " {" + name + "，" +
                mac + "，" +
                productCode + " }";
    }

    @Override
    public String toString() {
        // Unlike the Parcel, this dump includes isOpenProcessData, quoted like the string fields.
        return "SNDevice{" +
                "productCode='" + productCode + '\'' +
                ", name='" + name + '\'' +
                ", dataProtocolCode='" + dataProtocolCode + '\'' +
                ", bleNamePrefix='" + bleNamePrefix + '\'' +
                ", mac='" + mac + '\'' +
                ", machineCode='" + machineCode + '\'' +
                ", sn='" + sn + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isOpenProcessData='" + isOpenProcessData + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; a new field must be added at the
        // same position in both places.
        dest.writeString(this.productCode);
        dest.writeString(this.name);
        dest.writeString(this.bleNamePrefix);
        dest.writeString(this.machineCode);
        dest.writeString(this.mac);
        dest.writeString(this.sn);
        dest.writeString(this.dataProtocolCode);
        dest.writeString(this.imageUrl);
    }
}
