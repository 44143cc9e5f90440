/*
 * Click handler on the reminder list screen that opens the reminder editor screen with no extra
 * attached, unlike the edit handler, which passes a record along.
 */
package app.remind.pill.ui;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class AddPillRemindClickListener implements View.OnClickListener {
    /**
     * Activity used both as the launch context and as the caller of startActivity; it is set once
     * in the constructor.
     */
    public final PillRemindActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PillRemindActivity pillRemindActivity = this.activity;
        int initTrigger = PillRemindActivity.DEFAULT_VALUE;
        // Throws at once if the activity reference is null, before any launch is tried.
        Intrinsics.checkNotNullParameter(pillRemindActivity, "this$0");
        // The intent targets the editor class with this activity as context and carries no extras.
        pillRemindActivity.startActivity(new SingleTopIntent(pillRemindActivity, AddPillRemindActivity.class));
    }

    public AddPillRemindClickListener(PillRemindActivity pillRemindActivity) {
        this.activity = pillRemindActivity;
    }
}
