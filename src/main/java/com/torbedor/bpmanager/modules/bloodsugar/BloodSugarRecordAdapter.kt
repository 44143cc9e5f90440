/*
 * Shows blood-sugar records in a RecyclerView. setRecords copies the caller's list. Every count
 * and bind reads that copy again through the meal-status filter in BloodSugarState, so a filter
 * change appears after the next notify without a new list. Each row shows the value in the current
 * unit, the status name and icon, the time, and a dot tinted by stage. Tapping a row opens
 * BloodSugarAddActivity with that record.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecord
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarState
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The blood-sugar records of the dashboard's meal status, in the order given (newest first); the
 * dashboard (showAllRecord false) lists the first three. Tapping a record opens it for editing.
 */
class BloodSugarRecordAdapter(
    private val activity: Activity,
    private val showAllRecord: Boolean
) : RecyclerView.Adapter<BloodSugarRecordAdapter.RecordViewHolder>() {
    /**
     * The adapter's own copy of the caller's list, so later changes to that list do not reach the
     * adapter until setRecords runs again.
     */
    private val records = ArrayList<BSRecord>()
    /**
     * Formats record times as month, day and 24-hour time in the device's default locale.
     */
    private val timeFormat = SimpleDateFormat("M月d日, HH:mm", Locale.getDefault())

    /** The records of the filtered meal status; the filter is read on each refresh. */
    private val shown: List<BSRecord>
        get() = BloodSugarState.alertLevel().let { level -> records.filter { level == 0 || it.status == level } }

    /**
     * Replaces the whole list and redraws every row. There are no per-item notifications, so every
     * change has to come through here.
     */
    fun setRecords(recordList: List<BSRecord>) {
        records.clear()
        records.addAll(recordList)
        notifyDataSetChanged()
    }

    /**
     * The dashboard caps the count at three: 5 matching records give 3, 2 give 2, and none give an
     * empty list.
     */
    override fun getItemCount(): Int = if (showAllRecord) shown.size else shown.size.coerceAtMost(3)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bloodsugar_record, parent, false))

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        // Positions index the filtered list, not records, so the count and the bind must apply the
        // same filter.
        val record = shown[position]
        holder.valueView.text = record.valueText
        holder.unitView.text = BloodSugarStatusHelper.getUnitText()
        holder.statusView.text = record.title
        holder.statusImage.setImageResource(record.iconRes)
        holder.dateView.text = timeFormat.format(record.time)
        holder.stageImage.setColorFilter(BloodSugarState.colorFor(record.value, record.status))
        holder.itemView.setOnClickListener { BloodSugarAddActivity.start(activity, record) }
    }

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById(R.id.bsValueTextView)
        val unitView: TextView = itemView.findViewById(R.id.bsUnitTextView)
        val statusView: TextView = itemView.findViewById(R.id.statusTextView)
        val statusImage: ImageView = itemView.findViewById(R.id.statusImageView)
        val dateView: TextView = itemView.findViewById(R.id.dateTextView)
        val stageImage: ImageView = itemView.findViewById(R.id.stageRoundImageView)
    }
}
