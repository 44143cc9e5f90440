/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, returning "" for
 * missing strings and keeping the auth value under its own key. Writes use apply, so they update
 * memory at once and reach disk asynchronously.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import device.AppContext;

public class SdkPrefs {

    /**
     * AppContext.context must be set before the first getInstance call, because this field is
     * initialised while the instance is built.
     */
    public SharedPreferences prefs = AppContext.context.getSharedPreferences("sino_minute_sdk_sp", Context.MODE_PRIVATE);

    public static SdkPrefs instance;

    public static SdkPrefs getInstance() {
        if (instance == null) {
            synchronized (SdkPrefs.class) {
                if (instance == null) {
                    instance = new SdkPrefs();
                }
            }
        }

        return instance;
    }

    public String getAuth() {
        return getString("sino_auth");
    }

    public String getString(String name) {
        return prefs.getString(name, "");
    }

    public void putString(String name, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, value);
        editor.apply();
    }

    public void clearAuth() {
        remove("sino_auth");
    }

    public void remove(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(name);
        editor.apply();
    }

    public void setAuth(String auth) {
        putString("sino_auth", auth);
    }
}
