/*
 * A callback that shows the record's weight, passed through HBMathUtil.roundToOneDecimal, in the
 * weight field and then refreshes the BMI status.
 */
package com.torbedor.bpmanager.modules.weight

import com.calvidex.cnframework.utils.HBMathUtil

internal class WeightAddActivityWeightCallback(private val weightAddActivity: WeightAddActivity) : () -> Unit {
    override fun invoke() {
        val binding = weightAddActivity.binding
        val weightRecord = weightAddActivity.record
        binding.weightValueTextView.text = HBMathUtil.roundToOneDecimal(weightRecord.weight).toString()
        weightAddActivity.updateBmiStatus()
    }
}
