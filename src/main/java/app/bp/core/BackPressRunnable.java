/*
 * Clears MainActivity's exit flag when run, so the next back press counts as a first press again.
 */
package app.bp.core;

import com.torbedor.bpmanager.MainActivity;

/**
 * Posted after the first back press: once it runs, a back press starts over and no longer exits.
 */
public final class BackPressRunnable implements Runnable {
    public final MainActivity activity;

    public BackPressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setExitPressed(false);
    }
}
