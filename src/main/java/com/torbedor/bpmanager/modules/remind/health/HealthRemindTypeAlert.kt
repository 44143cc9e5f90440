/*
 * Shows a bottom sheet where the user picks one of four health reminder types, coded 1 for blood
 * pressure, 2 for blood sugar, 3 for heart rate and 4 for weight. The initial code is passed in
 * and checks the matching radio button. Each button's checked-change listener records its code in
 * selectedRemindType and unchecks the other three by hand. Tapping an option's row checks its
 * button, and the continue button hands the current code to onConfirmListener.
 */
package com.torbedor.bpmanager.modules.remind.health

import android.content.Context
import android.os.Bundle
import callback.ValuePickedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.databinding.AlertHealthRemindTypeBinding

/**
 * 健康监测提醒类型
 */
class HealthRemindTypeAlert(context:Context,var selectedRemindType: Int,private val onConfirmListener: ValuePickedListener<Int>):
    BottomSheetDialog(context) {
    /**
     * Set in onCreate, so touching it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:AlertHealthRemindTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertHealthRemindTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opens the sheet fully expanded rather than at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Clears all four before applying the passed-in code, so a code outside 1..4 leaves
        // nothing checked while selectedRemindType keeps that value.
        binding.bloodpressureRadioButton.isChecked = false
        binding.bloodsugarRadioButton.isChecked = false
        binding.heartrateRadioButton.isChecked = false
        binding.weightRadioButton.isChecked = false

        // Runs before any listener is attached, so this initial check does not fire the
        // exclusivity logic below.
        if(selectedRemindType == 1){
            binding.bloodpressureRadioButton.isChecked = true
        }else if(selectedRemindType == 2){
            binding.bloodsugarRadioButton.isChecked = true
        }else if(selectedRemindType == 3){
            binding.heartrateRadioButton.isChecked = true
        }else if(selectedRemindType == 4){
            binding.weightRadioButton.isChecked = true
        }

        //血压
        binding.bloodpressureRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                // Unchecking the siblings calls their listeners with isChecked false, which do
                // nothing, so there is no loop. For example, from code 1, tapping blood sugar sets
                // 2 and clears blood pressure.
                selectedRemindType = 1
                binding.bloodsugarRadioButton.isChecked = false
                binding.heartrateRadioButton.isChecked = false
                binding.weightRadioButton.isChecked = false
            }
        }
        binding.bloodpressureLayout.setOnClickListener {
            // Only an unchecked button is checked, which fires its listener.
            if(binding.bloodpressureRadioButton.isChecked)return@setOnClickListener
            binding.bloodpressureRadioButton.isChecked = true
        }

        //血糖
        binding.bloodsugarRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                selectedRemindType = 2
                binding.bloodpressureRadioButton.isChecked = false
                binding.heartrateRadioButton.isChecked = false
                binding.weightRadioButton.isChecked = false
            }
        }
        binding.bloodsugarLayout.setOnClickListener {
            if(binding.bloodsugarRadioButton.isChecked)return@setOnClickListener
            binding.bloodsugarRadioButton.isChecked = true
        }
        //心率
        binding.heartrateRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                selectedRemindType = 3
                binding.bloodpressureRadioButton.isChecked = false
                binding.bloodsugarRadioButton.isChecked = false
                binding.weightRadioButton.isChecked = false
            }
        }
        binding.heartRateLayout.setOnClickListener {
            if(binding.heartrateRadioButton.isChecked)return@setOnClickListener
            binding.heartrateRadioButton.isChecked = true
        }
        //体重
        binding.weightRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                selectedRemindType = 4
                binding.bloodpressureRadioButton.isChecked = false
                binding.bloodsugarRadioButton.isChecked = false
                binding.heartrateRadioButton.isChecked = false
            }
        }
        binding.weightLayout.setOnClickListener {
            if(binding.weightRadioButton.isChecked)return@setOnClickListener
            binding.weightRadioButton.isChecked = true
        }

        binding.continueButton.setOnClickListener {
            // Sends the last recorded code, or the unchanged initial value if nothing was picked.
            onConfirmListener.invoke(selectedRemindType)
        }

    }
}
