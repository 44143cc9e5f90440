/*
 * Shows a bottom sheet with a ruler for picking a weight to one decimal. RulerLayoutManager
 * reports the snapped position, which becomes position / 10 kg and is mirrored in the value text.
 * The edited value lives in a local copy until confirm writes it into the record and calls the
 * listener, so closing the sheet any other way leaves the record as it was.
 */
package com.torbedor.bpmanager.modules.weight

import android.content.Context
import android.os.Bundle
import com.calvidex.cnframework.utils.HBMathUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.AlertRulerSettingBinding
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import navigation.NavigationHelper

/**
 * Ruler sheet for the weight of a record, in tenths of a kilogram; the record changes only on
 * confirm, then the listener runs.
 */
class WeightSettingAlert(
    context: Context,
    private val weightRecord: WeightRecord,
    private val listener: () -> Unit
) : BottomSheetDialog(context) {
    private lateinit var binding: AlertRulerSettingBinding
    private var weight = weightRecord.weight
    /**
     * True until the first position report, so that report does not vibrate; every later one does.
     */
    private var initializing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertRulerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.titleTextView.text = context.getString(R.string.weight_kg)

        val rulerLayoutManager = RulerLayoutManager(0)
        binding.valueTextView.text = HBMathUtil.roundToOneDecimal(weight).toString()
        // Starts at the stored weight in tenths; toInt truncates, so 65.37 starts at position 653.
        rulerLayoutManager.attachToRecyclerView(binding.rulerRecyclerView, (weight * 10).toInt())
        rulerLayoutManager.setListener { _, _, position ->
            if (position >= 0) {
                // Position 653 gives 65.3.
                weight = position / 10f
                binding.valueTextView.text = HBMathUtil.roundToOneDecimal(weight).toString()
                if (initializing) initializing = false else NavigationHelper.vibrate(context)
            }
        }
        binding.rulerRecyclerView.adapter = WeightRulerAdapter(context)
        binding.confirmButton.setOnClickListener {
            weightRecord.weight = weight
            listener()
            dismiss()
        }
    }
}
