/*
 * Bottom sheet that lets the user choose between the WEIXIN and ZHIFUBAO values of PayChannel and
 * passes the choice to a listener on confirm. The current choice lives in selectedPayWay, which
 * starts as WEIXIN. Each option click updates it and swaps the radio icons and the confirm button
 * background to match. onCreate inflates the binding, expands the sheet, paints the stored choice
 * and wires the clicks. Confirm reports to whichever listener was last set through
 * setOnPayWaySelectedListener, then dismisses.
 */
package com.torbedor.bpmanager.modules.ad.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import callback.ValuePickedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertPayWayBinding
import app.net.PayChannel

class PayWayAlert(context: Context): BottomSheetDialog(context) {

    private lateinit var binding: AlertPayWayBinding
    private var onPayWaySelected: ValuePickedListener<PayChannel>? = null
    /**
     * Default choice that onCreate paints first; it stays in effect if the user confirms without
     * tapping an option.
     */
    private var selectedPayWay = PayChannel.WEIXIN

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onWeixinSelected(view: View) {
        selectedPayWay = PayChannel.WEIXIN
        binding.weixinCheckImageView.setImageResource(R.drawable.ic_radio_button_green)
        binding.zhifubaoCheckImageView.setImageResource(R.drawable.ic_radio_button_gray)
        binding.confirmTextView.setBackgroundResource(R.drawable.shape_arc_rect_weixin_green)
    }

    private fun onZhifubaoSelected(view: View) {
        selectedPayWay = PayChannel.ZHIFUBAO
        binding.weixinCheckImageView.setImageResource(R.drawable.ic_radio_button_gray)
        binding.zhifubaoCheckImageView.setImageResource(R.drawable.ic_radio_button_blue)
        binding.confirmTextView.setBackgroundResource(R.drawable.shape_arc_rect_zhifubao_blue)
    }

    private fun onConfirmClicked(view: View) {
        // When no listener was set, nothing is reported, but the sheet is still dismissed.
        onPayWaySelected?.invoke(selectedPayWay)

        dismiss()
    }

    fun setOnPayWaySelectedListener(onValuePicked: ValuePickedListener<PayChannel>) {
        // Replaces any earlier listener; only the one held when confirm is tapped receives the
        // value.
        onPayWaySelected = onValuePicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            AlertPayWayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opens fully expanded, so the user does not have to drag the sheet up to reach the
        // confirm button.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Repeats the drawables used by onWeixinSelected and onZhifubaoSelected, so a style change
        // must be made in both places; any other PayChannel value leaves the layout's own
        // drawables untouched.
        when(selectedPayWay){
            PayChannel.WEIXIN -> {
                binding.weixinCheckImageView.setImageResource(R.drawable.ic_radio_button_green)
                binding.zhifubaoCheckImageView.setImageResource(R.drawable.ic_radio_button_gray)
                binding.confirmTextView.setBackgroundResource(R.drawable.shape_arc_rect_weixin_green)
            }

            PayChannel.ZHIFUBAO -> {
                binding.weixinCheckImageView.setImageResource(R.drawable.ic_radio_button_gray)
                binding.zhifubaoCheckImageView.setImageResource(R.drawable.ic_radio_button_blue)
                binding.confirmTextView.setBackgroundResource(R.drawable.shape_arc_rect_zhifubao_blue)
            }

            else -> {}
        }

        binding.cancelTextView.setOnClickListener {
            onCloseClicked(it)
        }

        binding.weixinPayLayout.setOnClickListener {
            onWeixinSelected(it)
        }

        binding.zhifubaoPayLayout.setOnClickListener {
            onZhifubaoSelected(it)
        }

        binding.confirmTextView.setOnClickListener {
            onConfirmClicked(it)
        }
    }
}
