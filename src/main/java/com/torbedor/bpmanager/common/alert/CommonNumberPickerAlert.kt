/*
 * Bottom sheet dialog that lets the user pick one integer from a NumberRange and passes it to a
 * listener when confirmed. It opens fully expanded and snaps back whenever dragged, so it cannot
 * be swiped closed. When a unit is given, the title shows it in parentheses. The picker is filled
 * with the range's values as display labels.
 */
package com.torbedor.bpmanager.common.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import callback.ValuePickedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertCommonNumberPickerBinding
import range.NumberRange
import range.maxValue
import range.minValue

class CommonNumberPickerAlert(
    context: Context,
    val title: String,
    val unit: String?,
    val numberRange: NumberRange,
    val defaultNumber: Int,
    val listener: ValuePickedListener<Int>
) : BottomSheetDialog(context) {

    private lateinit var binding: AlertCommonNumberPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlertCommonNumberPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //禁止下拉关闭
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Any drag resets the state to expanded, so the sheet cannot be pulled down to dismiss it.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // A null unit also takes this branch, because the safe call gives null and null != false
        // is true. For example, title "Weight" with unit "kg" gives "Weight(kg)".
        if (unit?.isEmpty() != false) {
            binding.titleTextView.text = title
        } else {
            binding.titleTextView.text = title + "(" + unit + ")"
        }

        val tf = ResourcesCompat.getFont(context, R.font.nunito_extra_bold)
        binding.numberPickerView.setContentTextTypeface(tf)
        binding.numberPickerView.postInvalidate()
        // There is one label per value in the range, in the range's iteration order.
        binding.numberPickerView.displayedValues = numberRange.map {
            it.toString()
        }.toTypedArray()
        binding.numberPickerView.minValue = numberRange.minValue
        binding.numberPickerView.maxValue = numberRange.maxValue
        // The default is set after the bounds, so it is applied against the new min and max.
        binding.numberPickerView.value = defaultNumber

        binding.confirmButton.setOnClickListener {
            // The listener gets the value selected at click time, and only then is the dialog
            // closed.
            listener.invoke(binding.numberPickerView.value)
            dismiss()
        }
    }
}
