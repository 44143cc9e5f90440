/*
 * A callback that shows the record's height, passed through HBMathUtil.roundToOneDecimal, in the
 * height field and then refreshes the BMI status.
 */
package com.torbedor.bpmanager.modules.weight

import com.calvidex.cnframework.utils.HBMathUtil

internal class WeightAddActivityHeightCallback(private val weightAddActivity: WeightAddActivity) : () -> Unit {
    override fun invoke() {
        val binding = weightAddActivity.binding
        val weightRecord = weightAddActivity.record
        binding.heightValueTextView.text = HBMathUtil.roundToOneDecimal(weightRecord.height).toString()
        weightAddActivity.updateBmiStatus()
    }
}
