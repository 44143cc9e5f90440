/*
 * An interstitial show listener that runs the same callback when the ad is closed and when it
 * fails to show. Either way the flow that follows still continues.
 */
package app.track.ui;

import app.ads.InterstitialManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only these two events are overridden, so the callback runs for nothing else.
 */
public final class InvokeCallbackAdapter extends InterstitialManager.InterstitialShowListener {
    public final Function0<Unit> callback;

    public InvokeCallbackAdapter(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClosed() {
        this.callback.invoke();
    }

    @Override
    public void onShowFailed() {
        this.callback.invoke();
    }
}
