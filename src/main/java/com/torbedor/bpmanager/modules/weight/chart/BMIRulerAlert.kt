/*
 * Shows a bottom sheet with a scrolling ruler for choosing the target BMI in steps of 0.1. Each
 * ruler position is a tenth of a BMI unit, so the position and the value convert by a factor of
 * 10. While the user scrolls, the value is only kept in the dialog. Confirm writes it to
 * ChartAltHelper, calls the listener and closes the sheet. The first scroll callback, which comes
 * from the starting position, does not vibrate.
 */
package com.torbedor.bpmanager.modules.weight.chart

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.AlertRulerSettingBinding
import com.torbedor.bpmanager.modules.weight.WeightRulerAdapter
import com.calvidex.cnframework.utils.HBMathUtil
import navigation.NavigationHelper

class BMIRulerAlert(context: Context, val listener: () -> Unit)
    : BottomSheetDialog(context) {
    private lateinit var binding: AlertRulerSettingBinding
    /**
     * Holds the chosen value until confirm. If the sheet is closed without confirming, the stored
     * target stays the same.
     */
    private var value: Float = ChartAltHelper.getTargetBMI();
    // The first callback comes from the initial scroll position and gives no feedback
    private var ignoreNextScroll: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertRulerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opens the sheet fully expanded, so it does not start at its partly shown height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.titleTextView.text = context.getString(R.string.target_bmi_value)

        val rulerLayoutManager = RulerLayoutManager(0)
        binding.rulerRecyclerView.layoutManager = rulerLayoutManager
        binding.valueTextView.text = HBMathUtil.roundToOneDecimal(value).toString()
        // The start position is the value times ten, so a target of 22.5 opens at position 225.
        rulerLayoutManager.attachToRecyclerView(
            binding.rulerRecyclerView,
            (value * 10).toInt()
        )
        rulerLayoutManager.setListener { _, _, position ->
            if (position >= 0) {
                // This reverses the factor of ten: position 225 gives 22.5.
                value = position.toFloat() / 10
                binding.valueTextView.text = HBMathUtil.roundToOneDecimal(value).toString()
                // The label still updates on this first callback; only the vibration is skipped.
                if (ignoreNextScroll) {
                    ignoreNextScroll = false
                } else {
                    NavigationHelper.vibrate(context)
                }
            }
        }

        binding.rulerRecyclerView.adapter = WeightRulerAdapter(context)

        binding.confirmButton.setOnClickListener {
            ChartAltHelper.setTargetBMI(value)
            listener.invoke()
            dismiss()
        }
    }

}
