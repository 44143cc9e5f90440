/*
 * Callback run once the user confirms deletion. It queues a delete task for the activity's current
 * reminder on the helper's background thread, then closes the screen.
 */
package e.j.a.k.remind.listener;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.measure.AddBPMeasureRemindActivity;

import e.j.a.k.remind.helper.DeleteBpRemindTask;
import e.j.a.k.remind.helper.RemindDataHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final AddBPMeasureRemindActivity activity;

    public DeleteConfirmAction(AddBPMeasureRemindActivity addBPMeasureRemindActivity) {
        super(0);
        this.activity = addBPMeasureRemindActivity;
    }

    @Override
    public Unit invoke() {
        RemindDataHelper remindDataHelper = RemindDataHelper.instance;
        BPMeasureRemindData remindData = this.activity.remindData;
        // Throws when the screen holds no reminder, so this action only works on a screen that is
        // editing an existing reminder.
        Intrinsics.checkNotNull(remindData);
        Intrinsics.checkNotNullParameter(remindData, "bpMeasureRemindData");
        RemindDataHelper.workHandler.post(new DeleteBpRemindTask(remindData));
        // The screen finishes immediately, without waiting for the queued delete task to run.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
