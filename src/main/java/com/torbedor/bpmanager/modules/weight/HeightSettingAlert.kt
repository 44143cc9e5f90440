/*
 * A bottom-sheet dialog that lets the user pick a height on a HeightRulerAdapter ruler. onCreate
 * loads the record's height, scrolls the ruler to the matching position and hooks up the handlers.
 * onRulerScrolled keeps the height field and its label in step with the ruler. onConfirmClick is
 * the only place that writes the height back to the record, after which it calls the listener and
 * closes the dialog.
 */
package com.torbedor.bpmanager.modules.weight

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.AlertRulerSettingBinding
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import com.calvidex.cnframework.utils.HBMathUtil
import navigation.NavigationHelper

class HeightSettingAlert(
    context: Context,
    private val weightRecord: WeightRecord,
    private val listener: () -> Unit
) : BottomSheetDialog(context) {

    private lateinit var binding: AlertRulerSettingBinding
    private var height: Float = 175f
    private var initializing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlertRulerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.titleTextView.text = context.getString(R.string.height_cm)

        height = weightRecord.height

        val rulerLayoutManager = RulerLayoutManager(0)
        binding.rulerRecyclerView.layoutManager = rulerLayoutManager
        binding.valueTextView.text = HBMathUtil.roundToOneDecimal(height).toString()
        // The ruler position is ten times the height, so a height of 175.0 starts at position
        // 1750, whose tick the adapter labels "175".
        rulerLayoutManager.attachToRecyclerView(binding.rulerRecyclerView, (height * 10).toInt())
        rulerLayoutManager.setListener { _, view, adapterPosition -> onRulerScrolled(view, adapterPosition) }
        binding.rulerRecyclerView.adapter = HeightRulerAdapter(context)
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onRulerScrolled(view: View, adapterPosition: Int) {
        // A negative position carries no value, so the height and its label keep their previous
        // values.
        if (adapterPosition < 0) {
            return
        }

        // 设置选择的量
        val value = adapterPosition
        // Reverses the start mapping, so position 1753 gives a height of 175.3.
        height = value / 10f

        binding.valueTextView.text = HBMathUtil.roundToOneDecimal(height).toString()

        // The first callback comes from the initial positioning and gives no feedback
        if (initializing) {
            initializing = false
            return
        }

        NavigationHelper.vibrate(context)
    }

    private fun onConfirmClick(view: View) {
        // The record is updated before the listener runs, so the listener already sees the new
        // height.
        weightRecord.height = height
        listener.invoke()
        dismiss()
    }
}
