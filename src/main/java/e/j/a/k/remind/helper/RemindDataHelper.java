/*
 * Holds one shared reminder DAO and two handlers: one on the main looper and one on a dedicated
 * background thread. Reminder inserts and full loads are queued onto the background thread as task
 * objects. Other classes post update and delete tasks directly to workHandler, so all of these
 * tasks run one at a time, in the order they were posted.
 */
package e.j.a.k.remind.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.data.RemindDataBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemindDataHelper {
    public static final RemindDataHelper instance = null;
    public static final RemindDao dao;
    public static final Handler mainHandler;
    public static final Handler workHandler;

    static {
        RemindDataBase remindDataBase = RemindDataBase.instance;
        dao = remindDataBase.reminderDao();
        // Anything posted to this handler runs on the UI thread, because it is bound to the main
        // looper.
        mainHandler = new Handler(Looper.getMainLooper());
        // Database work runs on its own background thread
        HandlerThread handlerThread = new HandlerThread("remind_data_helper_work_thread");
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that was never started and workHandler would have no looper.
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

public static final void insertRemind(BPMeasureRemindData bPMeasureRemindData) {
    Intrinsics.checkNotNullParameter(bPMeasureRemindData, "bpMeasureRemindData");
    Handler handler = workHandler;
    // The insert runs later on the work thread, after any tasks already queued, so the caller
    // returns before the row exists.
    handler.post(new InsertBpRemindTask(bPMeasureRemindData));
}

public static final void queryAllReminds(Function1<? super List<BPMeasureRemindData>, Unit> function1) {
    Intrinsics.checkNotNullParameter(function1, "listener");
    Handler handler = workHandler;
    // The listener is handed to the load task rather than called here, so the list arrives
    // asynchronously, only after earlier queued inserts, updates and deletes have run.
    handler.post(new LoadBpRemindTask(function1));
}
}
