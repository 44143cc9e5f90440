/*
 * Shows the heart-rate screen: a record list at the bottom, a pulse chart, an HRV chart, and a
 * bouncing guide cover while there are no records. Record data comes from HeartRateRecordHelper.
 * The fragment reads the records when its view is created, then registers a listener so every
 * later change refreshes both charts, the list and the guide. Chart-setting changes arrive over
 * EventBus and refresh only the chart concerned. Listener and EventBus registration happen in
 * onViewCreated and are undone in onDestroyView, which also drops the binding.
 */
package com.torbedor.bpmanager.modules.heartrate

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

import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.databinding.FragmentHeartrateBinding
import com.torbedor.bpmanager.modules.heartrate.chart.HRVChartSettingsActivity
import com.torbedor.bpmanager.modules.heartrate.chart.HeartRateChartFullScreenActivity
import com.torbedor.bpmanager.modules.heartrate.chart.HrvChartChangedEvent
import com.torbedor.bpmanager.modules.heartrate.chart.HrvChartController
import com.torbedor.bpmanager.modules.heartrate.chart.PulseChartChangedEvent
import com.torbedor.bpmanager.modules.heartrate.chart.PulseChartController
import com.torbedor.bpmanager.modules.heartrate.chart.PulseChartSettingsActivity
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordListener
import com.calvidex.cnframework.ad.HBInterstitialAdHelper
import com.calvidex.cnframework.user.HBEventLogin
import com.calvidex.cnframework.utils.HBDisplayUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 心率的页面
 * 展示底部添加记录的View和图表
 */
class HeartRateFragment : Fragment() {

    companion object

    /**
     * Set in onAttach; the cast there throws if the host is not a MainActivity.
     */
    private lateinit var activity: MainActivity

    /**
     * Non-null only between onCreateView and onDestroyView; view access goes through ?. so those
     * calls do nothing once it is cleared.
     */
    private var binding: FragmentHeartrateBinding? = null

    // 心率记录的适配器
    private lateinit var recordAdapter: HeartRateRecordAdapter

    // 心率记录变化的回调
    private val recordChangeListener = object : HeartRateRecordListener {
        // The change type is ignored; any change rebuilds both charts, the list and the guide from
        // the helper's current records.
        override fun onRecordsChanged(changeType: HeartRateRecordHelper.ChangeType) {
            pulseChartController.refreshChart(activity, binding?.heartrateLineChart)
            hrvChartController.refreshChart(activity, binding?.hrvLineChart)
            // getAllRecords is copied newest first, as the dashboard lists it, so the adapter holds its own snapshot.
            val records = HeartRateRecordHelper.records.reversed()
            // reversed() gives a new list in the opposite order of the helper's records, the same
            // order onViewCreated sets.
            recordAdapter.setRecords(records)
            // 根据是不是有记录，来展示引导的动画
            updateAnimation()
        }
    }

    // 脉搏的图表控制器
    private val pulseChartController = PulseChartController()

    // HRV的图表控制器
    private val hrvChartController = HrvChartController()

    // 引导的动画
    private var animator: ValueAnimator? = null

    @Subscribe(threadMode = ThreadMode.MAIN) // 登录
    fun onEvent(event: HBEventLogin) {
    }

