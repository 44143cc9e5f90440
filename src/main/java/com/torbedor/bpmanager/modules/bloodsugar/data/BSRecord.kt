/*
 * A Room entity and Parcelable for one blood-sugar reading. It is read from bs_record by the DAO
 * and passed between screens as a parcel. The display properties defer to BloodSugarStatusHelper,
 * and the date parts split time in the device's default time zone.
 */
package com.torbedor.bpmanager.modules.bloodsugar.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * One blood-sugar reading, a row of bs_record. The value is always stored in mmol/L; status is the
 * meal status (1 fasting … 6 random, see BloodSugarStatusHelper). An id of 0 means not stored yet.
 */
@Parcelize
@Entity(tableName = "bs_record")
class BSRecord(
    @ColumnInfo(name = "value") var value: Float,
    @ColumnInfo(name = "status") var status: Int,
    @ColumnInfo(name = "time") var time: Long,
    /** The chosen note tags, joined with "|". */
    @ColumnInfo(name = "notes") var notes: String,
    /** The free-text note. */
    @ColumnInfo(name = "note") var note: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Int = 0
) : Parcelable {
    /** The value in the unit the user picked, "--" for the empty record of an empty list. */
    val valueText: String
        get() = if (value <= 0f) "--" else BloodSugarStatusHelper.formatValue(value)

    /** The name of the meal status. */
    val title: String
        get() = BloodSugarStatusHelper.statusText(status)

    /**
     * Drawable resource of the meal status icon.
     */
    val iconRes: Int
        get() = BloodSugarStatusHelper.statusIcon(status)

    val year: Int get() = field(Calendar.YEAR)
    val month: Int get() = field(Calendar.MONTH)
    val day: Int get() = field(Calendar.DAY_OF_MONTH)
    val hour: Int get() = field(Calendar.HOUR_OF_DAY)
    val minute: Int get() = field(Calendar.MINUTE)

    /**
     * Builds a new Calendar on each call. MONTH is zero-based as in Calendar, so January gives 0.
     */
    private fun field(field: Int): Int = Calendar.getInstance().apply { timeInMillis = this@BSRecord.time }.get(field)
}
