/*
 * Forwards the repeat string unchanged to HBRepeatUtils.getRepeatDesc, so the remind screens have
 * one place to call.
 */
package com.torbedor.bpmanager.modules.remind

import com.calvidex.cnframework.calendar.HBRepeatUtils

/** Describes a reminder's repeat days (comma-joined MO..SU codes) in words. */
object RemindWeekHelper {
    fun getRepeatDesc(repeat: String): String = HBRepeatUtils.getRepeatDesc(repeat)
}
