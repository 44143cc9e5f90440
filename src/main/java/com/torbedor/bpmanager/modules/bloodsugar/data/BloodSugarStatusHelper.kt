package com.torbedor.bpmanager.modules.bloodsugar.data

import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV
import com.torbedor.bpmanager.R
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The unit the user reads blood sugar in, the meal statuses, and per status the three thresholds
 * (mmol/L) that split a value into low, normal, pre-diabetes and diabetes.
 */
object BloodSugarStatusHelper {
    /** Unit 100 is mmol/L, 101 is mg/dL (mmol/L × 18). */
    const val UNIT_MMOL = 100
    const val UNIT_MG = 101
    private const val MG_PER_MMOL = 18f

    /** Meal statuses: 1 fasting, 2 before a meal, 3 one hour after, 4 two hours after, 5 bedtime, 6 random. */
    val statuses = listOf(1, 2, 3, 4, 5, 6)

    private val statusNames = intArrayOf(R.string.bs_status_fasting, R.string.bs_status_before_meal,
        R.string.bs_status_after_meal_1h, R.string.bs_status_after_meal_2h, R.string.bs_status_bedtime,
        R.string.bs_status_random)
    private val statusIcons = intArrayOf(R.drawable.ic_bs_status_fasting, R.drawable.ic_bs_status_meal,
        R.drawable.ic_bs_status_meal, R.drawable.ic_bs_status_meal, R.drawable.ic_bs_status_bedtime,
        R.drawable.ic_bs_status_random)

    var unit: Int
        get() = HBMMKV.getInt("MMKV_BLOODSUGAR_UNIT", UNIT_MMOL)
        set(value) {
            if (value != unit) {
                HBMMKV.putInt("MMKV_BLOODSUGAR_UNIT", value)
                EventBus.getDefault().post(BloodSugarSettingsChangedEvent())
            }
        }

    fun getUnitText(): String =
        HBApplication.context.getString(if (unit == UNIT_MMOL) R.string.unit_mmol_l else R.string.unit_mg_dl)

    /** A value in mmol/L as the user reads it: "5.6" in mmol/L, "101" in mg/dL. */
    fun formatValue(value: Float): String =
        if (unit == UNIT_MMOL) String.format(Locale.US, "%.1f", value) else (value * MG_PER_MMOL).roundToInt().toString()

    fun statusText(status: Int): String =
        HBApplication.context.getString(statusNames[(status - 1).coerceIn(statusNames.indices)])

    fun statusIcon(status: Int): Int = statusIcons[(status - 1).coerceIn(statusIcons.indices)]

    /** Fasting, before-meal and bedtime readings share the fasting limits, the others the after-meal ones. */
    fun defaultThresholds(status: Int): FloatArray =
        if (status == 3 || status == 4 || status == 6) floatArrayOf(3.9f, 7.8f, 11.1f) else floatArrayOf(3.9f, 6.1f, 7.0f)

    private fun threshold(status: Int, index: Int): Float {
        val s = if (status in statuses) status else 1
        return HBMMKV.getFloat("MMKV_BS_RANGE_${s}_$index", defaultThresholds(s)[index])
    }

    /** Below this a value is low. */
    fun lowThreshold(status: Int): Float = threshold(status, 0)

    /** From the low threshold up to this a value is normal. */
    fun normalThreshold(status: Int): Float = threshold(status, 1)

    /** From the normal threshold up to this a value is pre-diabetes; from here on diabetes. */
    fun preDiabetesThreshold(status: Int): Float = threshold(status, 2)

    fun lowText(status: Int): String = formatValue(lowThreshold(status))

    fun boundaryText(status: Int): String = formatValue(normalThreshold(status))

    fun diabetesThreshold(status: Int): String = formatValue(preDiabetesThreshold(status))

    /** 0 low, 1 normal, 2 pre-diabetes, 3 diabetes; a value on a threshold belongs to the higher band. */
    fun stage(value: Float, status: Int): Int = when {
        value < lowThreshold(status) -> 0
        value < normalThreshold(status) -> 1
        value < preDiabetesThreshold(status) -> 2
        else -> 3
    }

    /** Stores the three thresholds of a status; the screens showing stages are told. */
    fun setThresholds(status: Int, low: Float, normal: Float, preDiabetes: Float) {
        floatArrayOf(low, normal, preDiabetes).forEachIndexed { i, v -> HBMMKV.putFloat("MMKV_BS_RANGE_${status}_$i", v) }
        notifyChanged(status)
        EventBus.getDefault().post(BloodSugarSettingsChangedEvent())
    }

    fun getRecordCount(): Int = BSRecordHelper.getRecords().size

    /** Tells the open screens that the stage of a status may have changed. */
    fun notifyChanged(status: Int) {
        EventBus.getDefault().post(BloodSugarChangedEvent(status))
    }
}
