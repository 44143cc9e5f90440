/*
 * One row of bp_record and a Parcelable, so a record can be stored by Room and passed between
 * components. The six-argument constructor carries an existing id, while the five-argument one
 * sets id 0 for a new row. writeToParcel and createFromParcel must handle the fields in the same
 * order, since a Parcel has no field names. toCalendar turns the stored time into a Calendar.
 */
package com.torbedor.bpmanager.main.track.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * One blood-pressure reading, a row of bp_record. A recordId of 0 means not stored yet; the
 * database assigns one on insert.
 */
@Entity(tableName = "bp_record")
public class BPRecord implements Parcelable {
    @ColumnInfo(name = "systolic_bp")
    public int systolicBP;
    @ColumnInfo(name = "diastolic_bp")
    public int diastolicBP;
    @ColumnInfo(name = "pulse")
    public int pulse;
    /** Measuring time in milliseconds since the epoch. */
    @ColumnInfo(name = "time")
    public long time;
    /** The chosen note tags, joined with "|". */
    @ColumnInfo(name = "notes")
    public String notes;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int recordId;

    /**
     * Used by the Parcel creator to rebuild a record with its stored id.
     */
    public BPRecord(int systolicBP, int diastolicBP, int pulse, long time, String notes, int recordId) {
        this.systolicBP = systolicBP;
        this.diastolicBP = diastolicBP;
        this.pulse = pulse;
        this.time = time;
        this.notes = notes;
        this.recordId = recordId;
    }

    public BPRecord(int systolicBP, int diastolicBP, int pulse, long time, String notes) {
        this(systolicBP, diastolicBP, pulse, time, notes, 0);
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so the same time can fall on
     * different days on differently set devices.
     */
    public final Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is systolic, diastolic, pulse, time, notes, id, and createFromParcel
        // must read in exactly this order.
        out.writeInt(systolicBP);
        out.writeInt(diastolicBP);
        out.writeInt(pulse);
        out.writeLong(time);
        out.writeString(notes);
        out.writeInt(recordId);
    }

    public static final Creator<BPRecord> CREATOR = new Creator<BPRecord>() {
        @Override
        public BPRecord createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so these reads happen in the order of
            // the writes and each value lands in the right parameter.
            return new BPRecord(in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readString(), in.readInt());
        }

        @Override
        public BPRecord[] newArray(int size) {
            return new BPRecord[size];
        }
    };
}
