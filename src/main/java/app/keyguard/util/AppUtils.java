/*
 * Answers two questions about the running app through the shared Android context.
 * getCurrentProcessName matches this process's pid against the ActivityManager's list of running
 * processes. isAppInstalled asks the package manager, through the application context from
 * AppContextHolder, whether any activity belongs to a given package. Neither method keeps state
 * between calls.
 */
package app.keyguard.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;

import app.dialog.util.AppContextHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
   /**
    * Returns null in three cases: the activity service is missing or is not an ActivityManager,
    * the process list is null, or no entry has this pid. Otherwise it returns the processName of
    * the first entry whose pid matches.
    */
   public static final String getCurrentProcessName(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int pid = Process.myPid();
      Object systemService = context.getSystemService("activity");
      List<ActivityManager.RunningAppProcessInfo> list = null;
      ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager)systemService : null;
      if (manager != null) {
         list = manager.getRunningAppProcesses();
      }

      if (list == null) {
         return null;
      } else {
         for (ActivityManager.RunningAppProcessInfo progress : list) {
            if (progress.pid == pid) {
               return progress.processName;
            }
         }

         return null;
      }
   }

   @SuppressLint({"WrongConstant"})
   public static final boolean isAppInstalled(String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      PackageManager manager = AppContextHolder.Companion.getContext().getPackageManager();
      Intent intent = (new Intent()).setPackage(packageName);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent().setPackage(packageName)");
      // The Intent names only a package, so it matches activities of that package. One or more
      // results is taken as installed, and an empty list as not installed. Flag 32 is the value
      // that the check message below names GET_INTENT_FILTERS.
      List<ResolveInfo> list = manager.queryIntentActivities(intent, 32);
      Intrinsics.checkNotNullExpressionValue(list, "manager.queryIntentActiv…nager.GET_INTENT_FILTERS)");
      return list.size() >= 1;
   }
}
