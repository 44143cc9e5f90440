/*
 * Builds a repeat label from two-letter weekday codes such as "MO" and "SU". The string overload
 * splits a comma-separated value and hands the list to the list overload. getRepeatJointString
 * does the reverse and joins a list back into that comma form. The list overload returns a fixed
 * label for the full week, the five weekdays, the weekend pair, one day or no days. Any other set
 * is spelled out day by day in Monday-first order.
 */
package com.calvidex.cnframework.calendar

object HBRepeatUtils {

    /**
     * The pairs are ordered, and the general case walks them, so the output follows this order
     * whatever order the input has. For example, ["SU","MO"] gives "星期一 星期日".
     */
    val weeksArray = arrayOf(
        "MO" to "星期一",
        "TU" to "星期二",
        "WE" to "星期三",
        "TH" to "星期四",
        "FR" to "星期五",
        "SA" to "星期六",
        "SU" to "星期日"
    )
    val weeksMap = mapOf(
        "MO" to "星期一",
        "TU" to "星期二",
        "WE" to "星期三",
        "TH" to "星期四",
        "FR" to "星期五",
        "SA" to "星期六",
        "SU" to "星期日"
    )

    fun getRepeatDesc(repeatDayOfWeeks: String): String {
        // Dropping empty pieces means "" yields an empty list, which gives "永不", and "MO,,TU"
        // yields [MO, TU].
        val weeks = repeatDayOfWeeks.split(",").filter { it.isNotEmpty() }
        return getRepeatDesc(weeks)
    }

    /**
     * A comma goes before every item except the first, so there is no trailing comma and an empty
     * list gives "". For example, ["MO","WE"] gives "MO,WE", which the string overload splits back
     * apart.
     */
    fun getRepeatJointString(repeatDayOfWeeks: List<String>): String {
        var jointWeeks = ""
        for (i in repeatDayOfWeeks.indices) {
            if (i != 0) {
                jointWeeks += ","
            }
            jointWeeks += repeatDayOfWeeks[i]
        }
        return jointWeeks
    }

    fun getRepeatDesc(repeatDayOfWeeks: List<String>): String {
        val weeks = repeatDayOfWeeks
        // The size check together with the contains checks matches only the exact set. A list with
        // a duplicate code has the wrong size or misses a day, so it falls through to the general
        // listing.
        if (weeks.size == 7 && weeks.contains("MO") && weeks.contains("TU") &&
            weeks.contains("WE") && weeks.contains("TH") && weeks.contains("FR") &&
            weeks.contains("SA") && weeks.contains("SU")
        ) {
            return "每天"
        }
        if (weeks.size == 5 && weeks.contains("MO") && weeks.contains("TU") &&
            weeks.contains("WE") && weeks.contains("TH") && weeks.contains("FR")
        ) {
            return "工作日"
        }

        if (weeks.size == 2 && weeks.contains("SA") && weeks.contains("SU")) {
            return "周末"
        }
        if (weeks.size == 1) {
            return "每" + weeksMap[repeatDayOfWeeks.first()]
        }
        if (weeks.size == 0) {
            return "永不"
        }
        var repeatDesc = ""
        // Codes that are not in weeksArray are skipped here.
        weeksArray.forEach { day ->
            if (weeks.contains(day.first)) {
                if (repeatDesc.isNotEmpty()) {
                    repeatDesc += " "
                }
                repeatDesc += day.second
            }
        }
        return repeatDesc
    }
}
