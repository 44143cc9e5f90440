/*
 * The weight tab inside MainActivity. It lists the latest records, draws a weight chart and a BMI
 * chart through their helpers, and shows a bobbing guide over the add button while no record
 * exists. refresh redraws all of these; it runs once when the view is created and again from
 * WeightRecordHelper's listener on every record change. A WeightChartChangedEvent on the EventBus
 * redraws only the two charts. The listener and the subscription are added in onViewCreated and
 * removed in onDestroyView, so they last exactly as long as the view.
 */
package com.torbedor.bpmanager.modules.weight

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import charts.ChartMenuHelper
import charts.ChartShareHelper
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.databinding.FragmentWeightBinding
import com.torbedor.bpmanager.modules.weight.chart.BMIChartSettingsActivity
import com.torbedor.bpmanager.modules.weight.chart.ChartAltHelper
import com.torbedor.bpmanager.modules.weight.chart.ChartDefaultHelper
import com.torbedor.bpmanager.modules.weight.chart.WeightChartChangedEvent
import com.torbedor.bpmanager.modules.weight.chart.WeightChartFullScreenActivity
import com.torbedor.bpmanager.modules.weight.chart.WeightChartSettingsActivity
import com.torbedor.bpmanager.modules.weight.data.WeightRecordChangeListener
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 体重的页面: the weight and BMI trend charts with their menus, the latest records and the add
 * button; a pulsing guide points at the button while there is no record.
 */
class WeightFragment : Fragment() {

    /**
     * Set by a cast in onAttach, so any host other than MainActivity fails with a
     * ClassCastException.
     */
    private lateinit var activity: MainActivity
    /**
     * Null before onCreateView and after onDestroyView. The safe calls make refreshes and
     * animation frames at those times touch no views.
     */
    private var binding: FragmentWeightBinding? = null
    private lateinit var recordAdapter: WeightRecordAdapter
    private val weightChartHelper = ChartDefaultHelper(false)
    private val bmiChartHelper = ChartAltHelper(false)
    /**
     * Kept so that each refresh and onDestroyView can cancel the running guide animation before
     * anything else happens.
     */
    private var animator: ValueAnimator? = null

    private val recordChangeListener = object : WeightRecordChangeListener {
        override fun onRecordChanged(changeType: WeightRecordHelper.ChangeType) {
            refresh()
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the charts are redrawn there even when the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WeightChartChangedEvent) {
        weightChartHelper.refreshChart(activity, binding?.weightLineChart)
        bmiChartHelper.refreshChart(activity, binding?.bmiLineChart)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MainActivity
        recordAdapter = WeightRecordAdapter(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWeightBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        binding?.bottomRecordRecyclerView?.adapter = recordAdapter
        binding?.addRecordLayout?.setOnClickListener { WeightAddActivity.start(activity) }
        weightChartHelper.setupChart(activity, binding?.weightLineChart)
        bmiChartHelper.setupChart(activity, binding?.bmiLineChart)
        binding?.weightChartMenu?.setOnClickListener {
            // 1000 or 1001 travels to the full-screen screen as EXTRA_KEY_CHART_TYPE.
            openMenu(it, WeightChartSettingsActivity::class.java, 1000, binding!!.weightChartLayout)
        }
        binding?.bmiChartMenu?.setOnClickListener {
            openMenu(it, BMIChartSettingsActivity::class.java, 1001, binding!!.bmiChartLayout)
        }
        WeightRecordHelper.addChangeListener(recordChangeListener)
        refresh()
    }

    /**
     * Passes three actions to the menu: open the given settings screen, open the full-screen chart
     * with chartType, and share chartLayout along with both menu button views.
     */
    private fun openMenu(anchor: View, settings: Class<*>, chartType: Int, chartLayout: View) {
        ChartMenuHelper.showMenu(activity, anchor,
            { startActivity(Intent(activity, settings)) },
            {
                startActivity(Intent(activity, WeightChartFullScreenActivity::class.java).putExtra("EXTRA_KEY_CHART_TYPE", chartType))
            },
            { ChartShareHelper.shareChart(activity, chartLayout, listOf(binding!!.weightChartMenu, binding!!.bmiChartMenu)) })
    }

    private fun refresh() {
        // The adapter receives the whole list and itself limits the rows to the newest three.
        recordAdapter.setRecords(WeightRecordHelper.getRecords())
        weightChartHelper.refreshChart(activity, binding?.weightLineChart)
        bmiChartHelper.refreshChart(activity, binding?.bmiLineChart)
        updateAnimation()
    }

    /** While there is no record the guide bobs by 8dp above the add button. */
    private fun updateAnimation() {
        // Cancelled first, so repeated refreshes never stack animators on the guide.
        animator?.cancel()
        if (WeightRecordHelper.getRecords().isEmpty()) {
            binding?.guideCoverLayout?.visibility = View.VISIBLE
            binding?.guideCoverView?.visibility = View.VISIBLE
            // Moves translationY from 0 to 8dp and back. In REVERSE mode each 600 ms pass goes one
            // way, and the repeats never end.
            animator = ValueAnimator.ofFloat(0f, HBDisplayUtil.dp2Px(activity, 8f)).apply {
                // Reads binding on every frame, so frames that arrive after onDestroyView change
                // nothing.
                addUpdateListener { binding?.guideCoverLayout?.translationY = (it.animatedValue as? Float) ?: 0f }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 600
                start()
            }
        } else {
            binding?.guideCoverLayout?.visibility = View.GONE
            binding?.guideCoverView?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here, so a record change after the view is gone no longer triggers a refresh.
        WeightRecordHelper.removeChangeListener(recordChangeListener)
        EventBus.getDefault().unregister(this)
        animator?.cancel()
        binding = null
    }
}
