/*
 * Supplies the tick marks of a scrolling ruler with 2501 positions. Every tenth position is a
 * long, numbered tick, and the rest are short ticks with no label. getItemViewType picks the tick
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder writes a label only
 * on long ticks.
 */
package com.torbedor.bpmanager.modules.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R

class HeightRulerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val SHORT_SCALE_TYPE = 100
        const val LONG_SCALE_TYPE = 101
    }

    inner class RulerShortScaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RulerLongScaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val numberTextView: TextView

        init {
            numberTextView = itemView.findViewById(R.id.numberTextView)
        }
    }

    /**
     * Positions 0, 10, 20 and so on are long ticks, while position 15 gives a short tick.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 10 == 0) {
            LONG_SCALE_TYPE
        } else SHORT_SCALE_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SHORT_SCALE_TYPE) {
            // 是短刻度
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_drink_volume_ruler_short_scale2, parent, false)
            RulerShortScaleViewHolder(itemView)
        } else {
            // 是长刻度
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_drink_volume_ruler_long_scale2, parent, false)
            RulerLongScaleViewHolder(itemView)
        }

    }

    override fun getItemCount(): Int {
        // Positions run from 0 to 2500, and each position p is read as p/10, so the ruler spans
        // 0.0 to 250.0.
        return 2501
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RulerLongScaleViewHolder) {
            val value = position
            // Shows the whole number for the tick; for example, position 1750 gives 175.0, which
            // is shown as "175".
            holder.numberTextView.text = (value * 0.1).toInt().toString()
        }
    }

}
