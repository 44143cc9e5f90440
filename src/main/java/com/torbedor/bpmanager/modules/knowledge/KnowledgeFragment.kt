/*
 * Shows knowledge content as a row of tab labels above a ViewPager2 of pages, both sized by one
 * tab list taken from KnowledgeRepository when the fragment is created. The shared
 * selectedPosition keeps the two in step: swiping sets it in the page callback, tapping a tab sets
 * it and moves the pager, and either way the tab adapter is fully rebound so that only the
 * selected tab is highlighted. Each page hosts its own card list, and tapping a card opens
 * KnowledgeDetailActivity with that item, going through a reward-ad unlock prompt first when the
 * item is locked and the user is a normal user.
 */
package com.torbedor.bpmanager.modules.knowledge

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.FragmentKnowledgeBinding
import com.torbedor.bpmanager.modules.ad.RewardAdHelper
import com.calvidex.cnframework.R as CnR
import com.calvidex.cnframework.common.OnItemClickListener
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.user.UserInfoManager

class KnowledgeFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; every access uses ?. so that
     * callbacks arriving after the view is gone are skipped.
     */
    private var binding: FragmentKnowledgeBinding? = null
    /**
     * Set in onAttach by casting the host context, so the host must be a MainActivity or a
     * ClassCastException is thrown; it serves as the Context for colors, toasts, intents and the
     * ad prompt.
     */
    private lateinit var activity: MainActivity
    /**
     * Index of the current tab and page, read and written by both the pager callback and the tab
     * click handler; it starts at 0 to match the pager's first page.
     */
    private var selectedPosition = 0
    private val tabList = KnowledgeRepository.tabs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentKnowledgeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 适配数据
        binding?.knowledgeTabRecyclerView?.adapter = KnowledgeTabAdapter()
        // Keeps up to three pages on each side of the current one attached, so nearby card lists
        // are not rebuilt on every swipe.
        binding?.knowledgeViewPager2?.offscreenPageLimit = 3
        binding?.knowledgeViewPager2?.adapter = KnowledgeViewPagerAdapter()

        binding?.knowledgeViewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs both for swipes and for the currentItem change made by a tab click, then
                // scrolls the tab strip and rebinds every tab to move the highlight.
                selectedPosition = position
                binding?.knowledgeTabRecyclerView?.smoothScrollToPosition(selectedPosition)
                (binding?.knowledgeTabRecyclerView?.adapter as KnowledgeTabAdapter).notifyDataSetChanged()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy, because the fragment instance can outlive its view.
        binding = null
    }

    inner class KnowledgeTabAdapter : RecyclerView.Adapter<KnowledgeTabAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tabNameView: TextView = view.findViewById(R.id.tabNameTextView)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_knowledge_tab,
                    parent,
                    false,
                ),
            )
        }

        override fun getItemCount(): Int {
            return tabList.size
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            holder.tabNameView.setText(tabList[holder.bindingAdapterPosition].titleResId)
            holder.tabNameView.setOnClickListener {
                // Tapping the tab that is already selected is ignored, which avoids a needless
                // pager move and a full rebind.
                if (selectedPosition == holder.bindingAdapterPosition) return@setOnClickListener

                selectedPosition = holder.bindingAdapterPosition
                // Setting currentItem also fires onPageSelected, which repeats the scroll and the
                // rebind with the same index.
                binding?.knowledgeViewPager2?.currentItem = selectedPosition
                binding?.knowledgeTabRecyclerView?.smoothScrollToPosition(selectedPosition)

                this.notifyDataSetChanged()
            }
            // The selected tab gets the primary blue tint and text_color1, and the rest get
            // white_10 and text_color2; because each change rebinds every row, exactly one tab is
            // highlighted.
            if (holder.bindingAdapterPosition == selectedPosition) {
                holder.tabNameView.backgroundTintList =
                    ColorStateList.valueOf(activity.getColor(R.color.primary_blue))
                holder.tabNameView.setTextColor(activity.getColor(R.color.text_color1))
            } else {
                holder.tabNameView.backgroundTintList =
                    ColorStateList.valueOf(activity.getColor(CnR.color.white_10))
                holder.tabNameView.setTextColor(activity.getColor(R.color.text_color2))
            }
        }

    }

    inner class KnowledgeViewPagerAdapter : RecyclerView.Adapter<KnowledgeViewPagerAdapter.ViewHolder>() {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val pageRecycler: RecyclerView = view.findViewById(R.id.recyclerView)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_knowledge_page,
                    parent,
                    false,
                ),
            )
        }

        override fun getItemCount(): Int {
            return tabList.size
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            val adapter = KnowledgeCardAdapter(tabList[holder.bindingAdapterPosition].items)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onClick(view: View, position: Int) {
                    // Here position is the card's index within this tab's items, while the tab
                    // itself is looked up again from the holder.
                    val data = tabList[holder.bindingAdapterPosition].items[position]
                    // For a normal user, a locked item opens the detail screen only from the
                    // unlock prompt's success callback; the return stops the direct launch below
                    // from also running.
                    if (UserInfoManager.isNormalUser() && data.lock) {
                        RewardAdHelper.showAdUnlockAlert(
                            activity,
                            1001,
                        ) {
                            Toast.makeText(activity, "健康知识解锁成功～", Toast.LENGTH_LONG)
                                .show()
                            startActivity(
                                SingleTopIntent(
                                    activity,
                                    KnowledgeDetailActivity::class.java,
                                ).putExtra("EXTRA_KNOWLEDGE_LOCAL_DATA", data),
                            )
                        }
                        return
                    }

                    // Unlocked items, and every item for other users, open the detail screen at
                    // once with the item passed as an extra.
                    startActivity(
                        SingleTopIntent(
                            activity,
                            KnowledgeDetailActivity::class.java,
                        ).putExtra("EXTRA_KNOWLEDGE_LOCAL_DATA", data),
                    )
                }
            })
            holder.pageRecycler.adapter = adapter
        }

    }
}
