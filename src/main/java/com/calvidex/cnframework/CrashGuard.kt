/*
 * Keeps the main thread's message loop running after three specific WebView RuntimeExceptions. A
 * runnable posted at the front of the main queue calls Looper.loop() inside an endless try loop.
 * When an ignorable throwable escapes, the loop is simply entered again. Any other throwable has
 * the runnable's own frame stripped from its stack trace and is rethrown, which crashes the app as
 * usual.
 */
package com.calvidex.cnframework

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

object CrashGuard {
    private const val TAG = "CrashGuard"

    fun installForMainLooper() {
        // postAtFrontOfQueue makes this runnable the next message handled, so later messages are
        // dispatched by the nested Looper.loop() below.
        Handler(Looper.getMainLooper()).postAtFrontOfQueue(object : Runnable {
            override fun run() {
                while (true) {
                    try {
                        // When a dispatched message throws, control lands in the catch. For an
                        // ignorable throwable the while loop then re-enters loop(), so the main
                        // thread keeps dispatching.
                        Looper.loop()
                    } catch (t: Throwable) {
                        if (checkIgnorableForMainLooper(t)) {
                            // Main looper died for this exception, re-start it
                            try {
                                removeCrashGuardElement(t, this)
                            } catch (ignored: Exception) {
                                // just fail silently..
                            }
                        } else {
                            // Not ignored exception, re-throw (and crash)...
                            removeCrashGuardElement(t, this)
                            // Rethrowing leaves run() and the while loop, so the throwable
                            // propagates out as an ordinary crash.
                            throw t
                        }
                    }
                }
            }
        })
    }

    /**
     * Whether the throwable is a known WebView failure that can be ignored on the main thread.
     */
    private fun checkIgnorableForMainLooper(t: Throwable?): Boolean {
        // A null throwable or one without a message is never ignorable.
        if (t == null) return false
        val message = t.message
        if (message != null) {
            // The class is matched by simple name, so only a plain RuntimeException qualifies; a
            // subclass with the same message is not ignored.
            var ignorableWebViewMessage = t.javaClass.simpleName == "RuntimeException"
                    && message.contains("Package not found: com.google.android.webview")
            if (ignorableWebViewMessage) {
                return true
            }
            ignorableWebViewMessage = t.javaClass.simpleName == "RuntimeException"
                    && message.contains("Package not found: com.huawei.webview")
            if (ignorableWebViewMessage) {
                return true
            }
            ignorableWebViewMessage = t.javaClass.simpleName == "RuntimeException"
                    && message.contains("WebView API being called on incorrect thread")
            if (ignorableWebViewMessage) {
                return true
            }
        }
        return false
    }

    /**
     * Handles the cause chain first (skipping a cause that is the throwable itself), then removes
     * only the first frame whose class equals the caller's class, here the anonymous runnable.
     */
    private fun removeCrashGuardElement(t: Throwable?, caller: Any) {
        if (t == null) {
            return
        }
        if (t.cause != null && t.cause !== t) {
            removeCrashGuardElement(t.cause, caller)
        }
        val stackTrace = t.stackTrace.toMutableList()
        for (traceElement in stackTrace) {
            if (TextUtils.equals(caller.javaClass.name, traceElement.className)) {
                stackTrace.remove(traceElement)
                break
            }
        }
        t.stackTrace = stackTrace.toTypedArray<StackTraceElement>()
    }
}
