/*
 * Reads every BPMeasureRemindData row, ordered by _id, on whatever thread runs this task, then
 * posts a NotifyBpRemindListTask to RemindDataHelper.mainHandler so the listener gets the list on
 * that handler's thread.
 */
package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadBpRemindTask implements Runnable {

    public final Function1 listener;

    public LoadBpRemindTask(Function1 function1) {
        this.listener = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 function1 = this.listener;
        List<BPMeasureRemindData> list = RemindDataHelper.dao.getBpMeasureRemindList();
        RemindDataHelper.mainHandler.post(new NotifyBpRemindListTask(function1, list));
    }
}
