package com.calvidex.cnframework.common

import android.content.Context
import android.content.Intent

/**
 * An intent for cls that reuses the activity when it is already on top, so a repeated tap does not
 * stack a second copy.
 */
class SingleTopIntent(context: Context, cls: Class<*>) : Intent(context, cls) {
    init {
        addFlags(FLAG_ACTIVITY_SINGLE_TOP)
    }
}
