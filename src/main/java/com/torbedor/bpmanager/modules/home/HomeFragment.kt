/*
 * Hosts a tabbed home screen in which a ViewPager2 pages through a shared list of child fragments
 * and a TabLayout mirrors the current page. Swiping is turned off, so paging follows tab
 * selection, and each page change reselects the matching tab. updateTabs rebuilds the fragment
 * list and tabs from stored flags: blood pressure comes first every time, then blood sugar, heart
 * rate and weight if enabled. It runs from onViewCreated and again whenever a TabRefreshEvent
 * arrives on the main thread. The event bus subscription lasts from onViewCreated to
 * onDestroyView.
 */
package com.torbedor.bpmanager.modules.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import com.google.android.material.tabs.TabLayout
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.FragmentHomeBinding
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureFragment
import com.torbedor.bpmanager.modules.bloodsugar.BloodSugarFragment
import com.torbedor.bpmanager.modules.heartrate.HeartRateFragment
import com.torbedor.bpmanager.modules.weight.WeightFragment
import com.calvidex.cnframework.mmkv.HBMMKV
import ui.TabRefreshEvent
import navigation.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : Fragment() {
    private lateinit var activity: MainActivity

    private var binding: FragmentHomeBinding? = null

    private val tabPositions = mutableMapOf<String, Int>()
    private val fragments = mutableListOf<Fragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a MainActivity.
        this.activity = context as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so refresh events only reach this
        // fragment while its view exists.
        EventBus.getDefault().unregister(this)
        // Cleared so the destroyed view is not held; later binding?. calls then do nothing.
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabRefreshEvent) {
        updateTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The adapter reads the shared fragments list directly, so the list must be fully rebuilt
        // before notifyDataSetChanged.
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

            // Item IDs come from the fragment instance's hash, so a reused fragment keeps its ID
            // across rebuilds. A dropped one, such as a newly disabled weight tab, is missing from
            // containsItem, and the adapter can then release it.
            override fun getItemId(position: Int): Long {
                return fragments[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return fragments.any { it.hashCode().toLong() == itemId }
            }
        }
        binding?.viewPager?.isUserInputEnabled = false
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // When selection comes from a tab, this reselects the same tab, which hits the
                // empty onTabReselected and does not loop.
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(position))
            }
        })
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0, and NavigationHelper is told on every
                // selection.
                binding?.viewPager?.setCurrentItem(tab?.position ?: 0, true)
                NavigationHelper.onTabChanged(activity)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        updateTabs()
    }

    /**
     * Tabs and fragments are rebuilt from scratch each time. Each page first looks up an existing
     * child fragment by the tag "android:switcher:<viewPager id>:<index>", where index is the slot
     * the page is about to fill. It builds a new one only if the lookup finds none. For example,
     * with blood sugar disabled, heart rate looks up index 1.
     */
    private fun updateTabs() {
        fragments.clear()
        binding?.tabLayout?.removeAllTabs()

        val bloodPressureFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${fragments.size}")
        tabPositions["TAB_BLOODPRESSURE"] = fragments.size
        fragments.add((bloodPressureFragment ?: BloodPressureFragment()))
        // The !! throws if the binding is gone. Adding this tab as selected fires onTabSelected,
        // because the listener is registered before the first call.
        val bloodPressureTab = binding?.tabLayout?.newTab()?.setText(getString(R.string.bloodpressure))!!
        binding?.tabLayout?.addTab(bloodPressureTab, true)

        val enableBloodSugar = HBMMKV.getBoolean("MMKV_HOME_FUNC_BLOODSUGAR_ENABLE", true)
        if (enableBloodSugar) {
            val bloodSugarFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${fragments.size}")
            tabPositions["TAB_BLOODSUGAR"] = fragments.size
            fragments.add((bloodSugarFragment ?: BloodSugarFragment()))
            val bloodSugarTab = binding?.tabLayout?.newTab()?.setText(getString(R.string.bloodsugar))!!
            binding?.tabLayout?.addTab(bloodSugarTab)
        }

        val enableHeartRate = HBMMKV.getBoolean("MMKV_HOME_FUNC_HEARTRATE_ENABLE", true)
        if (enableHeartRate) {
            val heartRateFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${fragments.size}")
            tabPositions["TAB_HEARTRATE"] = fragments.size
            fragments.add((heartRateFragment ?: HeartRateFragment()))
            val heartRateTab = binding?.tabLayout?.newTab()?.setText(getString(R.string.heartrate))!!
            binding?.tabLayout?.addTab(heartRateTab)
        }

        val enableWeight = HBMMKV.getBoolean("MMKV_HOME_FUNC_WEIGHT_ENABLE", true)
        if (enableWeight) {
            val weightFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${fragments.size}")
            tabPositions["TAB_WEIGHT"] = fragments.size
            fragments.add((weightFragment ?: WeightFragment()))
            val weightTab = binding?.tabLayout?.newTab()?.setText(getString(R.string.weight))!!
            binding?.tabLayout?.addTab(weightTab)
        }
        // With only blood pressure left, the tab bar is hidden and the plain title is shown.
        if (!enableBloodSugar && !enableHeartRate && !enableWeight) {
            binding?.tabLayout?.visibility = View.GONE
            binding?.titleLayout?.visibility = View.VISIBLE
        } else {
            // Keeps every page alive: 4 pages give a limit of 3. This branch always has at least 2
            // pages, so the limit is never set to 0.
            binding?.viewPager?.offscreenPageLimit = fragments.size - 1
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.titleLayout?.visibility = View.GONE
        }

        binding?.viewPager?.adapter?.notifyDataSetChanged()
    }

    companion object
}
