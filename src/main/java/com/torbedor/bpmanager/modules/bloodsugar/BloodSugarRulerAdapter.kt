/*
 * Feeds a ruler whose item count and labels follow BloodSugarStatusHelper.unit: 334 positions in
 * mmol/L and 601 in mg/dL. View type 1 marks every tenth position, which gets the long tick layout
 * and a label. All other positions use the short layout.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper

/**
 * The blood-sugar ruler in the unit the user reads: in mmol/L each position is 0.1 mmol/L
 * (0–33.3), in mg/dL each position is 1 mg/dL (0–600); every tenth position is a long, labelled tick.
 */
class BloodSugarRulerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TickViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the inflated tick layout has no numberTextView; binding then sets no label.
         */
        val numberTextView: TextView? = itemView.findViewById(R.id.numberTextView)
    }

    override fun getItemViewType(position: Int): Int = if (position % 10 == 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.item_drink_volume_ruler_long_scale2 else R.layout.item_drink_volume_ruler_short_scale2
        return TickViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    /**
     * The counts include position 0, so 334 covers 0 to 33.3 mmol/L and 601 covers 0 to 600 mg/dL.
     */
    override fun getItemCount(): Int = if (BloodSugarStatusHelper.unit == BloodSugarStatusHelper.UNIT_MMOL) 334 else 601

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // In mmol/L a position counts tenths, so integer division gives the whole unit: position
        // 60 is labelled 6. Position 65 would also give 6, but only long ticks have a label view.
        val label = if (BloodSugarStatusHelper.unit == BloodSugarStatusHelper.UNIT_MMOL) position / 10 else position
        (holder as TickViewHolder).numberTextView?.text = label.toString()
    }
}
