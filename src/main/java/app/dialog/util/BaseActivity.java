/*
 * Base screen that fixes the app locale, tracks one shown dialog at a time, and rebuilds itself
 * after the language setting changes. onCreate registers a ContentObserver on the MMKV language
 * key, which is exposed through a content provider URI. A change only sets languageChanged; the
 * next onResume clears the flag and calls recreate. onDestroy dismisses the current dialog and
 * unregisters the observer, so both are tied to the screen's lifetime.
 */
package app.dialog.util;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import com.calvidex.cnframework.mmkv.HBMMKVProvider;

import app.analytics.EventTracker;

import java.util.LinkedHashMap;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {


    /**
     * Set from the observer's callback and consumed in onResume. A language change made while this
     * screen is in the background therefore takes effect when it returns to the front.
     */
    public boolean languageChanged;
    public ContentObserver contentObserver;

    @Override
    public void onResume() {
        super.onResume();
        if (languageChanged) {
            languageChanged = false;
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();

        Handler handler = new Handler();
        contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                languageChanged = true;
            }
        };
        // 监听 MMKV 中语言设置的变化
        ContentResolver contentResolver = getContentResolver();
        StringBuilder builder = new StringBuilder();
        // The provider URI is built lazily from the package name and kept in a static field, so
        // only the first screen to get here creates it.
        if (HBMMKVProvider.contentUri == null) {
            HBMMKVProvider.contentUri = Uri.parse(EventTracker.newBuilder("content://").append(getPackageName())
                    .append(".hbmmkv_provider").toString());
        }
        // notifyForDescendants is false, so only changes reported on this exact key's URI reach
        // the observer.
        contentResolver.registerContentObserver(Uri.parse(builder.append(HBMMKVProvider.contentUri)
                .append("/hbmmkv_file_default/").append("MMKV_LANGUAGE_COUNTRY").toString()), false, contentObserver);
    }

    public Dialog currentDialog;

    /** Styles the status bar; called in onCreate. Screens override it to change the default. */
    public void setupStatusBar() {
    }


    /**
     * Tracks at most one dialog per screen: the previous one is dismissed before the new one is
     * shown. Returns false without showing when the screen is finishing, or when dismissing or
     * showing throws. Passing null only clears the previous dialog and returns true.
     */
    public final boolean showDialog(Dialog dialog) {
        try {
            if (isFinishing()) {
                return false;
            } else {
                Dialog previousDialog = currentDialog;
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }

                currentDialog = null;
                currentDialog = dialog;
                if (dialog != null) {
                    dialog.show();
                }

                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        currentDialog = null;

        ContentObserver observer = contentObserver;
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
        }
    }


    public BaseActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }

    }

    @Override
    public void attachBaseContext(Context context) {
        // On API 24 and above, each screen's context is rebuilt with the Chinese (China) locale,
        // overriding the device language. Older versions keep the system configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = Locale.CHINA;
            Configuration configuration = context.getResources()
                    .getConfiguration();
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }

}
