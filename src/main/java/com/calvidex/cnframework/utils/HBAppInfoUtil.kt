/*
 * Asks the package manager and activity manager about apps and processes: whether a package or
 * intent resolves to activities, whether the calling process runs beside a visible base process,
 * whether an activity roots a running task, and this app's version and install times.
 */
package com.calvidex.cnframework.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import androidx.annotation.RequiresApi
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.reportException

object HBAppInfoUtil {
    // 判断 packageName 对应的 app 应用是否已安装
    @SuppressLint("WrongConstant")
    fun isPackageExist(packageName: String): Boolean {
        val manager: PackageManager = HBApplication.context.getPackageManager()
        val intent = Intent().setPackage(packageName)
        val list = manager.queryIntentActivities(
            intent, PackageManager.GET_INTENT_FILTERS
        )
        return list.size >= 1
    }

    // 是否可以被成功解析，即系统中有没有应用可以解析这个 intent
    @SuppressLint("WrongConstant")
    fun isIntentAvailable(intent: Intent): Boolean {
        val info = HBApplication.context.packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_ACTIVITIES
        )
        return info.size > 0
    }

    fun isMainProcessRunningForeground(): Boolean {
        val am = HBApplication.context.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses ?: return false
        for (info in runningAppProcesses) {
            // A larger importance value means less important, so only processes at
            // IMPORTANCE_VISIBLE (200) or more important, such as IMPORTANCE_FOREGROUND (100), are
            // checked.
            if (info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) continue
            // True only when the calling process's name equals a visible process's name plus
            // ":work"; a caller named com.x:work returns true while com.x is visible, and a null
            // own name never matches.
            if (getProcessName(HBApplication.context) == "${info.processName}:work") return true
        }
        return false
    }

    /**
     * Finds the running process whose pid equals this one's, returning null if the service is not
     * an ActivityManager, the list is null, or no entry matches.
     */
    fun getProcessName(context: Context): String? {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (am is ActivityManager) {
            val processInfoList = am.runningAppProcesses
            if (processInfoList != null) {
                for (processInfo in processInfoList) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName
                    }
                }
            }
        }
        return null
    }

    @RequiresApi(21)
    fun isActivityExists(context: Context, activity: Class<*>?): Boolean {
        val intent = Intent(context, activity)
        // An activity that does not resolve, such as one not declared, gives false before any task
        // is checked.
        val componentName = intent.resolveActivity(context.packageManager) ?: return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            val taskList = activityManager.getRunningTasks(Int.MAX_VALUE) ?: return false
            // Only each task's base activity is compared, so the activity counts only when it
            // roots a task; an exception from the task query is reported and gives false.
            taskList.forEach {runningTaskInfo ->
                if (componentName == runningTaskInfo.baseActivity) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.reportException()
        }
        return false
    }

    //获取字符串版本号
    fun getVersionName(): String {
        //获取包管理器
        val pm: PackageManager = HBApplication.context.packageManager
        //获取包信息
        val packageInfo = pm.getPackageInfo(HBApplication.context.packageName, 0)
        // The !! throws if the package has no versionName set.
        return packageInfo.versionName!!
    }

    fun getFirstInstallTime(context: Context): Long {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.reportException()
        }
        // 0 stands for a failed lookup; real values are epoch milliseconds.
        return 0L
    }

    fun getLastUpdateTime(context: Context): Long {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.reportException()
        }
        return 0L
    }
}
