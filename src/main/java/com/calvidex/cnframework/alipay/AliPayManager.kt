/*
 * Runs an Alipay payment for a membership product and applies the outcome to the shared user
 * profile. tryToPay starts a background thread that calls PayTask.payV2 with the order string. It
 * then posts the result back through a Handler, so the profile update, stored flags, EventBus
 * notice, toast and analytics all happen on that handler's thread. Membership state lives in
 * UserInfoManager.userInfo and HBMMKV, which this object changes but does not own.
 */
package com.calvidex.cnframework.alipay

import android.app.Activity
import android.os.Handler
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.calvidex.cnframework.R
import com.calvidex.cnframework.analytics.HBAnalytics
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.user.HBEventUserInfoChanged
import com.calvidex.cnframework.user.UserInfoManager
import org.greenrobot.eventbus.EventBus

object AliPayManager {
    /**
     * Handler() with no argument binds to the looper of the thread that first initialises this
     * object, so every result posted below runs on that thread.
     */
    private val handler = Handler()

    /**
     * productType selects the membership kind (0 permanent; 1, 2 and 3 timed), and from is only
     * passed to analytics as the purchase source.
     */
    fun tryToPay(activity: Activity, orderInfo: String, productType: Int, from: String) {
        val payRunnable =
            Runnable {
                    val payTask = PayTask(activity)
                    val result = payTask.payV2(orderInfo, true)
                    // The outcome is posted back rather than handled here because this runnable
                    // runs on the worker thread; only resultStatus and memo are read from the
                    // result map.
                    handler.post {
                        // Only the exact status "9000" counts as success; any other value, or a
                        // missing key, takes the failure branch.
                        if (("9000") == result["resultStatus"]) {
                            when (productType) {
                            // one month
                            1 -> {
                                // An expired membership restarts from now, while an active one is
                                // extended from its current end. Example: with expiry 5 days
                                // ahead, the new expiry is that date plus 2592000000 ms (30 days),
                                // not now plus 30 days.
                                if (System.currentTimeMillis() >
                                    UserInfoManager.userInfo.memberExpiredDate
                                ) {
                                    UserInfoManager.userInfo
                                        .memberExpiredDate =
                                        System.currentTimeMillis() +
                                        2592000000L
                                } else {
                                    UserInfoManager.userInfo
                                        .memberExpiredDate =
                                        UserInfoManager.userInfo
                                        .memberExpiredDate + 2592000000L
                                }
                                UserInfoManager.userInfo.memberType = 2
                            }
                            // one quarter
                            2 -> {
                                // Same rule as above with 7776000000 ms (90 days).
                                if (System.currentTimeMillis() >
                                    UserInfoManager.userInfo.memberExpiredDate
                                ) {
                                    UserInfoManager.userInfo
                                        .memberExpiredDate =
                                        System.currentTimeMillis() +
                                        7776000000L
                                } else {
                                    UserInfoManager.userInfo
                                        .memberExpiredDate =
                                        UserInfoManager.userInfo
                                        .memberExpiredDate + 7776000000L
                                }
                                UserInfoManager.userInfo.memberType = 2
                            }
                            // one year
                            3 -> {
                                // Same rule as above with 31536000000 ms (365 days).
                                if (System.currentTimeMillis() >
                                    UserInfoManager.userInfo.memberExpiredDate
                                ) {
                                    UserInfoManager.userInfo
                                        .memberExpiredDate =
                                        System.currentTimeMillis() +
                                        31536000000L
                                } else {
                                    UserInfoManager.userInfo
                                        .memberExpiredDate =
                                        UserInfoManager.userInfo
                                        .memberExpiredDate + 31536000000L
                                }
                                UserInfoManager.userInfo.memberType = 2
                            }
                            // permanent
                            0 -> {
                                // Permanent purchases set memberType 1 and store a separate flag,
                                // leaving memberExpiredDate unchanged. A productType outside 0–3
                                // changes no profile fields but still runs the success steps
                                // below.
                                UserInfoManager.userInfo.memberType =
                                    1
                                HBMMKV.putBoolean(
                                    "MMKV_IS_PERMANENT_MEMBER_USER",
                                    true
                                )
                            }
                        }
                            HBMMKV.putBoolean("MMKV_IS_MEMBER_USER", true)
                            // Posted after userInfo is changed so subscribers read the new
                            // membership values.
                            EventBus.getDefault().post(HBEventUserInfoChanged())
                            Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.remove_ads_succeed),
                            Toast.LENGTH_SHORT
                        ).show()
                            HBAnalytics.logEvent(activity, "pay_success_from", from)
                            HBAnalytics.logEvent(activity, "pay", from, "success")
                        } else {
                            // The failure toast shows Alipay's memo text, and the status is logged
                            // as part of the event value.
                            Toast.makeText(
                            activity,
                            activity.resources.getString(
                                R.string.ali_pay_fail,
                                result["memo"]
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                            HBAnalytics.logEvent(
                            activity,
                            "pay",
                            from,
                            "failed_enter_activity_" + result["resultStatus"]
                        )
                        }
                        "result:$result"
                    }
                }
        // Each call starts its own thread so that payV2 does not block the calling thread.
        val payThread = Thread(payRunnable)
        payThread.start()
    }
}
