/*
 * Starts one shared server replacement on first use and lets tests wait for the app's asynchronous
 * network work by idling the main looper in 20 ms steps until a condition holds.
 */
package app.net;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.BpManagerServer;

/**
 * The server replacement, started once per test sandbox; call it from @BeforeClass, before the app
 * boots and reads its address.
 */
public final class TestServer {
    private static BpManagerServer server;

    public static synchronized BpManagerServer get() throws Exception {
        // Because get is synchronized around this null check, callers from @BeforeClass and
        // @Before all get the same instance.
        if (server == null) {
            server = BpManagerServer.startForApp();
        }
        return server;
    }

    /** Runs the main looper until the app's network callback has done its part. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Robolectric's clock stands still while the looper idles: count the rounds instead
        for (int round = 0; !done.getAsBoolean(); round++) {
            if (round > 1500) { // 30 s: a loaded machine answers slowly
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
