/*
 * Feeds the dashboard's weight record list. setRecords stores a reversed copy of the given list,
 * so an oldest-first list shows newest first, and getItemCount caps the rows at three. Each row
 * shows the weight and BMI rounded to one decimal, the BMI status text and colour from
 * WeightStatus, and the record's date and time.
 */
package com.torbedor.bpmanager.modules.weight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvidex.cnframework.utils.HBMathUtil
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import com.torbedor.bpmanager.modules.weight.data.WeightStatus
import java.text.SimpleDateFormat
import java.util.Locale

/** The dashboard's latest three weight records, newest first; tapping one opens it for editing. */
class WeightRecordAdapter(private val activity: Activity) : RecyclerView.Adapter<WeightRecordAdapter.RecordViewHolder>() {
    private val records = ArrayList<WeightRecord>()
    /**
     * Month and day without leading zeros, then 24-hour time, formatted for the device locale.
     */
    private val timeFormat = SimpleDateFormat("M月d日, HH:mm", Locale.getDefault())

    fun setRecords(recordList: List<WeightRecord>) {
        records.clear()
        // reversed() makes a new list, and addAll copies it into this adapter's own list. Later
        // changes to the caller's list therefore show only after setRecords runs again.
        records.addAll(recordList.reversed())
        notifyDataSetChanged()
    }

    /**
     * With 5 records only positions 0 to 2 are bound, which are the last three of the list passed
     * in.
     */
    override fun getItemCount(): Int = records.size.coerceAtMost(3)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weight_record, parent, false))

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = records[position]
        // BMI is computed once and reused for the colour, the value and the status text, so all
        // three agree.
        val bmi = record.calculateBmi()
        holder.stageImage.setColorFilter(WeightStatus.getColor(bmi))
        holder.weightView.text = HBMathUtil.roundToOneDecimal(record.weight).toString()
        holder.bmiView.text = activity.getString(R.string.bmi_value, HBMathUtil.roundToOneDecimal(bmi).toString())
        holder.statusView.text = WeightStatus.getBmiStatusText(bmi)
        holder.dateView.text = timeFormat.format(record.time)
        // Passes the tapped record to WeightAddActivity.start, the same entry point the add button
        // uses without a record.
        holder.itemView.setOnClickListener { WeightAddActivity.start(activity, record) }
    }

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stageImage: ImageView = itemView.findViewById(R.id.stageRoundImageView)
        val weightView: TextView = itemView.findViewById(R.id.weightValueTextView)
        val bmiView: TextView = itemView.findViewById(R.id.bmiValueTextView)
        val statusView: TextView = itemView.findViewById(R.id.bmiStatusTextView)
        val dateView: TextView = itemView.findViewById(R.id.dateTextView)
    }
}
