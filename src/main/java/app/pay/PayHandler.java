/*
 * Holds the single Handler that PayTask2 uses to pass payment results to PayResultTask.
 */
package app.pay;

import android.os.Handler;

public final class PayHandler {
    public static final PayHandler instance = null;

    // delivers payment results back to the thread that loaded this class
    public static final Handler handler = new Handler();
}
