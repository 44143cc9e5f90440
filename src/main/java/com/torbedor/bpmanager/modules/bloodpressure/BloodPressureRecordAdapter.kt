/*
 * Shows blood pressure records in a RecyclerView, either as the full list or as a preview of at
 * most three records. The preview adds a footer row only when there are more than three records.
 * updateRecords replaces the stored list and redraws it. getItemCount and getItemViewType decide
 * which positions are records (type 0) and which is the footer (type 1), and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills each record row with stage colour, stage
 * name, date, pulse, notes and readings. Tapping a record opens the add activity with that record,
 * and tapping the footer opens the full record list.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.calvidex.cnframework.common.SingleTopIntent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BloodPressureRecordAdapter(
    private val activity: Activity,
    private val showAllRecord: Boolean,
    private val guide: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; updateRecords copies the caller's entries into it, so changes the
     * caller later makes to its own list are not seen.
     */
    private val records = mutableListOf<BPRecord>()

    /**
     * Gives month and day without leading zeros, then 24-hour hour and minute.
     */
    private val dateFormat = SimpleDateFormat("M月d日, HH:mm", Locale.getDefault())

    @SuppressLint("NotifyDataSetChanged")
    fun updateRecords(recordList: List<BPRecord>) {
        records.clear()
        records.addAll(recordList)
        // Refreshes everything, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Full mode shows every record; the preview caps at three records plus one footer.
        if (showAllRecord) return records.size
        // Example: 10 records in preview give 4 rows (records 0 to 2, footer at 3); 2 records give
        // 2 rows and no footer.
        return if (records.size <= 3) records.size else 4
    }

    override fun getItemViewType(position: Int): Int {
        // Position 3 exists only when the count is 4, so the footer appears only when there are
        // more than three records.
        return if (!showAllRecord && position >= 3) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is FooterViewHolder) {
            holder.allRecordLayout.setOnClickListener { openRecordActivity(it) }
            return
        }

        // 不是 footer 就一定是 RecordViewHolder
        if (holder !is RecordViewHolder) return

        // Record rows sit only at positions below records.size, so this index is always in range.
        val record = records[position]
        val color = BloodPressureClassifier.colorFor(record.systolic, record.diastolic)
        holder.lineView.backgroundTintList = ColorStateList.valueOf(color)
        holder.stageTextView.text = BloodPressureClassifier.stageName(record.systolic, record.diastolic)
        val calendar = Calendar.getInstance().apply { timeInMillis = record.time }
        holder.dateTextView.text = "${dateFormat.format(calendar.time)}, ${record.pulse} BPM"


        // Tags are stored as one "|"-separated string; empty pieces are dropped, so "|a||b|" gives
        // [a, b].
        val tagArray: MutableList<String> = arrayListOf()
        for (tag in record.notes.split("|")) {
            if (tag.isNotEmpty()) {
                tagArray.add(tag)
            }
        }
        // Starts with the free-text note, then joins the tags, with "# " before the first.
        // Example: note "x" with tags [a, b, c] gives "x # a, b, c".
        val sb = StringBuilder(record.note + " ")
        for (i in tagArray.indices) {
            when (i) {
                0 -> {
                    sb.append("# ")
                    sb.append(tagArray[i])
                    sb.append(", ")
                }

                tagArray.size - 1 -> {
                    sb.append(tagArray[i])
                }

                else -> {
                    sb.append(tagArray[i])
                    sb.append(", ")
                }
            }
        }
        val result = sb.toString()
        // With an empty note and no tags, only the trailing space is left, so the row is hidden.
        if (result.isBlank()) {
            holder.tagTextView.visibility = View.GONE
        } else {
            holder.tagTextView.visibility = View.VISIBLE
            holder.tagTextView.text = result
        }
        holder.ringTopTextView.text = record.systolic.toString()
        holder.ringBottomTextView.text = record.diastolic.toString()

        // Set on every bind because holders are recycled and must point at the current record.
        holder.itemView.setOnClickListener { openEditRecord(holder,record, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_bloodpressure_footer,
                parent,
                false
            )
            return FooterViewHolder(view)
        } else {
            // The guide flag swaps in an alternative record layout; the footer layout stays the
            // same.
            val view = LayoutInflater.from(parent.context).inflate(
                if (guide) R.layout.item_bloodpressure_record_guide else R.layout.item_bloodpressure_record,
                parent,
                false
            )
            return RecordViewHolder(view)
        }
    }

    /**
     * Looks up its child views once per inflated row so that binding does not search the view tree
     * again.
     */
    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ringTopTextView: TextView = itemView.findViewById(R.id.ringTopTextView)
        val ringBottomTextView: TextView = itemView.findViewById(R.id.ringBottomTextView)
        val stageTextView: TextView = itemView.findViewById(R.id.stageTextView)
        val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)
        val tagTextView: TextView = itemView.findViewById(R.id.tagTextView)
        val lineView: View = itemView.findViewById(R.id.lineView)
    }


    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val allRecordLayout: View = itemView.findViewById(R.id.allRecordLayout)
    }


    private fun openEditRecord(holder: RecyclerView.ViewHolder, record: BPRecord, it: View) {
        // Uses the row's own context, which must be an Activity or the cast throws.
        BloodPressureAddActivity.start(holder.itemView.context as Activity, record)
    }

    private fun openRecordActivity(it: View) {
        activity.startActivity(SingleTopIntent(activity, BloodPressureRecordActivity::class.java))
    }
}
