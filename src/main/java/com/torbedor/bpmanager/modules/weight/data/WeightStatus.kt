/*
 * Maps a BMI to one of six stages, and from the stage to a name string and a colour, all through
 * getStatusType.
 */
package com.torbedor.bpmanager.modules.weight.data

import androidx.core.content.ContextCompat
import com.calvidex.cnframework.HBApplication
import com.torbedor.bpmanager.R

/**
 * The BMI stages (WHO): 1 underweight (< 18.5), 2 normal (< 25), 3 overweight (< 30), 4 obesity I
 * (< 35), 5 obesity II (< 40), 6 obesity III; a BMI on a limit belongs to the higher stage.
 */
object WeightStatus {
    /**
     * Five ascending limits split the values into six stages; the arrays below are indexed by
     * stage minus 1.
     */
    private val limits = floatArrayOf(18.5f, 25f, 30f, 35f, 40f)
    private val titles = intArrayOf(R.string.weight_type_underweight, R.string.weight_type_normal, R.string.weight_type_overweight,
        R.string.weight_type_obesity1, R.string.weight_type_obesity2, R.string.weight_type_obesity3)
    private val colors = intArrayOf(R.color.weight_stage_underweight, R.color.weight_stage_normal, R.color.weight_stage_overweight,
        R.color.weight_stage_obesity1, R.color.weight_stage_obesity2, R.color.weight_stage_obesity3)

    /**
     * Counts the limits at or below bmi. A BMI of 24.9 passes only 18.5 and gives 2, exactly 25
     * gives 3, and 0 gives 1. The result always lies between 1 and 6, so the array lookups stay in
     * bounds.
     */
    fun getStatusType(bmi: Float): Int = limits.count { bmi >= it } + 1

    fun getColor(bmi: Float): Int = ContextCompat.getColor(HBApplication.context, colors[getStatusType(bmi) - 1])

    fun getBmiStatusText(bmi: Float): String = HBApplication.context.getString(titles[getStatusType(bmi) - 1])

    /** The stage colour at 15 % opacity, behind the stage name. */
    fun getBmiStatusBgColor(bmi: Float): Int = (getColor(bmi) and 0x00FFFFFF) or 0x26000000

    fun getBmiStatusTextColor(bmi: Float): Int = getColor(bmi)
}
