/*
 * Binds heart-rate records to RecyclerView rows in two modes. When showAllRecord is true, every
 * record gets a row. Otherwise at most three record rows are shown, and if there are more than
 * three records a fourth footer row opens HeartRateRecordActivity. getItemViewType returns type 1
 * for that footer position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills record rows with time, pulse and HRV, tinted by HeartRateAnalyzer colours. setRecords
 * replaces the whole list and redraws every row.
 */
package com.torbedor.bpmanager.modules.heartrate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateAnalyzer
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.calvidex.cnframework.common.SingleTopIntent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HeartRateRecordAdapter(
    private val activity: Activity,
    private val showAllRecord: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val records = ArrayList<HeartRateRecord>()
    /**
     * Month, day and 24-hour time, formatted in the device locale.
     */
    private val timeFormat = SimpleDateFormat("M月d日, HH:mm", Locale.getDefault())

    private fun openRecordPage(view: View) {
        activity.startActivity(SingleTopIntent(activity, HeartRateRecordActivity::class.java))
    }

    private fun openResultPage(holder: RecyclerView.ViewHolder, record: HeartRateRecord, view: View) {
        // Takes the activity from the row's own context rather than from the constructor field.
        val activity = holder.itemView.context as Activity
        val intent = SingleTopIntent(activity, HeartRateResultActivity::class.java)
            .putExtra("EXTRA_HEART_RATE_RECORD", record)
        activity.startActivity(intent)
    }

    fun setRecords(recordList: List<HeartRateRecord>) {
        records.clear()
        records.addAll(recordList)
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (showAllRecord) {
            records.size
        } else {
            // For example, 2 records give 2 rows and 3 records give 3, while 5 records give 4:
            // three record rows plus the footer.
            if (records.size <= 3) records.size else 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer binds only a click that opens the full list; it shows no record.
        if (holder is FooterViewHolder) {
            holder.layout.setOnClickListener {
                openRecordPage(it)
            }
            return
        }

        if (holder !is RecordViewHolder) {
            return
        }

        // position indexes records directly; this holds because the footer only ever takes
        // position 3, so record rows are always at positions below the record count.
        val record = records[position]
        val calendar = Calendar.getInstance().apply {
            timeInMillis = record.time
        }
        holder.dateView.text = timeFormat.format(calendar.time)
        holder.pulseValueView.text = record.pulse.toString()
        holder.hrvValueView.text = record.hrv.toString()
        holder.pulseImage.setColorFilter(HeartRateAnalyzer.pulseColor(record.pulse))
        holder.hrvImage.setColorFilter(HeartRateAnalyzer.hrvColor(record.hrv))

        // The listener is set again on each bind, so a recycled row opens the record it currently
        // shows.
        holder.itemView.setOnClickListener {
            openResultPage(holder, record, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_heartrate_footer,
                    parent,
                    false
                )
            )
        }
        return RecordViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_heartrate_record,
                parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 3 in compact mode is a footer; since getItemCount reaches 4 only when
        // there are more than three records, the footer appears only in that case.
        return if (!showAllRecord && position >= 3) 1 else 0
    }

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pulseValueView: TextView =
            itemView.findViewById<TextView>(R.id.pulseValueTextView)
        val hrvValueView: TextView =
            itemView.findViewById<TextView>(R.id.hrvValueTextView)
        val pulseUnitView: TextView =
            itemView.findViewById<TextView>(R.id.pulseUnitTextView)
        val hrvUnitView: TextView =
            itemView.findViewById<TextView>(R.id.hrvUnitTextView)
        val dateView: TextView =
            itemView.findViewById<TextView>(R.id.dateTextView)
        val pulseImage: ImageView =
            itemView.findViewById<ImageView>(R.id.pulseRoundImageView)
        val hrvImage: ImageView =
            itemView.findViewById<ImageView>(R.id.hrvRoundImageView)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: View = itemView.findViewById(R.id.allRecordLayout)
    }
}
