package com.calvidex.cnframework.weixin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 微信支付
 */
public final class PayData implements Parcelable {

    @SerializedName(value = "appid")
    public final String appId;

    @SerializedName(value = "partnerid")
    public final String partnerId;

    @SerializedName(value = "prepayid")
    public final String prepayId;

    @SerializedName(value = "package")
    public final String packageValue;

    @SerializedName(value = "noncestr")
    public final String nonceStr;

    /**
     * Stored as a 32-bit int, matching the int read and written in the parcel.
     */
    @SerializedName(value = "timestamp")
    public final int timeStamp;

    @SerializedName(value = "sign")
    public final String sign;

    @SerializedName(value = "type")
    public final int type;

    /**
     * Every string must be non-null. Only the timestamp and type may take any value, including
     * zero.
     */
    public PayData(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                   int timeStamp, String sign, int type) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Intrinsics.checkNotNullParameter(packageValue, "packageValue");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(sign, "sign");
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.type = type;
    }

    /**
     * All eight fields must match for two instances to be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayData)) {
            return false;
        }
        PayData payData = (PayData) obj;
        if (!Intrinsics.areEqual(this.appId, payData.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerId, payData.partnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepayId, payData.prepayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageValue, payData.packageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, payData.nonceStr)) {
            return false;
        }
        if (this.timeStamp != payData.timeStamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, payData.sign)) {
            return false;
        }
        return this.type == payData.type;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Hashes fields in the same order equals checks them. This relies on the constructor
        // having rejected null strings.
        int result = this.appId.hashCode() * 31;
        result = (this.partnerId.hashCode() + result) * 31;
        result = (this.prepayId.hashCode() + result) * 31;
        result = (this.packageValue.hashCode() + result) * 31;
        result = ((this.nonceStr.hashCode() + result) * 31 + this.timeStamp) * 31;
        return (this.sign.hashCode() + result) * 31 + this.type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PayData(appId=");
        builder.append(this.appId);
        builder.append(", partnerId=");
        builder.append(this.partnerId);
        builder.append(", prepayId=");
        builder.append(this.prepayId);
        builder.append(", packageValue=");
        builder.append(this.packageValue);
        builder.append(", nonceStr=");
        builder.append(this.nonceStr);
        builder.append(", timeStamp=");
        builder.append(this.timeStamp);
        builder.append(", sign=");
        builder.append(this.sign);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads five strings, an int, a string and an int, mirroring writeToParcel. A null string in
     * the parcel fails the constructor checks.
     */
    public static final Creator<PayData> CREATOR = new Creator<PayData>() {
        @Override
        public PayData createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Argument order follows the constructor, so it also sets which parcel slot fills
            // which field.
            return new PayData(source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readInt(), source.readString(), source.readInt());
        }

        @Override
        public PayData[] newArray(int size) {
            return new PayData[size];
        }
    };

    /**
     * The order here is the wire format for CREATOR and must be kept in step with it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.appId);
        parcel.writeString(this.partnerId);
        parcel.writeString(this.prepayId);
        parcel.writeString(this.packageValue);
        parcel.writeString(this.nonceStr);
        parcel.writeInt(this.timeStamp);
        parcel.writeString(this.sign);
        parcel.writeInt(this.type);
    }
}
