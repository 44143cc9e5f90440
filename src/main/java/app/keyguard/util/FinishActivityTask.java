/*
 * Runnable that finishes the HBDismissKeyguardActivity it was built with, so the finish can be
 * posted and run later.
 */
package app.keyguard.util;

import android.app.Activity;

import com.calvidex.cnframework.utils.HBDismissKeyguardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityTask implements Runnable {
   public final HBDismissKeyguardActivity activity;

   @Override
   public final void run() {
      // The field is final and set only in the constructor, so run always finishes that same
      // instance.
      Activity activity = this.activity;
      int index = HBDismissKeyguardActivity.defaultIndex;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.finish();
   }

   public FinishActivityTask(HBDismissKeyguardActivity activity) {
      super();
      this.activity = activity;
   }
}
