/*
 * Closes the record editing screen on tap and logs a "close" event under "edit_record_activity".
 */
package app.track.ui;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class EditRecordCloseListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    public EditRecordCloseListener(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        int defaultIndex = EditRecordActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Finishing does not destroy the activity immediately, so it is still usable as the
        // analytics context on the next line.
        activity.finish();
        MobclickAgent.onEvent(activity, "edit_record_activity", "close");
    }
}
