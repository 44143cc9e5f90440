/*
 * Click handler that closes the reminder editor screen it holds by finishing that activity, with
 * no save or confirmation step.
 */
package app.remind.pill.ui;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final AddPillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        int initTrigger = AddPillRemindActivity.DEFAULT_VALUE;
        // Throws if the held activity is null, so finish is only reached on a real activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CloseActivityClickListener(AddPillRemindActivity activity) {
        this.activity = activity;
    }
}
