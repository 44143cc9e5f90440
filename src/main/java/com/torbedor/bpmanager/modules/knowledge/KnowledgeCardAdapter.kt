/*
 * Binds a list of KnowledgeData to card views, showing each one's image, title and lock badge.
 * Clicks are sent to an optional listener along with the item's position. If an item has a colour,
 * the card is painted with it. The title is black when that colour resolves to the same value as
 * knowledge_color_2 and white otherwise.
 */
package com.torbedor.bpmanager.modules.knowledge

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.common.OnItemClickListener

class KnowledgeCardAdapter(private val data: List<KnowledgeData>) :
    RecyclerView.Adapter<KnowledgeCardAdapter.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.knowledgeImageView)
        val textView: TextView = itemView.findViewById(R.id.knowledgeTextView)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val vipLayout: View = itemView.findViewById(R.id.userVIPLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_knowledge_card2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // The listener gets the tapped view and the position captured when the item was bound.
        holder.itemView.setOnClickListener { v: View ->
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onClick(v, position)
            }
        }
        holder.imageView.setImageResource(item.imageResId)
        holder.textView.setText(item.titleResId)
        if (null != item.colorResId) {
            val color = HBApplication.context.resources.getColor(item.colorResId!!)
            // This compares resolved colour values, so any other colour resource with the same
            // value also gets black text.
            if (color == HBApplication.context.resources.getColor(R.color.knowledge_color_2)) {
                holder.textView.setTextColor(Color.BLACK)
            } else {
                holder.textView.setTextColor(Color.WHITE)
            }
            holder.cardView.setCardBackgroundColor(color)
        }
        // INVISIBLE hides the badge for unlocked items but keeps its space in the layout.
        holder.vipLayout.visibility = if (item.lock) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
