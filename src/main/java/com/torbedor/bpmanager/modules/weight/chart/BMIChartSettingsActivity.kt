/*
 * Lets the user edit BMI chart options that ChartAltHelper holds: showing chart values, showing a
 * target BMI, the value font size and the target BMI itself. Each control is first set from the
 * stored value and then writes back when it changes. The font size uses a number picker from 10 to
 * 20. The target BMI is picked in BMIRulerAlert, which stores it on confirm and then calls back
 * here so the label can be redrawn.
 */
package com.torbedor.bpmanager.modules.weight.chart

import android.os.Bundle
import android.view.View
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.ActivityBmiChartSettingsBinding
import range.NumberRange
import statusbar.StatusBarUtils

class BMIChartSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityBmiChartSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBmiChartSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val settings = ChartAltHelper
        // The stored state is assigned before the listener is attached, so this initial assignment
        // does not write the value back to settings.
        binding.showChatValueSwitch.isChecked = settings.isShowChartValue()
        binding.showChatValueSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.setShowChartValue(isChecked)
        }
        binding.showTargetBMISwitch.isChecked = settings.isShowTargetBMI()
        binding.showTargetBMISwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.setShowTargetBMI(isChecked)
            binding.targetBMILayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Needed because the switch listener only runs on later changes, so the row's first
        // visibility must come from the stored flag.
        binding.targetBMILayout.visibility = if (settings.isShowTargetBMI()) View.VISIBLE else View.GONE

        binding.valueFontSizeTextView.text = settings.getValueFontSize().toString()
        binding.valueFontSizeLayout.setOnClickListener {
            showDialog(
                CommonNumberPickerAlert(this,
                    getString(R.string.value_font_size),
                    null,
                    NumberRange(10, 20),
                    settings.getValueFontSize(),
                    { value ->
                        settings.setValueFontSize(value)
                        // The label is read back from settings rather than from the picked value,
                        // so it shows whatever was actually stored.
                        binding.valueFontSizeTextView.text = settings.getValueFontSize().toString()
                    }
                )
            )
        }

        binding.targetBMITextView.text = settings.getTargetBMI().toString()
        binding.targetBMILayout.setOnClickListener {
            // BMIRulerAlert saves the new target itself, so this callback only refreshes the
            // label.
            showDialog(BMIRulerAlert(this) {
                binding.targetBMITextView.text = settings.getTargetBMI().toString()
            })
        }
    }
}
