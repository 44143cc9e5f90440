/*
 * Copies the context's configuration and overrides only fontScale with
 * BaseActivity.getFontScale(). It returns a new configuration context and leaves the passed
 * context unchanged.
 */
package com.torbedor.bpmanager

import android.content.Context
import android.content.res.Configuration

/** Gives a screen's base context the text size stored under MMKV_FONT_SCALE. */
object LocaleContextWrapper {
    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.fontScale = BaseActivity.getFontScale()
        return context.createConfigurationContext(configuration)
    }
}
