package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;

/**
 * Writes an edited pill reminder through the DAO; run it off the main thread, as Room calls block
 * on disk I/O.
 */
public final class SavePillRemindTask implements Runnable {

    public final PillRemindData remindData;

    public SavePillRemindTask(PillRemindData pillRemindData) {
        this.remindData = pillRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PillRemindData pillRemindData = this.remindData;
        RemindDataHelper.dao.updatePillRemind(pillRemindData);
    }
}
