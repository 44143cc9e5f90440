/*
 * Carries one reading between screens as a Parcelable and converts it to and from the stored row;
 * toStored and fromStored are the only bridge.
 */
package com.torbedor.bpmanager.modules.bloodpressure.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import com.torbedor.bpmanager.main.track.data.BPRecord as StoredBPRecord

/**
 * One reading as the later version's screens use it. It is stored as a row of the main version's
 * bp_record table (notes = the chosen note tags joined with "|"); the free-text note has no column
 * there and lives only while the screen has the record. An id of 0 means not stored yet.
 */
@Parcelize
class BPRecord(
    var systolic: Int,
    var diastolic: Int,
    var pulse: Int,
    var time: Long,
    var notes: String,
    var note: String,
    val id: Int = 0
) : Parcelable {

    /**
     * Each date getter builds a fresh Calendar from time in the device's default time zone.
     */
    val year: Int get() = calendar().get(Calendar.YEAR)

    /** 0-based, as Calendar.MONTH. */
    val month: Int get() = calendar().get(Calendar.MONTH)
    val day: Int get() = calendar().get(Calendar.DAY_OF_MONTH)
    val hour: Int get() = calendar().get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = calendar().get(Calendar.MINUTE)

    private fun calendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@BPRecord.time }

    /**
     * Only the stored columns go across: note is left behind and id carries over unchanged.
     */
    internal fun toStored() = StoredBPRecord(systolic, diastolic, pulse, time, notes, id)

    companion object {
        // A null notes column becomes an empty string, and note starts empty.
        internal fun fromStored(record: StoredBPRecord) =
            BPRecord(record.systolicBP, record.diastolicBP, record.pulse, record.time, record.notes ?: "", "", record.recordId)
    }
}
