package com.calvidex.cnframework.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calvidex.cnframework.HBApplication

object HBDisplayUtil {
    fun dp2Px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun sp2Px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(HBApplication.context, id)
}
