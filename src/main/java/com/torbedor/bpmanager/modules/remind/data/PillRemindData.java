/*
 * Holds one medication reminder as a Room row in pill_remind_data: pill name, type, dose, "HH:mm"
 * time, repeat string and enable flag. The same object can also be sent through a Parcel.
 * getNextRemindAt turns the time into an absolute moment by adding getRemindTimeMillis to either
 * today's midnight or today's last millisecond. Parcel reading and writing depend on one shared
 * field order, and equals, hashCode and toString all cover the same seven fields.
 */
package com.torbedor.bpmanager.modules.remind.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.analytics.EventTracker;


import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "pill_remind_data")
public final class PillRemindData implements Parcelable {
    public static final Parcelable.Creator<PillRemindData> CREATOR = new Parcelable.Creator<PillRemindData>() {
        @Override
        public PillRemindData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads five strings and then two ints in the order writeToParcel writes them: name,
            // type, dose, time, repeat, enable, id.
            return new PillRemindData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public PillRemindData[] newArray(int i) {
            return new PillRemindData[i];
        }
    };
    @ColumnInfo(name = "pill_name")
    public String pillName;
    @ColumnInfo(name = "pill_type")
    public String pillType;
    @ColumnInfo(name = "dose")
    public String dose;
    @ColumnInfo(name = "remind_time")
    public String remindTime;
    @ColumnInfo(name = "repeat")
    public String repeat;
    /**
     * Stored as an INTEGER; rows that existed before this column was added get 1.
     */
    @ColumnInfo(name = "enable")
    public int enable;
    /**
     * Room assigns this on insert because autoGenerate is set, and it treats 0 as no id yet.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Every string is rejected if null before any field is set, matching the NOT NULL columns this
     * entity maps to.
     */
    public PillRemindData(String pillName, String pillType, String dose, String remindTime, String repeat, int enable, int id) {
        Intrinsics.checkNotNullParameter(pillName, "pillName");
        Intrinsics.checkNotNullParameter(pillType, "pillType");
        Intrinsics.checkNotNullParameter(dose, "dose");
        Intrinsics.checkNotNullParameter(remindTime, "remindTime");
        Intrinsics.checkNotNullParameter(repeat, "repeat");
        this.pillName = pillName;
        this.pillType = pillType;
        this.dose = dose;
        this.remindTime = remindTime;
        this.repeat = repeat;
        this.enable = enable;
        this.id = id;
    }

    // Offset of the "HH:mm" remind time from midnight, in milliseconds.
    public final long getRemindTimeMillis() {
        // Only the first and last pieces are parsed, so "21:05" gives 21*3,600,000 + 5*60,000 =
        // 75,900,000 ms. The largest valid time, 23:59, gives 86,340,000, which fits easily in int
        // arithmetic.
        List h = kotlin.text.StringsKt.split(remindTime, new String[]{":"}, false, 0);
        int hour = Integer.parseInt((String) kotlin.collections.CollectionsKt.first(h));
        int min = Integer.parseInt((String) kotlin.collections.CollectionsKt.last(h));
        return (min * 60 * 1000) + (hour * 3600 * 1000);
    }

    public final long getNextRemindAt() {
        long remindTimeMillis = getRemindTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        // Fields 11 to 14 are Calendar's HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them
        // gives midnight today in the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        // A reminder still ahead today fires today. One whose time has already passed, or is
        // exactly now, moves to the next day.
        if (currentTimeMillis < instance.getTimeInMillis() + remindTimeMillis) {
            Calendar todayStart = Calendar.getInstance();
            todayStart.set(11, 0);
            todayStart.set(12, 0);
            todayStart.set(13, 0);
            todayStart.set(14, 0);
            return todayStart.getTimeInMillis() + remindTimeMillis;
        } else {
            // Starting from 23:59:59.999 means that a 21:05 reminder checked at 22:00 returns
            // 21:04:59.999 tomorrow, one millisecond before the exact time.
            Calendar dayEnd = Calendar.getInstance();
            dayEnd.set(11, 23);
            dayEnd.set(12, 59);
            dayEnd.set(13, 59);
            dayEnd.set(14, 999);
            return dayEnd.getTimeInMillis() + remindTimeMillis;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PillRemindData)) {
            return false;
        }
        PillRemindData pillRemindData = (PillRemindData) obj;
        if (!Intrinsics.areEqual(this.pillName, pillRemindData.pillName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pillType, pillRemindData.pillType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dose, pillRemindData.dose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remindTime, pillRemindData.remindTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.repeat, pillRemindData.repeat)) {
            return false;
        }
        return this.enable == pillRemindData.enable && this.id == pillRemindData.id;
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields that equals compares, in declaration order, with 31 as
        // the multiplier and EventTracker.mixHash folding in each later string.
        return ((EventTracker.mixHash(this.repeat, EventTracker.mixHash(this.remindTime, EventTracker.mixHash(this.dose, EventTracker.mixHash(this.pillType, this.pillName.hashCode() * 31, 31), 31), 31), 31) + this.enable) * 31) + this.id;
    }

    @Override
    public String toString() {
        StringBuilder r = EventTracker.startBuilder("PillRemindData(pillName=");
        r.append(this.pillName);
        r.append(", pillType=");
        r.append(this.pillType);
        r.append(", dose=");
        r.append(this.dose);
        r.append(", remindTime=");
        r.append(this.remindTime);
        r.append(", repeat=");
        r.append(this.repeat);
        r.append(", enable=");
        r.append(this.enable);
        r.append(", id=");
        r.append(this.id);
        r.append(')');
        return r.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the contract with CREATOR; a new field must be added at the same
        // position on both sides.
        out.writeString(this.pillName);
        out.writeString(this.pillType);
        out.writeString(this.dose);
        out.writeString(this.remindTime);
        out.writeString(this.repeat);
        out.writeInt(this.enable);
        out.writeInt(this.id);
    }
}
