/*
 * A bottom-sheet list of meal statuses that reports the tapped status through onSelected and then
 * closes. One sheet serves two callers. When picking a status for a reading, the rows are
 * BloodSugarStatusHelper.statuses and the counts are hidden. When choosing the dashboard filter, a
 * leading row 0 stands for all and each row shows how many stored records it matches. The radio
 * button is checked on the row equal to selected.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertBloodsugarStatusBinding
import com.torbedor.bpmanager.databinding.ItemBloodsugarStatusBinding
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper

/**
 * Picks a meal status. For a reading (forRecord) the six statuses are offered; as the dashboard's
 * filter "all" (0) comes first and each row shows how many records it holds.
 */
class BloodSugarStatusAlert(
    context: Context,
    private val selected: Int,
    private val forRecord: Boolean,
    private val onSelected: (Int) -> Unit
) : BottomSheetDialog(context) {

    /**
     * Filter mode puts 0 in front of the statuses, so each status sits one row lower than in
     * forRecord mode.
     */
    private val levels = (if (forRecord) emptyList() else listOf(0)) + BloodSugarStatusHelper.statuses

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertBloodsugarStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opens fully expanded so that every row shows without dragging the sheet up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.titleTextView.setText(if (forRecord) R.string.bs_select_status else R.string.bs_filter_status)
        binding.statusRecyclerView.adapter = StatusAdapter()
    }

    private inner class StatusViewHolder(val binding: ItemBloodsugarStatusBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class StatusAdapter : RecyclerView.Adapter<StatusViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StatusViewHolder(ItemBloodsugarStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = levels.size

        override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
            val level = levels[position]
            // Read on every bind; BSRecordHelper keeps the list cached, so only its first read
            // queries the database.
            val records = BSRecordHelper.getRecords()
            with(holder.binding) {
                if (level == 0) {
                    statusTextView.setText(R.string.bs_status_all)
                    statusImageView.setImageResource(R.drawable.ic_bs_status_random)
                } else {
                    statusTextView.text = BloodSugarStatusHelper.statusText(level)
                    statusImageView.setImageResource(BloodSugarStatusHelper.statusIcon(level))
                }
                countTextView.visibility = if (forRecord) View.GONE else View.VISIBLE
                // Level 0 counts every record: 4 fasting and 3 random records show 7 on the all
                // row and 4 on fasting. The count is set even when the view is hidden.
                countTextView.text = records.count { level == 0 || it.status == level }.toString()
                statusRadioButton.isChecked = level == selected
                root.setOnClickListener {
                    onSelected(level)
                    dismiss()
                }
            }
        }
    }
}
