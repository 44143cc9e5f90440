/*
 * Thin wrapper over the Umeng SDK. preInit passes the app key and channel early. init turns on SDK
 * logging for debug builds, requests the device OAID and completes setup. The logEvent overloads
 * forward events to MobclickAgent.
 */
package com.calvidex.cnframework.analytics

import android.content.Context
import com.calvidex.cnframework.HBApplication
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

object HBAnalytics {
  private val TAG = "HBAnalytics"
  var oaid: String = ""

  fun init() {
    if (HBApplication.config.debug) {
      UMConfigure.setLogEnabled(true)
    }
    // oaid stays empty until this callback delivers a non-null value; a null leaves the previous
    // value in place.
    UMConfigure.getOaid(HBApplication.context) { oaid1 ->
      "oaid:$oaid1"
      oaid1 ?: return@getOaid
      oaid = oaid1
    }
    UMConfigure.init(
        HBApplication.context,
        HBApplication.config.youmengId,
        HBApplication.channelId,
        UMConfigure.DEVICE_TYPE_PHONE,
        null)
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
  }

  fun preInit() {
    UMConfigure.preInit(
        HBApplication.context, HBApplication.config.youmengId, HBApplication.channelId)
  }

  fun logEvent(context: Context, eventId: String) {
    MobclickAgent.onEvent(context, eventId)
  }

  fun logEvent(context: Context, eventId: String, eventValue: String) {
    MobclickAgent.onEvent(context, eventId, eventValue)
  }

  /**
   * Wraps one key/value pair in a map and delegates to the map overload.
   */
  fun logEvent(context: Context, eventId: String, eventKey: String, eventValue: String) {
    val map = HashMap<String, String>()
    map[eventKey] = eventValue
    logEvent(context, eventId, map)
  }

  fun logEvent(context: Context, eventId: String, eventMap: HashMap<String, String>) {
    MobclickAgent.onEvent(context, eventId, eventMap)
  }
}
