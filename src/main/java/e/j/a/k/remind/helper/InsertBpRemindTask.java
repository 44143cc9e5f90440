/*
 * Inserts the captured BPMeasureRemindData through RemindDataHelper.dao when run; an id of 0 is
 * bound as NULL for _id, and an id already stored aborts with an exception.
 */
package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;

public final class InsertBpRemindTask implements Runnable {

    public final BPMeasureRemindData bpMeasureRemindData;

    public InsertBpRemindTask(BPMeasureRemindData bPMeasureRemindData) {
        this.bpMeasureRemindData = bPMeasureRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BPMeasureRemindData bPMeasureRemindData = this.bpMeasureRemindData;
        RemindDataHelper.dao.insertBpMeasureRemind(bPMeasureRemindData);
    }
}
