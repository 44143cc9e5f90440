/*
 * Binds a list of KnowledgeData into cards for a RecyclerView, showing each item's image and title
 * and showing a VIP badge when the item is locked. Taps go to an optional OnItemClickListener set
 * through setItemClickListener, which receives the tapped view and the item's index.
 */
package com.torbedor.bpmanager.modules.knowledge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.common.OnItemClickListener
import com.calvidex.cnframework.utils.HBDisplayUtil

class KnowledgeRecommendAdapter(
    val context: Context,
    private val knowledgeList: List<KnowledgeData>
) : RecyclerView.Adapter<KnowledgeRecommendAdapter.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.knowledgeImageView)
        val vipLayout: View = view.findViewById(R.id.userVIPLayout)
        val titleView: TextView = view.findViewById(R.id.knowledgeTextView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewHolder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_knowledge_card,
                parent,
                false
            )
        )
        // Each card is sized to 80 percent of the screen width: on a 1080 px wide screen that is
        // 864 px, and toInt drops any fraction.
        viewHolder.itemView.layoutParams.width =
            (HBDisplayUtil.screenWidth(HBApplication.context) * 0.8).toInt()
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val knowledgeData = knowledgeList[position]
        // The lock flag only shows or hides the badge here; unlocking is left to whoever handles
        // the click.
        holder.vipLayout.visibility = if (knowledgeData.lock) View.VISIBLE else View.GONE
        holder.imageView.setImageResource(knowledgeData.imageResId)
        holder.titleView.setText(context.getString(knowledgeData.titleResId))
        // Clicks are ignored until a listener is set, and passing null to setItemClickListener
        // turns them off again.
        holder.itemView.setOnClickListener { view ->
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.let {
                    it.onClick(view, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return knowledgeList.size
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }
}
