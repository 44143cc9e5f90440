/*
 * Closes a Closeable and swallows any IOException, so cleanup code needs no try block of its own.
 */
package app.device.connect;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    /** Closes without throwing; null is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
