/*
 * Bottom sheet for editing the user name. It opens fully expanded, pre-fills any name already
 * stored in UserSettingData, and on confirm passes the typed text to the listener and closes.
 * Nothing is saved here, so storing the name is left to the listener.
 */
package com.torbedor.bpmanager.modules.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertUserNameSettingBinding
import com.torbedor.bpmanager.modules.mine.data.UserSettingData

class UserNameSettingAlert(context: Context, val listener: (String) -> Unit): BottomSheetDialog(context) {

    lateinit var binding: AlertUserNameSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertUserNameSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opens at full height instead of the bottom sheet's default partial height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        if(UserSettingData.hasName()){
            binding.userNameEditText.setText(UserSettingData.name)
        }

        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View){
        // Empty or whitespace-only input shows a toast and keeps the sheet open. Valid text is
        // passed on untrimmed, so " ab " reaches the listener with its spaces.
        if(binding.userNameEditText.editableText?.toString()?.isBlank() == true){
            Toast.makeText(context, context.getString(R.string.user_name_cannot_be_null), Toast.LENGTH_SHORT).show()
            return
        }

        listener.invoke(binding.userNameEditText.editableText.toString())
        dismiss()
    }
}
