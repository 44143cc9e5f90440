package com.torbedor.bpmanager.modules.heartrate.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One heart-rate measurement, a row of heartrate_record: the pulse (bpm), the heart-rate
 * variability (ms) and the time it was taken. An id of 0 means not stored yet.
 */
@Parcelize
@Entity(tableName = "heartrate_record")
class HeartRateRecord(
    @ColumnInfo(name = "pulse") var pulse: Int,
    @ColumnInfo(name = "hrv") var hrv: Int,
    @ColumnInfo(name = "time") var time: Long,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Int = 0
) : Parcelable
