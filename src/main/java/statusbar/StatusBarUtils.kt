/*
 * Finds the platform's status_bar_height dimension resource by name at run time and returns its
 * size in pixels; an identifier of 0 means the lookup failed.
 */
package statusbar

import android.content.Context

object StatusBarUtils {
    /** The height of the system status bar in pixels, or 0 when the system gives none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
