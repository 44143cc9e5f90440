/*
 * Holds the global logging switch that the network classes check before logging, a space-joining
 * debug helper, and a listener interface with five log levels.
 */
package com.dortano.multicriteriasdk.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;

public class LogUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Starts on; turning it off silences d and every check made on this flag elsewhere.
     */
    public static boolean logEnabled = true;

    /** Logs the messages, joined by spaces, while logging is on. */
    public static void d(String tag, String... messages) {
        if (logEnabled) {
            // For example, d("TAG", "a", "b") logs "a b" under TAG.
            Log.d(tag, TextUtils.join(" ", messages));
        }
    }

    public interface LogListener extends NoProguard {
        public void v(String tag, String message);

        public void d(String tag, String message);

        public void i(String tag, String message);

        public void w(String tag, String message);

        public void e(String tag, String message);
    }

}
