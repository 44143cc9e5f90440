/*
 * Shows and edits the weight chart display settings held in ChartDefaultHelper.prefs: whether
 * chart values are shown, whether a target weight is shown, the value font size and the target
 * weight. onCreate loads each preference into its view and then wires a listener. The two switches
 * write straight back to prefs. Font size and target weight are changed through dialogs whose
 * callbacks refresh the row labels. The target weight row is hidden while its switch is off.
 */
package com.torbedor.bpmanager.modules.weight.chart

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.ActivityWeightChartSettingsBinding
import statusbar.StatusBarUtils

class WeightChartSettingsActivity: BaseActivity() {

    lateinit var binding: ActivityWeightChartSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeightChartSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the top of the root layout by the status bar height so the toolbar sits below the
        // status bar.
        binding.rootLinearLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)

        // chart values
        binding.showChatValueSwitch.isChecked = ChartDefaultHelper.prefs.showChartValue
        // The listener is attached after the initial isChecked assignment, so loading the saved
        // state does not fire onAutoSwitchToggled and write the same value back.
        binding.showChatValueSwitch.setOnCheckedChangeListener(this::onAutoSwitchToggled)

        // target weight
        binding.showTargetWeightSwitch.isChecked = ChartDefaultHelper.prefs.showTargetWeight
        binding.showTargetWeightSwitch.setOnCheckedChangeListener(this::onLimitToggled)
        // The row visibility has to be set here to match the saved state, because onLimitToggled
        // only runs on later user toggles.
        binding.targetWeightLayout.visibility = if (ChartDefaultHelper.prefs.showTargetWeight) View.VISIBLE else View.GONE

        //font size
        binding.valueFontSizeTextView.text = "${ChartDefaultHelper.prefs.valueFontSize}"
        binding.valueFontSizeLayout.setOnClickListener(this::showFontSizePicker)

        binding.targetWeightTextView.text = "${ChartDefaultHelper.prefs.targetWeight}"
        binding.targetWeightLayout.setOnClickListener(this::showWeightRuler)
    }

    private fun onNavigationClick(v: View) {
       finish()
    }

    private fun onAutoSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        ChartDefaultHelper.prefs.showChartValue = isChecked
    }

    private fun onLimitToggled(buttonView: CompoundButton, isChecked: Boolean) {
        ChartDefaultHelper.prefs.showTargetWeight = isChecked
        // Keeps the target weight row visible only while the switch is on, mirroring the initial
        // setup in onCreate.
        binding.targetWeightLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun showFontSizePicker(v: View?) {
        // The picker is limited to sizes 10 through 20 and opens on the current size. Its callback
        // saves the chosen number first, then re-reads prefs to update the label.
        showDialog(
            CommonNumberPickerAlert(
                this@WeightChartSettingsActivity,
                getString(R.string.value_font_size),
                null,
                numberRange = IntRange(10, 20),
                defaultNumber = ChartDefaultHelper.prefs.valueFontSize
            ) {
                ChartDefaultHelper.prefs.valueFontSize = it
                binding.valueFontSizeTextView.text = "${ChartDefaultHelper.prefs.valueFontSize}"
            }
        )
    }

    private fun showWeightRuler(v: View?) {
        // WeightRulerAlert stores the new target weight in prefs itself before calling this
        // callback, so the callback only re-reads prefs to refresh the label.
        showDialog(WeightRulerAlert(this) {
            binding.targetWeightTextView.text = "${ChartDefaultHelper.prefs.targetWeight}"
        })
    }
}
