/*
 * Supplies the tick items of a horizontal ruler of 1001 positions, 0 to 1000. Every tenth position
 * is a long tick labelled with position × 100, and the rest are unlabelled short ticks. Position i
 * therefore stands for i × 100 steps, the same mapping StepsGoalSettingAlert uses, so the scale
 * runs from 0 to 100000.
 */
package com.torbedor.bpmanager.modules.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R

class StepsGoalRulerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val RULER_ITEM_SHORT = 100
        const val RULER_ITEM_LONG = 101
    }

    /**
     * The !! throws if a null view is passed.
     */
    class RulerShortScaleViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
    class RulerLongScaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.numberTextView)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position % 10 == 0) {
            RULER_ITEM_LONG
        } else {
            RULER_ITEM_SHORT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if(holder is RulerLongScaleViewHolder) {
            // Position 20 shows "2000"; short-tick holders have nothing to bind.
            holder.numberText.text = "${(i * 100)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == RULER_ITEM_SHORT) {
            return RulerShortScaleViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_drink_volume_ruler_short_scale2,
                    parent,
                    false
                )
            )
        }

        return RulerLongScaleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drink_volume_ruler_long_scale2, parent, false))
    }

    override fun getItemCount(): Int {
        // 1001 items, so the last index, 1000, is included and shows the long tick labelled
        // 100000.
        return 1001
    }
}
