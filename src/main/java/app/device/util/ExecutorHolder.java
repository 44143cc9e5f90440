/*
 * Lazily creates one shared cached thread pool, with double-checked locking on a volatile field so
 * other threads see a fully built executor.
 */
package app.device.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static volatile ExecutorService executor = null;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorHolder.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }
}
