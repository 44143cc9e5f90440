/*
 * Keeps the main thread alive past a few WebView-related crashes by running the message loop
 * itself and re-entering it after each throwable it swallows.
 */
package app.dialog.util;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class SafeLooper implements Runnable {

    @Override
    public void run() {
        // Looper.loop only leaves here by throwing, so each ignored throwable sends control back
        // into a fresh loop. The match compares the exact simple name RuntimeException, so
        // subclasses carrying the same message are rethrown. Any throwable with a null message is
        // rethrown as well.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                String msg = throwable.getMessage();
                if (msg != null && (
                        (Intrinsics.areEqual(throwable.getClass().getSimpleName(), "RuntimeException")
                                && kotlin.text.StringsKt.contains(msg, "Package not found: com.google.android.webview", false))
                                || (Intrinsics.areEqual(throwable.getClass().getSimpleName(), "RuntimeException") && kotlin.text.StringsKt.contains(msg, "Package not found: com.huawei.webview", false))
                                || (Intrinsics.areEqual(throwable.getClass().getSimpleName(), "RuntimeException") && kotlin.text.StringsKt.contains(msg, "WebView API being called on incorrect thread", false))
                )) {
                    Intrinsics.stringPlus("Main thread Throwable ignored: ", throwable);
                    try {
                        StackTraceCleaner.INSTANCE.removeSelfFromStackTrace(throwable, this);
                    } catch (Exception e) {
                    }
                    continue;
                } else {
                    // This wrapper's own frame is stripped before rethrowing, so the crash trace
                    // does not point at it.
                    StackTraceCleaner.INSTANCE.removeSelfFromStackTrace(throwable, this);
                    throw throwable;
                }
            }
        }
    }

    public SafeLooper() {
    }
}
