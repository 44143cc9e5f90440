/*
 * Runs an Alipay payV2 call for the given order string, then posts the returned result map,
 * together with the plan and the source, to PayHandler.handler as a PayResultTask.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import kotlin.jvm.internal.Intrinsics;

public final class PayTask2 implements Runnable {
    public final Activity $activity;

    public final int $listeningState;

    public final String $from;

    public final String $orderInfo;

    /**
     * listeningState and from are not used here; they are passed through unchanged to
     * PayResultTask.
     */
    public PayTask2(Activity activity, String orderInfo, int listeningState, String from) {
        this.$activity = activity;
        this.$orderInfo = orderInfo;
        this.$listeningState = listeningState;
        this.$from = from;
    }

    @Override
    public final void run() {
        Activity $activity = this.$activity;
        Intrinsics.checkNotNullParameter($activity, "$activity");
        String $orderInfo = this.$orderInfo;
        // A null order string throws here, before the pay SDK is called.
        Intrinsics.checkNotNullParameter($orderInfo, "$orderInfo");
        String $from = this.$from;
        Intrinsics.checkNotNullParameter($from, "$from");
        // pays on this thread, then hands the result back through the shared handler
        PayHandler.handler.post(new PayResultTask(new PayTask($activity).payV2($orderInfo, true), this.$listeningState, $activity, $from));
    }
}
