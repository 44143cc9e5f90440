package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;

/**
 * Updates the blood-pressure reminder whose id matches; if no row has that id nothing changes and
 * no error is raised.
 */
public final class UpdateBpRemindTask implements Runnable {

    public final BPMeasureRemindData bpMeasureRemindData;

    public UpdateBpRemindTask(BPMeasureRemindData bPMeasureRemindData) {
        this.bpMeasureRemindData = bPMeasureRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BPMeasureRemindData bPMeasureRemindData = this.bpMeasureRemindData;
        RemindDataHelper.dao.updateBpMeasureRemind(bPMeasureRemindData);
    }
}
