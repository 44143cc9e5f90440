/*
 * Reuses the weight chart's drawing with BMI in place of weight. It overrides the four hooks that
 * ChartDefaultHelper.refreshChart reads, taking the values, label settings and target from their
 * own MMKV keys. Point colours still come from each record's BMI stage, as in the weight chart.
 */
package com.torbedor.bpmanager.modules.weight.chart

import com.calvidex.cnframework.mmkv.HBMMKV
import com.torbedor.bpmanager.modules.weight.data.WeightRecord

/** Draws the BMI of each weight record, with the target BMI line the BMI chart settings turn on. */
class ChartAltHelper(fullScreen: Boolean) : ChartDefaultHelper(fullScreen) {
    /**
     * A record with no height contributes 0.
     */
    override fun valueOf(record: WeightRecord): Float = record.calculateBmi()
    override fun showValue(): Boolean = isShowChartValue()
    override fun fontSize(): Int = getValueFontSize()
    /**
     * Null hides the target line; until one is set, the target is 22.
     */
    override fun target(): Float? = if (isShowTargetBMI()) getTargetBMI() else null

    /** The BMI chart settings, kept in MMKV; each change redraws the charts. */
    companion object {
        fun isShowChartValue(): Boolean = HBMMKV.getBoolean("MMKV_BMI_CHART_SHOW_VALUE", true)
        fun setShowChartValue(show: Boolean) = ChartDefaultHelper.changed { HBMMKV.putBoolean("MMKV_BMI_CHART_SHOW_VALUE", show) }
        fun isShowTargetBMI(): Boolean = HBMMKV.getBoolean("MMKV_BMI_CHART_SHOW_TARGET", false)
        fun setShowTargetBMI(show: Boolean) = ChartDefaultHelper.changed { HBMMKV.putBoolean("MMKV_BMI_CHART_SHOW_TARGET", show) }
        fun getValueFontSize(): Int = HBMMKV.getInt("MMKV_BMI_CHART_VALUE_FONT_SIZE", 12)
        fun setValueFontSize(size: Int) = ChartDefaultHelper.changed { HBMMKV.putInt("MMKV_BMI_CHART_VALUE_FONT_SIZE", size) }
        fun getTargetBMI(): Float = HBMMKV.getFloat("MMKV_BMI_CHART_TARGET", 22f)
        fun setTargetBMI(bmi: Float) = ChartDefaultHelper.changed { HBMMKV.putFloat("MMKV_BMI_CHART_TARGET", bmi) }
    }
}
