/*
 * A bottom-sheet dialog where the user edits gender, name and age as a draft. The draft is written
 * to UserSettingData only when Save is pressed. The three fields start as copies of the stored
 * values. Each click handler updates both the matching field and its views, and the name and age
 * sub-dialogs report the chosen value back through callbacks. Save writes all three, runs the
 * caller's action, then dismisses; Cancel just dismisses, so the draft is dropped.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.alert.CommonNumberPickerAlert
import com.torbedor.bpmanager.databinding.AlertUserInfoSettingBinding
import com.torbedor.bpmanager.modules.mine.UserNameSettingAlert
import com.torbedor.bpmanager.modules.mine.data.UserSettingData

class UserInfoSettingAlert(context: Context, private val action: () -> Unit) : BottomSheetDialog(context) {

    private lateinit var binding: AlertUserInfoSettingBinding

    /**
     * Read once, when the dialog is constructed. Edits change only these fields, so stored
     * settings stay untouched until Save.
     */
    private var gender = UserSettingData.gender
    private var name = UserSettingData.name
    private var age = UserSettingData.age

    /**
     * The selected gender is shown at full alpha and the other side's text is dimmed to 0.6;
     * onFemaleClick mirrors this.
     */
    private fun onMaleClick(view: View) {
        gender = UserSettingData.MALE
        binding.maleImageView.setImageResource(R.drawable.ic_male_selected)
        binding.maleImageView.alpha = 1f
        binding.maleTextView.alpha = 1f
        binding.femaleImageView.setImageResource(R.drawable.ic_female_unselected)
        binding.femaleTextView.alpha = 0.6f
    }

    private fun onFemaleClick(view: View) {
        gender = UserSettingData.FEMALE
        binding.femaleImageView.setImageResource(R.drawable.ic_female_selected)
        binding.femaleImageView.alpha = 1f
        binding.femaleTextView.alpha = 1f
        binding.maleImageView.setImageResource(R.drawable.ic_male_unselected)
        binding.maleTextView.alpha = 0.6f
    }

    /**
     * The name sub-dialog passes the entered text to this callback, which updates both the label
     * and the draft.
     */
    private fun onNameClick(view: View) {
        UserNameSettingAlert(context) {
            binding.userNameTextView.text = it
            name = it
        }.show()
    }

    private fun onAgeClick(view: View) {
        // The picker is limited to 0..120 and opens at the saved age, UserSettingData.age.
        CommonNumberPickerAlert(context, context.getString(R.string.your_age), null, IntRange(0, 120), UserSettingData.age) {
            binding.ageTextView.text = it.toString()
            age = it
        }.show()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Each setter skips a value equal to what is stored, so only changed keys get a change
     * notification. The action runs after the writes, so it can read the new values.
     */
    private fun onSaveClick(view: View) {
        UserSettingData.gender = gender
        UserSettingData.name = name
        UserSettingData.age = age
        action.invoke()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertUserInfoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces the sheet fully open on show instead of its default peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.apply {
            maleLayout.setOnClickListener(::onMaleClick)
            femaleLayout.setOnClickListener(::onFemaleClick)
            // This sets the same initial look as the click handlers. Any stored gender other than
            // MALE shows female as selected.
            if (UserSettingData.gender == UserSettingData.MALE) {
                maleImageView.setImageResource(R.drawable.ic_male_selected)
                maleImageView.alpha = 1f
                maleTextView.alpha = 1f
                femaleImageView.setImageResource(R.drawable.ic_female_unselected)
                femaleTextView.alpha = 0.6f
            } else {
                femaleImageView.setImageResource(R.drawable.ic_female_selected)
                femaleImageView.alpha = 1f
                femaleTextView.alpha = 1f
                maleImageView.setImageResource(R.drawable.ic_male_unselected)
                maleTextView.alpha = 0.6f
            }

            // At this point the draft fields still equal the stored values, so the views agree
            // with them.
            userNameTextView.text = UserSettingData.name
            ageTextView.text = UserSettingData.age.toString()

            userNameLayout.setOnClickListener(::onNameClick)

            userAgeLayout.setOnClickListener(::onAgeClick)

            cancelButton.setOnClickListener(::onCancelClick)

            saveButton.setOnClickListener(::onSaveClick)
        }
    }
}
