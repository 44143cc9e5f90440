package com.calvidex.cnframework.utils

import java.math.BigDecimal
import java.math.RoundingMode

object HBMathUtil {
    /**
     * Half-up on the decimal value, so 65.25f gives 65.3f.
     */
    fun roundToOneDecimal(value: Float): Float =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toFloat()
}
