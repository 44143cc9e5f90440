/*
 * Checks runtime permissions against the application context and requests them from an activity,
 * remembering in HBMMKV which permissions have been asked for before. requestPermission combines
 * that stored flag with the system rationale flag to tell a permission that is denied for good
 * from one never asked. In the first case it sends the user to the app's settings page instead of
 * asking again.
 */
package com.calvidex.cnframework.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV

object HBPermissionManager {
    /**
     * Request code passed to requestPermissions; the activity's permission result callback
     * receives this value.
     */
    const val PERMISSION_REQUEST_CODE = 1000

    private const val MMKV_PERMISSION_REQUESTED_PREFIX = "requested."

    /**
     * Stops at the first permission not granted; an empty array yields true.
     */
    fun isPermissionGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    HBApplication.context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            )
                return false
        }
        return true
    }

    fun isCalendarPermissionGranted(): Boolean {
        // Uses PermissionChecker rather than ContextCompat, and needs both read and write calendar
        // access to return true.
        return ((PermissionChecker.checkSelfPermission(
            HBApplication.context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED) && (PermissionChecker.checkSelfPermission(
            HBApplication.context,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED))
    }

    fun requestPermission(activity: Activity, permissions: Array<String>) {
        // A first-ever request also has no rationale, so the stored flag is what separates it from
        // a permanent denial; a single such permission aborts the whole batch, and nothing is
        // requested.
        for (permission in permissions) {
            // 已请求过且被永久拒绝时，引导用户到系统设置
            if ((!isPermissionGranted(arrayOf(permission))) &&
                (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permission
                )) &&
                (HBMMKV.getBoolean(MMKV_PERMISSION_REQUESTED_PREFIX + permission, false))
            ) {
                Toast.makeText(activity, "请在系统设置中授予APP权限", Toast.LENGTH_LONG).show()
                goToSetting()
                return
            }
        }
        // Every permission in the array is marked as requested after the call, including ones
        // already granted.
        activity.requestPermissions(permissions, PERMISSION_REQUEST_CODE)
        for (permission in permissions) {
            HBMMKV.putBoolean(MMKV_PERMISSION_REQUESTED_PREFIX + permission, true)
        }
    }

    private fun goToSetting() {
        // Opens this app's details page; NEW_TASK is needed because the start comes from the
        // application context rather than an activity, and a failed start is only logged.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts(
            "package",
            HBApplication.context.packageName, null
        )
        intent.data = uri
        try {
            HBApplication.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
