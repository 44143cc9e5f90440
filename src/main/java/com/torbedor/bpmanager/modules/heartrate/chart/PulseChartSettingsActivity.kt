/*
 * Ties each row of the pulse chart settings screen to a property of a PulseChartController.
 * onCreate first shows each current value, then adds a listener that writes each change back to
 * the controller. The two switches store their state as soon as they are toggled. The font size
 * and the target are edited in a CommonNumberPickerAlert, whose callback stores the picked number
 * and refreshes that row's text. The target row is visible only while the target switch is on.
 */
package com.torbedor.bpmanager.modules.heartrate.chart

import android.os.Bundle
import android.view.View
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.ActivityPulseChartSettingsBinding
import statusbar.StatusBarUtils

/** The pulse chart's settings: value labels, their font size, and a target pulse line. */
class PulseChartSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityPulseChartSettingsBinding
    private val controller = PulseChartController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPulseChartSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the content down by the status bar's height, so the top of the screen is not drawn
        // under the status bar.
        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.showChatValueSwitch.isChecked = controller.showChartValue
        binding.showChatValueSwitch.setOnCheckedChangeListener { _, isChecked -> controller.showChartValue = isChecked }

        binding.showTargetPulseSwitch.isChecked = controller.showTarget
        // Matches the target row to the stored flag on opening. The listener below only handles
        // later toggles.
        binding.targetPulseLayout.visibility = if (controller.showTarget) View.VISIBLE else View.GONE
        binding.showTargetPulseSwitch.setOnCheckedChangeListener { _, isChecked ->
            controller.showTarget = isChecked
            binding.targetPulseLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.valueFontSizeTextView.text = "${controller.valueFontSize}"
        binding.valueFontSizeLayout.setOnClickListener {
            // The picker opens at the current size and offers 10 to 20. The text is then read back
            // from the controller, so it shows the value the controller holds.
            showDialog(CommonNumberPickerAlert(this, getString(R.string.value_font_size), null,
                numberRange = IntRange(10, 20), defaultNumber = controller.valueFontSize) {
                controller.valueFontSize = it
                binding.valueFontSizeTextView.text = "${controller.valueFontSize}"
            })
        }

        binding.targetPulseTextView.text = "${controller.target}"
        binding.targetPulseLayout.setOnClickListener {
            // Same pattern as the font size picker, but with a range of 40 to 150 bpm.
            showDialog(CommonNumberPickerAlert(this, getString(R.string.target_pulse), null,
                numberRange = IntRange(40, 150), defaultNumber = controller.target) {
                controller.target = it
                binding.targetPulseTextView.text = "${controller.target}"
            })
        }
    }
}
