/*
 * Inserts the captured PillRemindData through RemindDataHelper.dao when run; id 0 is bound as
 * NULL, and a clashing _id aborts the insert with an exception.
 */
package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;

public final class InsertPillRemindTask implements Runnable {

    public final PillRemindData remindData;

    public InsertPillRemindTask(PillRemindData pillRemindData) {
        this.remindData = pillRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PillRemindData pillRemindData = this.remindData;
        RemindDataHelper.dao.insertPillRemind(pillRemindData);
    }
}
