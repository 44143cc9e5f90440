/*
 * Presents a bottom-sheet menu with a title supplied by the caller and four rows, and reports the
 * tapped row to listener as an integer code. The sheet opens fully expanded. Each row dismisses
 * the dialog and then passes its fixed code: bloodpressureLayout 1, bloodsugarLayout 2,
 * heartRateLayout 3, weightLayout 4.
 */
package com.torbedor.bpmanager.modules.mine.alert

import android.content.Context
import android.os.Bundle
import android.view.View

import callback.ValuePickedListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.databinding.AlertSelectDataTypeBinding

class SelectDataTypeAlert(context: Context, private val title: String) : BottomSheetDialog(context) {

    companion object

    private lateinit var binding: AlertSelectDataTypeBinding

    /**
     * Optional: when it is null, a tap still dismisses the sheet but reports nothing, so set it
     * before the user can tap.
     */
    var listener: ValuePickedListener<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlertSelectDataTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opens the sheet fully instead of at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.titleTextView.text = title
        binding.bloodpressureLayout.setOnClickListener { onOption1Click(it) }
        binding.bloodsugarLayout.setOnClickListener { onOption2Click(it) }
        binding.heartRateLayout.setOnClickListener { onOption3Click(it) }
        binding.weightLayout.setOnClickListener { onOption4Click(it) }
    }

    private fun onOption1Click(it: View) {
        // Dismisses before invoking the listener, so whatever the listener starts runs after this
        // sheet has begun closing.
        dismiss()
        listener?.invoke(1)
    }

    private fun onOption2Click(it: View) {
        dismiss()
        listener?.invoke(2)
    }

    private fun onOption3Click(it: View) {
        dismiss()
        listener?.invoke(3)
    }

    private fun onOption4Click(it: View) {
        dismiss()
        listener?.invoke(4)
    }
}
