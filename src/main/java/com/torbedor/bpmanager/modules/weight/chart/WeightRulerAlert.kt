/*
 * Bottom sheet that lets the user pick a target weight on a horizontal ruler, where each ruler
 * position is one tenth of a kilogram. It starts from the saved target weight. Scroll callbacks
 * update a local weight and its label. Only the confirm button writes the weight to prefs,
 * notifies the caller and closes the sheet, so dismissing it any other way discards the change.
 */
package com.torbedor.bpmanager.modules.weight.chart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.AlertRulerSettingBinding
import com.torbedor.bpmanager.modules.weight.WeightRulerAdapter
import com.calvidex.cnframework.utils.HBMathUtil
import navigation.NavigationHelper

class WeightRulerAlert(
    context: Context,
    private val listener: () -> Unit
) : BottomSheetDialog(context) {

    lateinit var binding: AlertRulerSettingBinding
    /**
     * Stays true until the first scroll callback, so the haptic feedback is skipped for that one
     * callback.
     */
    private var ignoreScroll = true
    /**
     * Read once when the dialog is constructed. Later changes stay local until onConfirmClick.
     */
    private var weight: Float = ChartDefaultHelper.prefs.targetWeight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertRulerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opens the sheet fully expanded instead of peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.titleTextView.text = context.getString(R.string.target_weight_value_kg)

        val layoutManager = RulerLayoutManager(RecyclerView.HORIZONTAL)
        binding.rulerRecyclerView.layoutManager = layoutManager
        binding.valueTextView.text = HBMathUtil.roundToOneDecimal(weight).toString()
        // Converts the weight to a ruler position in tenths. For example, 72.5 kg starts at
        // position 725, and toInt truncates, so 72.56 also maps to 725.
        layoutManager.attachToRecyclerView(binding.rulerRecyclerView, (weight * 10).toInt())
        layoutManager.setListener { recyclerView, centerItemView, position ->
            onRulerScrolled(recyclerView, centerItemView, position)
        }

        binding.rulerRecyclerView.adapter = WeightRulerAdapter(context)

        binding.confirmButton.setOnClickListener(this::onConfirmClick)
    }

    private fun onRulerScrolled(recyclerView: RecyclerView, centerItemView: View, position: Int) {
        if (position < 0) return
        // Inverse of the mapping in onCreate: position 725 gives 72.5 kg.
        weight = position / 10.0f
        binding.valueTextView.text = HBMathUtil.roundToOneDecimal(weight).toString()

        // the first callback comes from the initial positioning, not from the user
        if (ignoreScroll) {
            ignoreScroll = false
            return
        }

        NavigationHelper.performFeedback(context)
    }

    private fun onConfirmClick(v: View?) {
        // The weight is saved before listener() runs, because the settings screen's callback reads
        // the new value back from prefs.
        ChartDefaultHelper.prefs.targetWeight = weight
        listener()
        dismiss()
    }
}
