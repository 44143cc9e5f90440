package com.torbedor.bpmanager.modules.heartrate.chart

import android.os.Bundle
import android.view.View
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.ActivityHrvChartSettingsBinding
import statusbar.StatusBarUtils

/** The HRV chart's settings: value labels, their font size, and a target HRV line. */
class HRVChartSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityHrvChartSettingsBinding
    private val controller = HrvChartController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHrvChartSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.hrvRootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.showChatValueSwitch.isChecked = controller.showChartValue
        binding.showChatValueSwitch.setOnCheckedChangeListener { _, isChecked -> controller.showChartValue = isChecked }

        binding.showTargetHRVSwitch.isChecked = controller.showTarget
        binding.targetHRVLayout.visibility = if (controller.showTarget) View.VISIBLE else View.GONE
        binding.showTargetHRVSwitch.setOnCheckedChangeListener { _, isChecked ->
            controller.showTarget = isChecked
            binding.targetHRVLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.valueFontSizeTextView.text = "${controller.valueFontSize}"
        binding.valueFontSizeLayout.setOnClickListener {
            showDialog(CommonNumberPickerAlert(this, getString(R.string.value_font_size), null,
                numberRange = IntRange(10, 20), defaultNumber = controller.valueFontSize) {
                controller.valueFontSize = it
                binding.valueFontSizeTextView.text = "${controller.valueFontSize}"
            })
        }

        binding.targetHRVTextView.text = "${controller.target}"
        binding.targetHRVLayout.setOnClickListener {
            showDialog(CommonNumberPickerAlert(this, getString(R.string.target_hrv), null,
                numberRange = IntRange(10, 150), defaultNumber = controller.target) {
                controller.target = it
                binding.targetHRVTextView.text = "${controller.target}"
            })
        }
    }
}
