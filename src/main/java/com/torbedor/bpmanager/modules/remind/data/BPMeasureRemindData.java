/*
 * Holds one blood-pressure measurement reminder as a Room row in bp_measure_remind_data that can
 * also travel in a Parcel between Android components. The stored "HH:mm" remind time is turned
 * into a millisecond offset by getRemindTimeMillis. getNextRemindAt adds that offset to a
 * start-of-day or end-of-day Calendar to get an absolute alarm time. writeToParcel and CREATOR
 * must keep the same field order, and equals, hashCode and toString all cover the same five
 * fields.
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

@Entity(tableName = "bp_measure_remind_data")
public final class BPMeasureRemindData implements Parcelable {
    /**
     * Rebuilds an instance by reading three strings and then two ints, in exactly the order
     * writeToParcel writes them; reordering either side would put values into the wrong fields.
     */
    public static final Parcelable.Creator<BPMeasureRemindData> CREATOR = new Parcelable.Creator<BPMeasureRemindData>() {
        @Override
        public BPMeasureRemindData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BPMeasureRemindData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public BPMeasureRemindData[] newArray(int i) {
            return new BPMeasureRemindData[i];
        }
    };
    @ColumnInfo(name = "remind_desc")
    public String remindDesc;
    @ColumnInfo(name = "remind_time")
    public String remindTime;
    @ColumnInfo(name = "repeat")
    public String repeat;
    @ColumnInfo(name = "enable")
    public int enable;
    /**
     * Room fills this on insert because autoGenerate is set, and it treats 0 as unset, so a new
     * reminder should carry 0.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * All three strings are checked for null before any field is set, matching the NOT NULL
     * columns this entity maps to.
     */
    public BPMeasureRemindData(String remindDesc, String remindTime, String repeat, int enable, int id) {
        Intrinsics.checkNotNullParameter(remindDesc, "remindDesc");
        Intrinsics.checkNotNullParameter(remindTime, "remindTime");
        Intrinsics.checkNotNullParameter(repeat, "repeat");
        this.remindDesc = remindDesc;
        this.remindTime = remindTime;
        this.repeat = repeat;
        this.enable = enable;
        this.id = id;
    }

    // Bit 0x10 of the mask selects the default id of 0.
    public BPMeasureRemindData(String remindDesc, String remindTime, String repeat, int enable, int id, int mask) {
        // For example, mask 16 with id 7 yields id 0, while mask 0 keeps id 7; no other mask bit
        // has any effect.
        this(remindDesc, remindTime, repeat, enable, (mask & 16) != 0 ? 0 : id);
    }

    // Offset of the "HH:mm" remind time from midnight, in milliseconds.
    public final long getRemindTimeMillis() {
        // Only the first and last pieces of the split are used, so "08:30" gives 8*3,600,000 +
        // 30*60,000 = 30,600,000; a non-numeric or empty piece makes parseInt throw
        // NumberFormatException.
        List parts = kotlin.text.StringsKt.split(remindTime, new String[]{":"}, false, 0);
        int hour = Integer.parseInt((String) kotlin.collections.CollectionsKt.first(parts));
        int minute = Integer.parseInt((String) kotlin.collections.CollectionsKt.last(parts));
        return minute * 60 * 1000 + hour * 3600 * 1000;
    }

    /**
     * Returns an epoch time. If today's midnight plus the offset is still ahead, that moment is
     * returned; otherwise the result is today 23:59:59.999 plus the offset, one millisecond before
     * the same time tomorrow.
     */
    public final long getNextRemindAt() {
        long remindTimeMillis = getRemindTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();

        Calendar dayStart = Calendar.getInstance();
        // Fields 11 to 14 are Calendar's HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so these
        // calls move the time to midnight today in the default time zone.
        dayStart.set(11, 0);
        dayStart.set(12, 0);
        dayStart.set(13, 0);
        dayStart.set(14, 0);
        if (currentTimeMillis < dayStart.getTimeInMillis() + remindTimeMillis) {
            Calendar todayStart = Calendar.getInstance();
            todayStart.set(11, 0);
            todayStart.set(12, 0);
            todayStart.set(13, 0);
            todayStart.set(14, 0);
            return todayStart.getTimeInMillis() + remindTimeMillis;
        }
        // Example: at 09:00 with a remind time of 08:30, the result is today 23:59:59.999 +
        // 30,600,000 ms, which is 08:29:59.999 tomorrow.
        Calendar dayEnd = Calendar.getInstance();
        dayEnd.set(11, 23);
        dayEnd.set(12, 59);
        dayEnd.set(13, 59);
        dayEnd.set(14, 999);
        return dayEnd.getTimeInMillis() + remindTimeMillis;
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
        if (!(obj instanceof BPMeasureRemindData)) {
            return false;
        }
        BPMeasureRemindData bPMeasureRemindData = (BPMeasureRemindData) obj;
        if (!Intrinsics.areEqual(this.remindDesc, bPMeasureRemindData.remindDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remindTime, bPMeasureRemindData.remindTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.repeat, bPMeasureRemindData.repeat)) {
            return false;
        }
        return this.enable == bPMeasureRemindData.enable && this.id == bPMeasureRemindData.id;
    }

    @Override
    public int hashCode() {
        // Folds in the same five fields that equals compares, each step multiplied by 31, with the
        // strings mixed in through EventTracker.mixHash.
        return ((EventTracker.mixHash(this.repeat, EventTracker.mixHash(this.remindTime, this.remindDesc.hashCode() * 31, 31), 31) + this.enable) * 31) + this.id;
    }

    @Override
    public String toString() {
        StringBuilder r = EventTracker.startBuilder("BPMeasureRemindData(remindDesc=");
        r.append(this.remindDesc);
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
        out.writeString(this.remindDesc);
        out.writeString(this.remindTime);
        out.writeString(this.repeat);
        out.writeInt(this.enable);
        out.writeInt(this.id);
    }
}
