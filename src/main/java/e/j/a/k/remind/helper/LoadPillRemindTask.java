/*
 * Reads every PillRemindData row, ordered by _id, on the thread running this task, then posts a
 * NotifyPillRemindListTask to RemindDataHelper.mainHandler so the listener receives the list on
 * that handler's thread.
 */
package e.j.a.k.remind.helper;

import com.torbedor.bpmanager.modules.remind.data.PillRemindData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadPillRemindTask implements Runnable {

    public final Function1 listener;

    public LoadPillRemindTask(Function1 function1) {
        this.listener = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 function1 = this.listener;
        List<PillRemindData> list = RemindDataHelper.dao.getPillRemindList();
        RemindDataHelper.mainHandler.post(new NotifyPillRemindListTask(function1, list));
    }
}
