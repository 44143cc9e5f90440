/*
 * Shows a bottom sheet where the user picks the app's text scale: system, standard (1.0), medium
 * (1.25) or big (1.5). onCreate reads the stored scale from BaseActivity.getFontScale and checks
 * the matching radio button. The confirm button sends the chosen scale to
 * BaseActivity.setFontScale and closes the sheet. Analytics events record whether the system scale
 * differs from 1.0, that the sheet was viewed, and which option was confirmed.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertSettingFontSizeBinding
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.analytics.HBAnalytics

class FontSizeSettingAlert(context: Context): BottomSheetDialog(context) {

    lateinit var binding: AlertSettingFontSizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertSettingFontSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opens fully expanded so all options are visible without dragging the sheet up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // 系统字体未调整时，隐藏与系统选项重复的标准选项
        if (HBApplication.context.resources.configuration.fontScale == 1.0f) {
            binding.normalRadioButton.visibility = View.GONE
            HBAnalytics.logEvent(context, "text_size_setting", "system_font_nochange")
        } else {
            HBAnalytics.logEvent(context, "text_size_setting", "system_font_changed")
        }

        val fontSize = BaseActivity.getFontScale()
        // System is tested first, so it wins ties. For example, with a system scale of 1.25 and a
        // stored 1.25, "system" is checked rather than medium. These are exact float comparisons,
        // so a stored value matching none of the branches leaves every button unchecked.
        if (fontSize == HBApplication.context.resources.configuration.fontScale) {
            binding.systemRadioButton.isChecked = true
        } else if (fontSize == 1.0f) {
            binding.normalRadioButton.isChecked = true
        } else if (fontSize == 1.25f) {
            binding.mediumRadioButton.isChecked = true
        } else if (fontSize == 1.5f) {
            binding.bigRadioButton.isChecked = true
        }

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        HBAnalytics.logEvent(context, "text_size_setting", "viewed")
    }

    /**
     * If nothing is checked, checkedRadioButtonId is -1, no branch matches, and the sheet closes
     * without writing a scale. The system option passes the system scale as it is at confirm time.
     * If the system scale later changes, the stored number no longer equals it, and the system
     * branch in onCreate stops matching.
     */
    private fun onConfirmClick(view: View) {
        val checkedId = binding.radioGroup.checkedRadioButtonId
        if (checkedId == R.id.systemRadioButton) {
            BaseActivity.setFontScale(HBApplication.context.resources.configuration.fontScale)
            HBAnalytics.logEvent(context, "text_size_setting", "checked_system")
        } else if (checkedId == R.id.normalRadioButton) {
            BaseActivity.setFontScale(1.0f)
            HBAnalytics.logEvent(context, "text_size_setting", "checked_normal")
        } else if (checkedId == R.id.mediumRadioButton) {
            BaseActivity.setFontScale(1.25f)
            HBAnalytics.logEvent(context, "text_size_setting", "checked_medium")
        } else if (checkedId == R.id.bigRadioButton) {
            BaseActivity.setFontScale(1.5f)
            HBAnalytics.logEvent(context, "text_size_setting", "checked_big")
        }
        dismiss()
    }
}
