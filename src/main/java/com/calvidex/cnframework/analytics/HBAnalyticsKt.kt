/*
 * Prints a caught throwable, then rethrows it in debug builds or sends it to UMCrash as a custom
 * log.
 */
@file:JvmName("HBAnalyticsKt")

package com.calvidex.cnframework.analytics

import com.calvidex.cnframework.HBApplication
import com.umeng.umcrash.UMCrash

fun Throwable.reportException() {
  printStackTrace()
  if (HBApplication.config.debug) {
    throw this
  } else {
    UMCrash.generateCustomLog(this, "catch_report_exception")
  }
}
