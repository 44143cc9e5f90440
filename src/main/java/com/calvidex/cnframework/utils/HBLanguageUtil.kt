package com.calvidex.cnframework.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * The app is shown in simplified Chinese whatever the system language is.
 */
object HBLanguageUtil {
    fun attachBaseContext(context: Context): Context {
        // Below API 24 the context is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return context
        val locale = Locale.CHINA
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }
}
