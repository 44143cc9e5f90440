/*
 * Click handler that closes the reminder list screen by finishing the activity it holds; it saves
 * nothing itself.
 */
package app.remind.pill.ui;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PillRemindCloseClickListener implements View.OnClickListener {
    public final PillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PillRemindActivity pillRemindActivity = this.activity;
        int initTrigger = PillRemindActivity.DEFAULT_VALUE;
        // Throws if the held activity is null, so finish is only called on a real activity.
        Intrinsics.checkNotNullParameter(pillRemindActivity, "this$0");
        pillRemindActivity.finish();
    }

    public PillRemindCloseClickListener(PillRemindActivity pillRemindActivity) {
        this.activity = pillRemindActivity;
    }
}
