/*
 * Stores one health reminder as a Room row that can also be passed around as a Parcelable. It also
 * turns the reminder's "H:M" time text into a millisecond offset from midnight and into the next
 * time the reminder fires.
 */
package com.torbedor.bpmanager.modules.remind.data

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.calvidex.cnframework.utils.HBDateUtil

import kotlinx.parcelize.Parcelize

@Entity(tableName = "health_remind_data")
@Parcelize
data class HealthRemindData(
    val remindType: Int, // 1:血压; 2:血糖; 3:心率; 4:体重;
    var remindDesc: String, // 提醒描述
    var remindTime: String, // 提醒时间点
    var repeat: String,
    var enable: Int, // 是否有效
    @PrimaryKey(autoGenerate = true) val id: Int = 0
) : Parcelable {
    val remindTimeMillis: Long
        get() {
            val times = remindTime.split(":")
            // Only the first and last ':' parts are used. For example, "08:30" gives 8*3,600,000 +
            // 30*60,000 = 30,600,000. A part that is not a number throws NumberFormatException.
            return (times.first().toInt() * 60 * 60 * 1000 + times.last().toInt() * 60 * 1000).toLong()
        }

    val nextTriggerMillis: Long
        get() {
            val currentTimeMillis = System.currentTimeMillis()
            val remindTimeMillis = remindTimeMillis
            val triggerMillis = if (currentTimeMillis < remindTimeMillis + HBDateUtil.getCurrentDayStart()) {
                HBDateUtil.getCurrentDayStart()
            } else {
                HBDateUtil.getCurrentDayEnd()
            }
            return triggerMillis + remindTimeMillis
        }
}
