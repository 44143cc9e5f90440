/*
 * Chooses at most one follow-up prompt, in priority order: a rating alert, a calendar permission
 * request, then the remove-ads screen. Each step returns as soon as it shows something, and the
 * last two use timestamps and a counter kept in HBMMKV to limit how often they appear.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.Manifest
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.mine.alert.RateAlert
import com.torbedor.bpmanager.modules.remind.PermissionRequestAlert
import com.calvidex.cnframework.calendar.HBCalendarReminderManager
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.permission.HBPermissionManager
import com.calvidex.cnframework.user.UserInfoManager

class CongratsAlertAction(
    private val fragment: BloodPressureFragment
) : () -> Unit {
    override fun invoke() {

        val recordCount = BPRecordHelper.records.size

        // Rating is only tried with four or more records; if RateAlert shows nothing, the later
        // prompts still get their turn.
        if (recordCount > 3) {
            if (RateAlert.showIfDue(BloodPressureFragment.getMainActivity(fragment))) {
                return
            }
        }

        // Ask for calendar permission at most 3 times, no more than once a day
        val lastRequestTime = HBMMKV.getLong("MMKV_LAST_REQUEST_CALENDAR_PERMISSION_TIME", 0)
        val requestCount = HBMMKV.getInt("MMKV_REQUEST_CALENDAR_PERMISSION_COUNT", 0)
        // 24*60*60*1000 ms is one day, and stored defaults of 0 let the first check pass when
        // permission is missing. Example: count 2 with the last request 25 hours ago still shows;
        // count 3 never does.
        if (requestCount < 3 && System.currentTimeMillis() - lastRequestTime > 24 * 60 * 60 * 1000
            && !HBCalendarReminderManager.isCalendarPermissionsGranted()
        ) {
            val title = BloodPressureFragment.getMainActivity(fragment).resources.getString(R.string.setting_measure_bp_calendar_title)
            val desc = BloodPressureFragment.getMainActivity(fragment).resources.getString(R.string.setting_measure_bp_calendar_desc)
            PermissionRequestAlert(BloodPressureFragment.getMainActivity(fragment), title, desc) { remindToMeasure ->
                if (remindToMeasure) {
                    HBPermissionManager.requestPermission(
                        BloodPressureFragment.getMainActivity(fragment),
                        arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                    )
                }
            }.also { BloodPressureFragment.getMainActivity(fragment).showDialog(it) }

            // Time and count are saved when the alert is shown, whether or not the user accepts.
            HBMMKV.putLong("MMKV_LAST_REQUEST_CALENDAR_PERMISSION_TIME", System.currentTimeMillis())
            HBMMKV.putInt("MMKV_REQUEST_CALENDAR_PERMISSION_COUNT", requestCount + 1)
            return
        }

        // Offer ad removal to normal users at most once a day
        val lastShowAdsTime = HBMMKV.getLong("MMKV_LAST_SHOW_REMOVE_AD_TIME", 0)
        // Same one-day window; the time is saved when the screen is launched, regardless of what
        // the user does there.
        if (UserInfoManager.isNormalUser() && System.currentTimeMillis() - lastShowAdsTime > 24 * 60 * 60 * 1000
        ) {
            RemoveAdsActivity.start(BloodPressureFragment.getMainActivity(fragment), "add_record")
            HBMMKV.putLong("MMKV_LAST_SHOW_REMOVE_AD_TIME", System.currentTimeMillis())
        }
    }
}
