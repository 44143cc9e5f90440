/*
 * Edits the chart display settings: value labels, value font size, and optional target systolic
 * and diastolic lines. Each switch or picker writes straight into BPChartHelper's shared
 * properties as soon as the user changes it; there is no separate save step. Each target value row
 * is shown only while its switch is on. The pickers for the two target values check them against
 * each other, so a new systolic target never falls below the diastolic one.
 */
package com.torbedor.bpmanager.modules.bloodpressure.chart

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.ActivityBloodpressureChartSettingsBinding
import range.NumberRange
import statusbar.StatusBarUtils

class BloodPressureChartSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityBloodpressureChartSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodpressureChartSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Refers to BPChartHelper's companion-level settings, which the chart helper instances
        // read when they draw.
        val settings = BPChartHelper

        //沉浸式
        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        //初始化设置页面
        binding.showChatValueSwitch.isChecked = settings.showChartValue
        binding.showChatValueSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.showChartValue = isChecked
        }
        // isChecked is set before the listener is attached, so it doesn't fire on start-up. The
        // row visibility is therefore set separately just below.
        binding.showTargetSystolicSwitch.isChecked = settings.targetSystolicEnabled
        binding.showTargetSystolicSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.targetSystolicEnabled = isChecked
            binding.targetSystolicLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.targetSystolicLayout.visibility = if (settings.targetSystolicEnabled) View.VISIBLE else View.GONE
        binding.showTargetDiastolicSwitch.isChecked = settings.targetDiastolicEnabled
        binding.showTargetDiastolicSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.targetDiastolicEnabled = isChecked
            binding.targetDiastolicLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.targetDiastolicLayout.visibility = if (settings.targetDiastolicEnabled) View.VISIBLE else View.GONE
        //显示当前值
        binding.valueFontSizeTextView.text = settings.valueFontSize.toString()
        // The font size picker limits choices to 10 through 20 and starts at the stored value.
        binding.valueFontSizeLayout.setOnClickListener {
            //设置数值字体大小
            showDialog(CommonNumberPickerAlert(this, getString(R.string.value_font_size), null, NumberRange(10, 20), settings.valueFontSize) {
                settings.valueFontSize = it
                binding.valueFontSizeTextView.text = settings.valueFontSize.toString()
            })
        }

        binding.targetSystolicTextView.text = settings.targetSystolic.toString()
        // Target values range from 20 to 300 mmHg.
        binding.targetSystolicLayout.setOnClickListener {
            //设置靶压收缩压
            showDialog(CommonNumberPickerAlert(this, getString(R.string.target_systolic_value), getString(R.string.mmhg), NumberRange(20, 300), settings.targetSystolic) {
                // A systolic target below the current diastolic target is rejected with a toast
                // and the old value kept. An equal value is accepted. For example, with diastolic
                // at 90, choosing 85 is refused, while 90 is stored and shown.
                if (settings.targetDiastolic > it) {
                    Toast.makeText(this, getString(R.string.sys_big_dia), Toast.LENGTH_LONG).show()
                } else {
                    settings.targetSystolic = it
                    binding.targetSystolicTextView.text = settings.targetSystolic.toString()
                }
            })
        }

        binding.targetDiastolicTextView.text = settings.targetDiastolic.toString()
        binding.targetDiastolicLayout.setOnClickListener {
            //设置靶压舒张压
            showDialog(CommonNumberPickerAlert(this, getString(R.string.target_diastolic_value), getString(R.string.mmhg), NumberRange(20, 300), settings.targetDiastolic) {
                // Mirrors the systolic check: a diastolic target above the current systolic target
                // is refused. The label changes only when the value is stored.
                if (it > settings.targetSystolic) {
                    Toast.makeText(this, getString(R.string.sys_big_dia), Toast.LENGTH_LONG).show()
                } else {
                    settings.targetDiastolic = it
                    binding.targetDiastolicTextView.text = settings.targetDiastolic.toString()
                }
            })
        }

    }
}
