/*
 * Deletes one PillRemindData reminder when run by passing the captured object to
 * RemindDataHelper.dao; only its id selects the row, so other fields may be stale.
 */
package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;

public final class DeletePillRemindTask implements Runnable {

    public final PillRemindData remindData;

    public DeletePillRemindTask(PillRemindData pillRemindData) {
        this.remindData = pillRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PillRemindData pillRemindData = this.remindData;
        RemindDataHelper.dao.deletePillRemind(pillRemindData);
    }
}
