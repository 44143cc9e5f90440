/*
 * Empties the static map in which FileProvider caches each authority's path roots, reaching it by
 * reflection, so that the next getUriForFile call rebuilds the roots from the current test's data
 * directory.
 */
package com.torbedor.bpmanager.main.settings;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Host adaptation: FileProvider keeps each authority's roots in a static cache for the life of the
 * process, while Robolectric gives every test a new data directory. Forgetting the cached roots
 * before a test lets the provider resolve that test's files.
 */
public final class FileProviderRoots {
    private FileProviderRoots() {
    }

    public static void forget() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            // The map is locked on itself while it is cleared, so a lookup running at the same
            // time never sees it half emptied.
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            // The reflective failure is rethrown unchecked, so a @Before method can call this
            // without declaring a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
