/*
 * Supplies a RecyclerView with rows inflated from item_knowledge_type, reporting a fixed count of
 * six whatever data exists.
 */
package com.torbedor.bpmanager.modules.knowledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.R

class KnowledgeTypeAdapter : RecyclerView.Adapter<KnowledgeTypeAdapter.ViewHolder>() {
    /**
     * Looks up the image, title, description and action views once, when the holder is created,
     * rather than on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.knowledgeImageView)
        private val titleView: TextView = view.findViewById(R.id.knowledgeTitleTextView)
        private val descView: TextView = view.findViewById(R.id.knowledgeDescTextView)
        private val actionLayout: View = view.findViewById(R.id.knowledgeActionLayout)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_knowledge_type,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
