package com.torbedor.bpmanager.modules.weight

import com.calvidex.cnframework.utils.HBMathUtil

internal class WeightAddActivityWeightCallback(private val weightAddActivity: WeightAddActivity) : () -> Unit {
    override fun invoke() {
        val binding = weightAddActivity.getBinding()
        val weightRecord = weightAddActivity.getRecord()!!
        // Runs after the weight changes. It shows one decimal, then recomputes BMI from the
        // updated record.
        binding.weightValueTextView.text = HBMathUtil.roundToOneDecimal(weightRecord.weight).toString()
        weightAddActivity.refreshBmiStatus()
    }
}
