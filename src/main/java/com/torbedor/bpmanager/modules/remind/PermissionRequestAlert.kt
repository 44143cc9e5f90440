/*
 * A dialog that shows a title and description supplied by the caller and reports one yes/no
 * answer. Each button dismisses first and then calls the listener: false for the close icon, true
 * for the go-to-settings button. Opening the settings is left to the listener.
 */
package com.torbedor.bpmanager.modules.remind

import android.content.Context
import android.os.Bundle
import com.calvidex.cnframework.HBAlertDialog
import com.torbedor.bpmanager.databinding.AlertPermissionRequestBinding

/**
 * Explains why a permission is needed; the listener hears true when the user goes to grant it,
 * false when the alert is closed.
 */
class PermissionRequestAlert(
    context: Context,
    private val title: String,
    private val desc: String,
    private val listener: (Boolean) -> Unit
) : HBAlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertPermissionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTextView.text = title
        binding.descTextView.text = desc
        binding.closeImageView.setOnClickListener {
            dismiss()
            listener(false)
        }
        binding.gotoSettingButton.setOnClickListener {
            dismiss()
            listener(true)
        }
    }
}
