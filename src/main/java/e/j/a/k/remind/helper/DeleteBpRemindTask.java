/*
 * Deletes one BPMeasureRemindData reminder when run, passing the object captured at construction
 * to RemindDataHelper.dao, whose delete matches the row by that object's id alone.
 */
package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;

public final class DeleteBpRemindTask implements Runnable {

    public final BPMeasureRemindData bpMeasureRemindData;

    public DeleteBpRemindTask(BPMeasureRemindData bPMeasureRemindData) {
        this.bpMeasureRemindData = bPMeasureRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BPMeasureRemindData bPMeasureRemindData = this.bpMeasureRemindData;
        RemindDataHelper.dao.deleteBpMeasureRemind(bPMeasureRemindData);
    }
}
