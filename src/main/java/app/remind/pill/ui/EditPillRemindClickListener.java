/*
 * Click handler for one reminder in the list: it opens the editor screen with that reminder
 * attached as an intent extra. Each instance is bound to one activity and one record when it is
 * built.
 */
package app.remind.pill.ui;

import android.view.View;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;
import com.torbedor.bpmanager.modules.remind.pill.PillRemindActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class EditPillRemindClickListener implements View.OnClickListener {
    public final PillRemindActivity activity;
    /**
     * Record sent to the editor; it is fixed per listener, so each list row needs its own
     * instance.
     */
    public final PillRemindData remindData;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PillRemindActivity pillRemindActivity = this.activity;
        PillRemindData pillRemindData = this.remindData;
        Intrinsics.checkNotNullParameter(pillRemindActivity, "this$0");
        Intrinsics.checkNotNullParameter(pillRemindData, "$remindData");
        // Extras are looked up by key, so the editor must read this exact key,
        // EXTRA_PILL_REMIND_DATA. The add handler opens the same screen without it.
        pillRemindActivity.startActivity(new SingleTopIntent(pillRemindActivity, AddPillRemindActivity.class).putExtra("EXTRA_PILL_REMIND_DATA", pillRemindData));
    }

    public EditPillRemindClickListener(PillRemindActivity pillRemindActivity, PillRemindData pillRemindData) {
        this.activity = pillRemindActivity;
        this.remindData = pillRemindData;
    }
}