    /**
     * Handlers run on the main thread, so they may touch the chart views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PulseChartChangedEvent) {
        pulseChartController.refreshChart(activity, binding?.heartrateLineChart)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HrvChartChangedEvent) {
        hrvChartController.refreshChart(activity, binding?.hrvLineChart)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter is built here, before any view exists, so onViewCreated and the record
        // listener can always call setRecords on it.
        activity = context as MainActivity
        recordAdapter = HeartRateRecordAdapter(activity, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHeartrateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView; a recreated view would otherwise register
        // the same subscriber twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this)
        binding?.bottomRecordRecyclerView?.adapter = recordAdapter
        binding?.addRecordLayout?.setOnClickListener { openAddRecord(it) }
        val records = HeartRateRecordHelper.records.reversed()
        // 展示底部记录列表
        recordAdapter.setRecords(records)
        // Added after the first setRecords, so the list is filled once from the current state and
        // then kept in step on each change until onDestroyView removes it.
        HeartRateRecordHelper.addListener(recordChangeListener)
        updateAnimation()
        pulseChartController.initChart(activity, binding?.heartrateLineChart)
        hrvChartController.initChart(activity, binding?.hrvLineChart)
        binding?.heartrateChartMenu?.setOnClickListener { openHeartRateMenu(it) }
        binding?.hrvChartMenu?.setOnClickListener { openHrvMenu(it) }
    }

    private fun openHeartRateMenu(view: View) {
        ChartMenuHelper.showMenu(
            activity, binding!!.heartrateChartMenu,
            {
                startActivity(Intent(activity, PulseChartSettingsActivity::class.java))
            },
            {
                // The pulse menu sends 1000 under this key and the HRV menu sends 1001, so the
                // same full-screen activity is launched with a different value per chart.
                startActivity(
                    Intent(activity, HeartRateChartFullScreenActivity::class.java).putExtra("EXTRA_KEY_CHART_TYPE", 1000)
                )
            },
            {
                // Sharing only proceeds while the chart layout exists; the menu buttons of both
                // charts are passed along with it.
                binding?.heartrateChartLayout?.let { layout ->
                    ChartShareHelper.shareChart(activity, layout, listOf(binding!!.heartrateChartMenu, binding!!.hrvChartMenu))
                }
            })
    }

    private fun openHrvMenu(view: View) {
        ChartMenuHelper.showMenu(
            activity, binding!!.hrvChartMenu,
            {
                startActivity(Intent(activity, HRVChartSettingsActivity::class.java))
            },
            {
                startActivity(
                    Intent(activity, HeartRateChartFullScreenActivity::class.java).putExtra("EXTRA_KEY_CHART_TYPE", 1001)
                )
            },
            {
                binding?.hrvChartLayout?.let { layout ->
                    ChartShareHelper.shareChart(activity, layout, listOf(binding!!.heartrateChartMenu, binding!!.hrvChartMenu))
                }
            })
    }

    /**
     * 根据有无记录，来添加动画
     */
    private fun updateAnimation() {
        // Cancelling first keeps repeated calls from leaving several infinite animators writing
        // the same translationY.
        animator?.cancel()
        if (HeartRateRecordHelper.isEmpty()) {
            // 没有记录
            binding?.guideCoverLayout?.visibility = View.VISIBLE
            binding?.guideCoverView?.visibility = View.VISIBLE
            // The cover moves between 0 and 8 dp; with REVERSE and 600 ms per pass, one
            // down-and-up cycle takes 1200 ms and repeats until cancelled.
            animator = ValueAnimator.ofFloat(0f, HBDisplayUtil.dp2Px(activity, 8f))
            animator?.addUpdateListener { updateIndicatorOffset(it) }
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.repeatMode = ValueAnimator.REVERSE
            animator?.duration = 600
            animator?.start()
        } else {
            // 有记录
            binding?.guideCoverLayout?.visibility = View.GONE
            binding?.guideCoverView?.visibility = View.GONE
        }
    }

    private fun updateIndicatorOffset(animation: ValueAnimator) {
        // Falls back to 0 when the animated value is not a Float.
        binding?.guideCoverLayout?.translationY = (animation.animatedValue as? Float) ?: 0f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HeartRateRecordHelper.removeListener(recordChangeListener)
        HBInterstitialAdHelper.destroy()
        EventBus.getDefault().unregister(this)
        binding = null
        // This runs after the binding is cleared; any frame delivered before the cancel finds a
        // null binding and changes nothing.
        animator?.cancel()
    }

    private fun openAddRecord(view: View) {
        HeartRateAddActivity.start(activity)
    }

}
