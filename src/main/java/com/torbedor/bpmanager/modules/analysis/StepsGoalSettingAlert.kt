/*
 * Bottom sheet with a horizontal ruler for choosing the daily steps target, where ruler index ×
 * 100 is the goal. It starts from UserSettingData.dailyStepsTarget, shows that value and positions
 * the ruler at goalSteps / 100. Each reported selection updates goalSteps and the label, and
 * vibrates on every selection after the first. Confirm writes goalSteps back to UserSettingData
 * and dismisses; closing the sheet any other way saves nothing.
 */
package com.torbedor.bpmanager.modules.analysis

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.AlertRulerSettingBinding
import com.torbedor.bpmanager.modules.mine.data.UserSettingData
import navigation.NavigationHelper

class StepsGoalSettingAlert(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding : AlertRulerSettingBinding

    private var goalSteps = UserSettingData.dailyStepsTarget
    /**
     * Set to true so the first selection with a non-negative index updates the value without
     * vibrating; every later selection vibrates.
     */
    private var ignoreNextScroll = true

    private fun onRulerItemSelected(recyclerView: RecyclerView,view: View,index: Int) {
        // A negative index changes nothing, and it does not use up the ignoreNextScroll skip.
        if(index < 0) return

        goalSteps = index * 100
        binding.valueTextView.text = "$goalSteps"

        if(ignoreNextScroll) {
            ignoreNextScroll = false
            return
        }

        NavigationHelper.vibrate(context)
    }

    private fun onConfirmClicked(view: View) {
        UserSettingData.dailyStepsTarget = goalSteps

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            AlertRulerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.titleTextView.text = context.getString(R.string.steps_goal)

        val rulerLayoutManager = RulerLayoutManager(LinearLayoutManager.HORIZONTAL)
        binding.rulerRecyclerView.layoutManager = rulerLayoutManager
        binding.valueTextView.text = "$goalSteps"
        // Integer division drops the remainder: a stored target of 7550 starts at index 75, and a
        // selection there sets goalSteps to 7500.
        rulerLayoutManager.attachToRecyclerView(binding.rulerRecyclerView, goalSteps / 100)
        rulerLayoutManager.setListener(this::onRulerItemSelected)
        binding.rulerRecyclerView.adapter= StepsGoalRulerAdapter(context)
        binding.confirmButton.setOnClickListener {
            onConfirmClicked(it)
        }
    }
}
