/*
 * Holds one weight measurement as a Room row that Parcelize also lets travel in a Bundle. BMI and
 * the calendar parts are not stored; they are worked out on every call from weight, height and
 * time.
 */
package com.torbedor.bpmanager.modules.weight.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * One weight reading, a row of weight_record: weight (kg), height (cm), time, the free-text note
 * (long_note) and the chosen note tags joined with "|" (notes). An id of 0 means not stored yet.
 */
@Parcelize
@Entity(tableName = "weight_record")
class WeightRecord(
    @ColumnInfo(name = "weight") var weight: Float,
    @ColumnInfo(name = "height") var height: Float,
    @ColumnInfo(name = "time") var time: Long,
    @ColumnInfo(name = "long_note") var note: String,
    @ColumnInfo(name = "notes") var noteItems: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Int = 0
) : Parcelable {
    /** Body-mass index: weight (kg) over the square of the height (m); 70 kg at 175 cm gives 22.9. */
    fun calculateBmi(): Float = if (height <= 0f) 0f else weight / ((height / 100f) * (height / 100f))

    /**
     * Calendar parts of time in the device's default time zone; month is zero-based, so January is
     * 0.
     */
    val year: Int get() = field(Calendar.YEAR)
    val month: Int get() = field(Calendar.MONTH)
    val day: Int get() = field(Calendar.DAY_OF_MONTH)
    val hour: Int get() = field(Calendar.HOUR_OF_DAY)
    val minute: Int get() = field(Calendar.MINUTE)

    /**
     * Builds a new Calendar on each call, so reading both year and month creates two instances.
     */
    private fun field(field: Int): Int = Calendar.getInstance().apply { timeInMillis = this@WeightRecord.time }.get(field)
}
