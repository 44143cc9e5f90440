/*
 * Thin static wrappers over Umeng's MobclickAgent, LayoutInflater, StringBuilder and MMKV, so a
 * caller makes one call instead of several. Most methods take extra Context or String arguments
 * that they never read; only the trailing arguments reach the library call.
 */
package app.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.AppContextHolder;

import java.util.HashMap;

/**
 * Small shared steps that many classes repeat: analytics events, string builders, hash mixing,
 * row inflation and MMKV reads. The unused String arguments are the parameter names the callers
 * pass along with their values.
 */
public final class EventTracker {
    /**
     * Private constructor: the class has only static methods and is never instantiated.
     */
    private EventTracker() {
    }

    /** Sends eventId with eventValue to analytics. */
    public static void trackEvent(Context context, String contextName, String eventId, String eventIdName,
                                  String eventValue, String eventValueName, Context target, String id, String value) {
        // Only target, id and value are used; context and the name strings are ignored, so the
        // event is sent with whatever Context target is.
        MobclickAgent.onEvent(target, id, value);
    }

    public static void logEvent(Context context, String contextName, String eventId, String eventIdName,
                                String eventValue, String eventValueName, Context target, String id, String value) {
        // Forwards every argument unchanged, so it behaves exactly like trackEvent.
        trackEvent(context, contextName, eventId, eventIdName, eventValue, eventValueName, target, id, value);
    }

    /** The application context that an analytics event is sent with. */
    public static Context createContext$default(AppContextHolder.AppCompanion companion, String contextName, String eventId,
                                                String eventIdName, String eventKey, String eventKeyName,
                                                String eventValue, String eventValueName) {
        // All seven String arguments are ignored; the result depends only on companion.
        return companion.getContext();
    }

    /** Sends eventId with the single pair {key: value}. */
    public static void trackEvent$default(String key, String value, Context context, String contextName, String eventId,
                                          String eventIdName, String mapName, Context target, String id) {
        // A new map is built on each call and holds just one attribute; HashMap accepts a null key
        // or value, so one is passed on as given.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(target, id, map);
    }

    /**
     * newBuilder, newStringBuilder and startBuilder are interchangeable: each returns a new
     * StringBuilder that already holds start.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concatBuilder(String first, String second) {
        // Example: concatBuilder("ab", "cd") holds "abcd" and is ready for more appends.
        return new StringBuilder(first).append(second);
    }

    /** One step of a data class hashCode: (hash + value.hashCode()) * multiplier. */
    public static int mixHash(String value, int hash, int multiplier) {
        // Example: hash 0, value "a" (hashCode 97) and multiplier 31 give (0 + 97) * 31 = 3007;
        // int arithmetic wraps on overflow, and a null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }

    public static View inflate(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, but the view is attached to root only when
        // attachToRoot is true; parentName is unused.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static View inflateView(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attachToRoot) {
        // Delegates unchanged to inflate.
        return inflate(parent, parentName, layout, root, attachToRoot);
    }

    /** Offset that centres size within available, rounded by adding round before an int cast. */
    public static float calcOffset(float available, float size, float factor, float round) {
        // Example: available 100, size 40, factor 0.5 and round 0.5 give 60 * 0.5 + 0.5 = 30.5,
        // which an int cast turns into 30.
        return (available - size) * factor + round;
    }

    /** The int stored under key in the app's MMKV file, or defValue. */
    public static int readInt(String key, String keyName, String fileId, int mode, String message, String key2, int defValue) {
        // Only fileId, mode, key2 and defValue are used, so the value is looked up under key2, not
        // key; key, keyName and message are ignored.
        return MMKV.mmkvWithID(fileId, mode).getInt(key2, defValue);
    }

    /** readInt less minus. */
    public static int readIntMinus(String key, String keyName, String fileId, int mode, String message, String key2,
                                   int defValue, int minus) {
        // Example: a stored 7 with minus 1 gives 6; when key2 is absent, defValue - minus is
        // returned instead.
        return readInt(key, keyName, fileId, mode, message, key2, defValue) - minus;
    }
}
