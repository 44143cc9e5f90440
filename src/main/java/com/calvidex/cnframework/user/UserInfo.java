package com.calvidex.cnframework.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用户信息
 */
public final class UserInfo implements Parcelable {

    @SerializedName("id")
    public final int userId;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("sex")
    public final int sex;

    @SerializedName("headimg_url")
    public final String headImgUrl;

    @SerializedName("member_type")
    public int memberType;

    @SerializedName("member_expired_date")
    public long memberExpiredDate;

    @SerializedName(value = "registration_date")
    public final long registrationDate;

    /** The bound phone number, "" while none is bound. */
    @SerializedName("phone_number")
    public String phoneNumber = "";

    /**
     * Reads fields in the exact order writeToParcel writes them, so any change to one must be
     * mirrored in the other.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read back from the parcel fails the non-null checks in the
            // constructor.
            UserInfo userInfo = new UserInfo(parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong());
            userInfo.phoneNumber = parcel.readString();
            return userInfo;
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Mask 127 sets all seven low bits, so every field takes its default: id 0, empty nickname,
     * sex 1, empty image URL and zero for member type and both dates.
     */
    public UserInfo() {
        this(0, null, 0, null, 0, 0, 0, 127);
    }

    /**
     * Nickname and image URL must be non-null, which lets hashCode call hashCode on them without a
     * null check.
     */
    public UserInfo(int userId, String nickName, int sex, String headImgUrl, int memberType, long memberExpiredDate, long registrationDate) {
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(headImgUrl, "headImgUrl");

        this.userId = userId;
        this.nickName = nickName;
        this.sex = sex;
        this.headImgUrl = headImgUrl;
        this.memberType = memberType;
        this.memberExpiredDate = memberExpiredDate;
        this.registrationDate =registrationDate;
    }

    /**
     * 每个置位的 mask 位用默认值替换对应参数
     */
    public UserInfo(int userId, String nickName, int sex, String headImgUrl, int memberType,
                    long memberExpiredDate, long registrationDate, int mask) {
        // Bit values map in parameter order: 1 id, 2 nickname, 4 sex, 8 image URL, 16 member type,
        // 32 expiry date, 64 registration date. For example mask 6 replaces only the nickname with
        // "" and sex with 1.
        this((mask & 1) != 0 ? 0 : userId,
                (mask & 2) != 0 ? "" : nickName,
                (mask & 4) != 0 ? 1 : sex,
                (mask & 8) != 0 ? "" : headImgUrl,
                (mask & 16) != 0 ? 0 : memberType,
                (mask & 32) != 0 ? 0 : memberExpiredDate,
                (mask & 64) != 0 ? 0 : registrationDate);
    }

    /**
     * Compares all seven fields, so two users with the same id but a different nickname or
     * membership are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        if (this.userId != userInfo.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickName, userInfo.nickName)) {
            return false;
        }
        if (this.sex != userInfo.sex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headImgUrl, userInfo.headImgUrl)) {
            return false;
        }
        if (this.memberType != userInfo.memberType) {
            return false;
        }
        if (this.memberExpiredDate != userInfo.memberExpiredDate) {
            return false;
        }
        return this.registrationDate == userInfo.registrationDate;
    }

    @Override
    public int hashCode() {
        // Combines fields with the factor 31 in declaration order, matching the fields equals
        // compares.
        int result = this.userId * 31;
        result = ((this.nickName.hashCode() + result) * 31 + this.sex) * 31;
        result = ((this.headImgUrl.hashCode() + result) * 31 + this.memberType) * 31;
        result = (Long.hashCode(this.memberExpiredDate) + result) * 31;
        return Long.hashCode(this.registrationDate) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UserInfo(id=");
        builder.append(this.userId);
        builder.append(", nickName=");
        builder.append(this.nickName);
        builder.append(", sex=");
        builder.append(this.sex);
        builder.append(", headImgUrl=");
        builder.append(this.headImgUrl);
        builder.append(", memberType=");
        builder.append(this.memberType);
        builder.append(", memberExpiredDate=");
        builder.append(this.memberExpiredDate);
        builder.append(", registrationDate=");
        builder.append(this.registrationDate);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in CREATOR.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.userId);
        parcel.writeString(this.nickName);
        parcel.writeInt(this.sex);
        parcel.writeString(this.headImgUrl);
        parcel.writeInt(this.memberType);
        parcel.writeLong(this.memberExpiredDate);
        parcel.writeLong(this.registrationDate);
        parcel.writeString(this.phoneNumber);
    }
}
