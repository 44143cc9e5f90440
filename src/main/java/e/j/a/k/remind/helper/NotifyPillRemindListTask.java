/*
 * Second half of LoadPillRemindTask: run from the handler, it hands the loaded list to the
 * Function1 listener; the list RemindDaoImpl builds is empty rather than null when no rows exist.
 */
package e.j.a.k.remind.helper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotifyPillRemindListTask implements Runnable {

    public final Function1 listener;

    public final List remindDataList;

    public NotifyPillRemindListTask(Function1 function1, List list) {
        this.listener = function1;
        this.remindDataList = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 function1 = this.listener;
        List list = this.remindDataList;
        function1.invoke(list);
    }
}
