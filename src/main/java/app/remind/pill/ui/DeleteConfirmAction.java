/*
 * Callback run when the delete confirmation is accepted: it queues removal of the editor's current
 * record on the reminder helper's work handler, then closes the editor.
 */
package app.remind.pill.ui;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;
import com.torbedor.bpmanager.modules.remind.pill.AddPillRemindActivity;

import e.j.a.k.remind.helper.DeletePillRemindTask;
import e.j.a.k.remind.helper.RemindDataHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda implements Function0 {
    public final AddPillRemindActivity activity;

    public DeleteConfirmAction(AddPillRemindActivity addPillRemindActivity) {
        super(0);
        this.activity = addPillRemindActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        RemindDataHelper remindDataHelper = RemindDataHelper.instance;
        PillRemindData pillRemindData = this.activity.pillRemindData;
        // The editor must hold a record; if it holds none, this throws and nothing is queued or
        // finished.
        Intrinsics.checkNotNull(pillRemindData);
        Intrinsics.checkNotNullParameter(pillRemindData, "remindData");
        // The delete runs later on the handler's thread, so the finish below does not wait for it.
        RemindDataHelper.workHandler.post(new DeletePillRemindTask(pillRemindData));
        this.activity.finish();
        // Returns Unit because the dialog's callback is typed as a Kotlin function with no
        // arguments.
        return Unit.INSTANCE;
    }
}
