/*
 * Wraps one ScheduledThreadPoolExecutor. withName and withDelay store settings in fields that the
 * next execute consumes, so configuring and executing must happen together with no other caller in
 * between. ThreadPoolBuilder only carries the two pool sizes into the constructor.
 */
package app.device.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the classic-Bluetooth connect tasks, each after its own delay and under its own thread
 * name: pool.withName(n).withDelay(d, unit).execute(task).
 */
public class ThreadPool {
    public final ScheduledThreadPoolExecutor executor;
    public String name;
    public long delay;
    public TimeUnit unit = TimeUnit.MILLISECONDS;

    public ThreadPool(int corePoolSize, int maxPoolSize) {
        this.executor = new ScheduledThreadPoolExecutor(corePoolSize);
        this.executor.setMaximumPoolSize(Math.max(corePoolSize, maxPoolSize));
    }

    public ThreadPool withName(String name) {
        this.name = name;
        return this;
    }

    public ThreadPool withDelay(long delay, TimeUnit unit) {
        this.delay = delay;
        this.unit = unit;
        return this;
    }

    /** Schedules the task with the name and delay set before; both then reset. */
    public void execute(final Runnable task) {
        final String taskName = this.name;
        // The name is captured before the fields reset; the worker thread keeps that name after
        // the task ends.
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                if (taskName != null) {
                    Thread.currentThread().setName(taskName);
                }
                task.run();
            }
        }, delay, unit);
        this.name = null;
        // Only name and delay reset; with delay 0, a leftover unit makes no difference.
        this.delay = 0;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public static class ThreadPoolBuilder {
        public final int corePoolSize;
        public int poolSize;

        public ThreadPoolBuilder(int corePoolSize) {
            this.corePoolSize = corePoolSize;
            this.poolSize = corePoolSize;
        }

        public static ThreadPoolBuilder newBuilder(int corePoolSize) {
            return new ThreadPoolBuilder(corePoolSize);
        }

        public ThreadPoolBuilder setPoolSize(int poolSize) {
            this.poolSize = poolSize;
            return this;
        }

        public ThreadPool build() {
            return new ThreadPool(corePoolSize, poolSize);
        }
    }
}
