/*
 * Supplies a RecyclerView with one tick per tenth of a unit, choosing a long or a short tick
 * layout by position and labelling ticks with the whole value; WeightSettingAlert pairs it with
 * RulerLayoutManager, which turns the scroll position back into a value.
 */
package com.torbedor.bpmanager.modules.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R

/**
 * Ruler of tenths for weights (kg) and BMI values: position 653 stands for 65.3; every tenth
 * position is a long, labelled tick. 3001 positions cover 0 to 300.0.
 */
class WeightRulerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TickViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so a tick layout without this view still binds.
         */
        val numberTextView: TextView? = itemView.findViewById(R.id.numberTextView)
    }

    /**
     * Positions 0, 10, 20 and so on get type 1, the long tick; every other position gets 0.
     */
    override fun getItemViewType(position: Int): Int = if (position % 10 == 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.item_drink_volume_ruler_long_scale2 else R.layout.item_drink_volume_ruler_short_scale2
        return TickViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = 3001

    /**
     * Integer division gives the whole units, so positions 650 to 659 all carry "65".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TickViewHolder).numberTextView?.text = (position / 10).toString()
    }
}
