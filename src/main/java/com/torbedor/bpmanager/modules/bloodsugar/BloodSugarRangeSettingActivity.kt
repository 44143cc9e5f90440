/*
 * Lists every blood-sugar meal status with its current limits, read from BloodSugarStatusHelper at
 * each bind. The user can edit one status in a bottom sheet or reset all of them. The sheet
 * converts input to mmol/L, checks range and order, stores it through setThresholds and then has
 * the adapter rebind every row. A help popup under the toolbar dims the screen through maskView
 * and opens by itself on the first visit.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.mmkv.HBMMKV
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBloodsugarRangeSettingBinding
import com.torbedor.bpmanager.databinding.AlertEditBsRangeBinding
import com.torbedor.bpmanager.databinding.LayoutBsRangeSettingHelpBinding
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import statusbar.StatusBarUtils

/**
 * The stage limits of each meal status: one row per status; a row opens an editor of its three
 * limits in the user's unit. The help explains the bands; reset restores every default.
 */
class BloodSugarRangeSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityBloodsugarRangeSettingBinding
    /**
     * Holds no data of its own; rows change only after notifyDataSetChanged makes them read the
     * helper again.
     */
    private val adapter = RangeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodsugarRangeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Top padding of the status bar's height keeps the toolbar below it.
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        binding.recyclerView.adapter = adapter
        // The flag is cleared before the help shows, so it opens only on the first visit, even if
        // the screen is left before the help is dismissed.
        if (HBMMKV.getBoolean("MMKV_IS_FIRST_TIME_ENTER_BS_RANGE", true)) {
            HBMMKV.putBoolean("MMKV_IS_FIRST_TIME_ENTER_BS_RANGE", false)
            // Posted so the toolbar is attached and laid out before the popup anchors to it.
            binding.toolbar.post { showHelp() }
        }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_question -> showHelp()
            R.id.navigation_reset -> showDialog(
                SimpleAlert(this, getString(R.string.reset_default_value), getString(R.string.confirm), getString(R.string.cancel)).apply {
                    // defaultThresholds gives low, normal and pre-diabetes in that order, matching
                    // setThresholds's arguments; all rows rebind afterwards.
                    confirmListener = {
                        BloodSugarStatusHelper.statuses.forEach { s ->
                            BloodSugarStatusHelper.defaultThresholds(s).let { BloodSugarStatusHelper.setThresholds(s, it[0], it[1], it[2]) }
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
        }
        // Every menu item counts as handled, including unknown ids.
        return true
    }

    private fun showHelp() {
        val help = LayoutBsRangeSettingHelpBinding.inflate(layoutInflater)
        val popup = PopupWindow(help.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        help.gotItTextView.setOnClickListener { popup.dismiss() }
        // Any dismissal, not only the got-it button, hides the mask again.
        popup.setOnDismissListener { binding.maskView.visibility = View.GONE }
        binding.maskView.visibility = View.VISIBLE
        popup.showAsDropDown(binding.toolbar)
    }

    private inner class RangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusImage: ImageView = itemView.findViewById(R.id.statusImageView)
        val statusText: TextView = itemView.findViewById(R.id.statusTextView)
        val rangeText: TextView = itemView.findViewById(R.id.rangeTextView)
    }

    private inner class RangeAdapter : RecyclerView.Adapter<RangeViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RangeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_bs_range, parent, false))

        override fun getItemCount(): Int = BloodSugarStatusHelper.statuses.size

        /**
         * Each row reads the status's low text, boundary text, diabetes threshold and unit into
         * one summary string.
         */
        override fun onBindViewHolder(holder: RangeViewHolder, position: Int) {
            val status = BloodSugarStatusHelper.statuses[position]
            holder.statusImage.setImageResource(BloodSugarStatusHelper.statusIcon(status))
            holder.statusText.text = BloodSugarStatusHelper.statusText(status)
            holder.rangeText.text = getString(R.string.bs_range_summary, BloodSugarStatusHelper.lowText(status),
                BloodSugarStatusHelper.boundaryText(status), BloodSugarStatusHelper.diabetesThreshold(status),
                BloodSugarStatusHelper.getUnitText())
            // The listener is set on every bind and captures this row's status; the sheet's
            // onSaved rebinds the whole list.
            holder.itemView.setOnClickListener {
                showDialog(RangeEditAlert(this@BloodSugarRangeSettingActivity, status) { notifyDataSetChanged() })
            }
        }
    }

    /**
     * Edits the three limits of one status in the user's unit; they must rise (low < normal <
     * diabetes) and stay within 1–33.3 mmol/L (18–600 mg/dL).
     */
    private class RangeEditAlert(context: Context, private val status: Int, private val onSaved: () -> Unit) :
        BottomSheetDialog(context) {
        private lateinit var binding: AlertEditBsRangeBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = AlertEditBsRangeBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Opening fully expanded shows all fields without a drag.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.titleTextView.text = BloodSugarStatusHelper.statusText(status) + " (" + BloodSugarStatusHelper.getUnitText() + ")"
            // The fields start from the stored limits in the order low, normal, pre-diabetes.
            show(floatArrayOf(BloodSugarStatusHelper.lowThreshold(status), BloodSugarStatusHelper.normalThreshold(status),
                BloodSugarStatusHelper.preDiabetesThreshold(status)))
            // Reset only refills the fields from the defaults; nothing is stored until save.
            binding.resetTextView.setOnClickListener { show(BloodSugarStatusHelper.defaultThresholds(status)) }
            binding.saveTextView.setOnClickListener { save() }
        }

        /**
         * Needs at least three values. Each limit appears twice, as the editable top of one band
         * and the read-only bottom of the next. The read-only copies change only when show runs,
         * not as the user types.
         */
        private fun show(limits: FloatArray) {
            val texts = limits.map { BloodSugarStatusHelper.formatValue(it) }
            binding.lowRightEditText.setText(texts[0])
            binding.normalLeftTextView.text = texts[0]
            binding.normalRightEditText.setText(texts[1])
            binding.preDiabetesLeftTextView.text = texts[1]
            binding.preDiabetesRightEditText.setText(texts[2])
            binding.diabetesRightTextView.text = texts[2]
        }

        /** A field in the user's unit as mmol/L, or null when it is no number in range. */
        private fun read(editText: EditText): Float? {
            // Empty or non-numeric text gives null here.
            val value = editText.text.toString().toFloatOrNull() ?: return null
            // mg/dL is divided by 18: 100 mg/dL becomes about 5.56 mmol/L, and 18 mg/dL becomes
            // exactly 1.
            val mmol = if (BloodSugarStatusHelper.unit == BloodSugarStatusHelper.UNIT_MMOL) value else value / 18f
            // Both bounds are inclusive, so 1 and 33.3 are accepted, and anything outside gives
            // null.
            return mmol.takeIf { it in 1f..33.3f }
        }

        private fun save() {
            val low = read(binding.lowRightEditText)
            val normal = read(binding.normalRightEditText)
            val pre = read(binding.preDiabetesRightEditText)
            // Any unreadable field stops the save with one toast, and the sheet stays open.
            if (low == null || normal == null || pre == null) {
                Toast.makeText(context, R.string.bs_range_invalid, Toast.LENGTH_SHORT).show()
                return
            }
            // Limits must rise strictly: 3.9, 5.6, 5.6 is rejected because normal equals
            // pre-diabetes.
            if (low >= normal || normal >= pre) {
                Toast.makeText(context, R.string.bs_range_not_rising, Toast.LENGTH_SHORT).show()
                return
            }
            // The values passed are already in mmol/L, whatever unit the user typed.
            BloodSugarStatusHelper.setThresholds(status, low, normal, pre)
            // onSaved runs before dismiss, so the list rebinds with the stored limits.
            onSaved()
            dismiss()
        }
    }
}
