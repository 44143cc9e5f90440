/*
 * Shows a bottom sheet with four switches that turn home functions on or off: blood pressure,
 * blood sugar, heart rate and weight. Each switch is backed by an HBMMKV boolean that defaults to
 * true. onCreate copies the stored flags into the switches. Flipping a switch writes nothing. Only
 * the confirm button saves all four values and then posts a TabRefreshEvent on the default
 * EventBus so subscribers can refresh. Closing the sheet any other way leaves the stored flags as
 * they were.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.databinding.AlertSettingHomeFuncBinding
import com.calvidex.cnframework.mmkv.HBMMKV
import ui.TabRefreshEvent

class HomeFuncSettingAlert(context: Context): BottomSheetDialog(context) {

    lateinit var binding: AlertSettingHomeFuncBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertSettingHomeFuncBinding.inflate(layoutInflater)
        setContentView(binding.root)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The default of true means a key that was never saved counts as enabled, so on first use
        // all four switches start on.
        val bloodPressureFunc = HBMMKV.getBoolean("MMKV_HOME_FUNC_BLOODPRESSURE_MEASURE_ENABLE", true)
        binding.bloodpressureToggleSwitch.isChecked = bloodPressureFunc
        // The listener is attached after isChecked is set, so loading the stored value does not
        // fire the toggle callback.
        binding.bloodpressureToggleSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onBloodPressureToggled(buttonView, isChecked)}

        val bloodSugarFunc = HBMMKV.getBoolean("MMKV_HOME_FUNC_BLOODSUGAR_ENABLE", true)
        binding.bloodsugarToggleSwitch.isChecked = bloodSugarFunc
        binding.bloodsugarToggleSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onBloodSugarToggled(buttonView, isChecked)}

        val heartRateFunc = HBMMKV.getBoolean("MMKV_HOME_FUNC_HEARTRATE_ENABLE", true)
        binding.heartrateToggleSwitch.isChecked = heartRateFunc
        binding.heartrateToggleSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onHeartRateToggled(buttonView, isChecked)}

        val weightFunc = HBMMKV.getBoolean("MMKV_HOME_FUNC_WEIGHT_ENABLE", true)
        binding.weightToggleSwitch.isChecked = weightFunc
        binding.weightToggleSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onWeightToggled(buttonView, isChecked)}

        binding.confirmButton.setOnClickListener { onSaveClick(it) }
    }

    private fun onBloodPressureToggled(buttonView: CompoundButton, isChecked: Boolean) {

    }

    private fun onBloodSugarToggled(buttonView: CompoundButton, isChecked: Boolean) {

    }

    private fun onHeartRateToggled(buttonView: CompoundButton, isChecked: Boolean) {

    }

    private fun onWeightToggled(buttonView: CompoundButton, isChecked: Boolean) {

    }


    /**
     * All four keys are rewritten even if they did not change, and they must be spelled the same
     * as the keys read in onCreate or the switches will not reload what was saved.
     */
    private fun onSaveClick(view: View) {
        HBMMKV.putBoolean("MMKV_HOME_FUNC_BLOODPRESSURE_MEASURE_ENABLE", binding.bloodpressureToggleSwitch.isChecked)
        HBMMKV.putBoolean("MMKV_HOME_FUNC_BLOODSUGAR_ENABLE", binding.bloodsugarToggleSwitch.isChecked)
        HBMMKV.putBoolean("MMKV_HOME_FUNC_HEARTRATE_ENABLE", binding.heartrateToggleSwitch.isChecked)
        HBMMKV.putBoolean("MMKV_HOME_FUNC_WEIGHT_ENABLE", binding.weightToggleSwitch.isChecked)
        // 发送设置变更事件
        org.greenrobot.eventbus.EventBus.getDefault().post(TabRefreshEvent())

        dismiss()
    }
}
