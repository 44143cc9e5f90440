/*
 * Shows a bottom sheet where the user picks the target blood sugar value on a horizontal ruler and
 * saves it to ChartAltHelper.settings. The value is read from settings when the dialog is built
 * and turned into a ruler position in onCreate. Each scroll callback updates it, and it is written
 * back only when confirm is pressed. After saving, the caller's listener runs and the sheet
 * closes; closing the sheet any other way leaves the stored target untouched.
 */
package com.torbedor.bpmanager.modules.bloodsugar.chart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.AlertBsRulerBinding
import com.torbedor.bpmanager.modules.bloodsugar.BloodSugarRulerAdapter
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import navigation.NavigationHelper

internal class BSRulerAlert(
    context: Context,
    private val listener: () -> Unit // target bs value changed
) : BottomSheetDialog(context) {
    private lateinit var binding: AlertBsRulerBinding
    /**
     * Working copy of the target; it can differ from the stored setting until onConfirmClick saves
     * it.
     */
    private var value = ChartAltHelper.settings.getTargetValue()
    /**
     * Starts true so the first ruler callback after creation updates the label without haptic
     * feedback; every later callback gives feedback.
     */
    private var ignoreNextChange = true

    // ruler selector
    private fun onRulerScrolled(recyclerView: RecyclerView, view: View, position: Int) {
        // Negative positions are ignored, so the previous value and label stay as they were.
        if (position < 0) {
            return
        }
        // unit type 100: one ruler step is a tenth, otherwise the position is divided by 18
        if (BloodSugarStatusHelper.unit == 100) {
            // For example, position 56 gives 5.6 here, and 56 / 18 ≈ 3.11 in the other branch.
            value = position.toFloat() / 10
        } else {
            value = position / 18f
        }
        binding.rulerSelectorBinding.valueTextView.text =
            BloodSugarStatusHelper.formatValue(value)

        if (ignoreNextChange) {
            ignoreNextChange = false
            return
        }
        NavigationHelper.performFeedback(context)
    }

    private fun onConfirmClick(view: View) {
        ChartAltHelper.settings.setTargetValue(value)
        listener()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlertBsRulerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Any drag puts the sheet straight back to expanded, so swiping down does not collapse it.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        binding.titleTextView.text =
            context.getString(R.string.target_bs_value_unit, BloodSugarStatusHelper.getUnitText())

        // ruler selector
        val rulerLayoutManager = RulerLayoutManager(0)
        binding.rulerSelectorBinding.rulerRecyclerView.layoutManager = rulerLayoutManager
        binding.rulerSelectorBinding.valueTextView.text =
            BloodSugarStatusHelper.formatValue(value)
        // This is the inverse of onRulerScrolled: the start position is the value times 10 or 18,
        // truncated to an Int. For example, 5.55 starts at position 55 and reads back as 5.5.
        if (BloodSugarStatusHelper.unit == 100) {
            rulerLayoutManager.attachToRecyclerView(
                binding.rulerSelectorBinding.rulerRecyclerView,
                (value * 10).toInt()
            )
        } else {
            rulerLayoutManager.attachToRecyclerView(
                binding.rulerSelectorBinding.rulerRecyclerView,
                (value * 18f).toInt()
            )
        }
        rulerLayoutManager.setListener(::onRulerScrolled)
        binding.rulerSelectorBinding.rulerRecyclerView.adapter =
            BloodSugarRulerAdapter(context)


        // buttons
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }
}
