/*
 * Lets the user edit chart display settings, each of which lives in ChartAltHelper.settings:
 * showing values, showing the target, value font size and the target value. onCreate loads every
 * control from the stored settings. The listeners then write each change straight back, with no
 * separate save step. The target value is edited in a BSRulerAlert, which stores the value itself,
 * so this screen only refreshes its label afterwards.
 */
package com.torbedor.bpmanager.modules.bloodsugar.chart

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.ActivityBloodsugarChartSettingsBinding
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import statusbar.StatusBarUtils

internal class BloodSugarChartSettingsActivity : BaseActivity() {
    private lateinit var binding: ActivityBloodsugarChartSettingsBinding

    // toolbar
    private fun onBackClick(view: View) {
        finish()
    }

    // show value
    private fun onUnitSwitchChanged(view: CompoundButton, tag: Boolean) {
        ChartAltHelper.settings.setShowValue(tag)
    }

    // target value
    private fun onToggleChanged(view: CompoundButton, tag: Boolean) {
        ChartAltHelper.settings.setShowTarget(tag)
        // The target row is shown only while the target switch is on, so the ruler cannot be
        // opened otherwise.
        binding.targetBSLayout.visibility = if (tag) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // value font size
    private fun onFontSizeClick(view: View) {
        showDialog(
            CommonNumberPickerAlert(
                this, getString(R.string.value_font_size), null,
                numberRange = IntRange(10, 20),
                defaultNumber = ChartAltHelper.settings.getValueFontSize(),
                listener = {
                    ChartAltHelper.settings.setValueFontSize(it)
                    binding.valueFontSizeTextView.text =
                        ChartAltHelper.settings.getValueFontSize().toString()
                }
            )
        )
    }

    // target bs ruler selector
    private fun onRulerClick(view: View) {
        showDialog(
            BSRulerAlert(this) {
                binding.targetBSTextView.text =
                    BloodSugarStatusHelper.formatValue(ChartAltHelper.settings.getTargetValue())
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodsugarChartSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // toolbar
        binding.toolbar.setNavigationOnClickListener(this::onBackClick)

        // show value
        binding.showChatValueSwitch.isChecked = ChartAltHelper.settings.isShowValue()
        // isChecked is assigned before the listener is attached, so loading the stored state does
        // not write it back.
        binding.showChatValueSwitch.setOnCheckedChangeListener(this::onUnitSwitchChanged)

        // target value
        binding.showTargetBSSwitch.isChecked = ChartAltHelper.settings.isShowTarget()
        binding.showTargetBSSwitch.setOnCheckedChangeListener(this::onToggleChanged)
        // Initial visibility mirrors the stored flag because onToggleChanged does not run for the
        // value set above.
        binding.targetBSLayout.visibility = if (ChartAltHelper.settings.isShowTarget()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // value font size
        binding.valueFontSizeTextView.text = ChartAltHelper.settings.getValueFontSize().toString()
        binding.valueFontSizeLayout.setOnClickListener(this::onFontSizeClick)

        // target bs ruler selector
        binding.targetBSTextView.text =
            BloodSugarStatusHelper.formatValue(ChartAltHelper.settings.getTargetValue())
        binding.bsUnitTextView.text = BloodSugarStatusHelper.getUnitText()
        binding.targetBSLayout.setOnClickListener(this::onRulerClick)
    }
}
