/*
 * Hosts a chart of blood-pressure records with a toolbar for share, settings and a full-screen
 * toggle. A single BPChartHelper builds the chart in onCreate and redraws it whenever records
 * change. Changes arrive through BPRecordHelper's listener or through BPDataChangedEvent or
 * SettingsChangedEvent on EventBus. Both subscriptions start in onCreate and end in onDestroy.
 */
package com.torbedor.bpmanager.modules.bloodpressure.chart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import charts.ChartShareHelper
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityFullScreenBarChartBinding
import com.torbedor.bpmanager.modules.bloodpressure.data.BPDataChangedEvent
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordChangeListener
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.calvidex.cnframework.common.SingleTopIntent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils
import org.greenrobot.eventbus.EventBus

class BloodPressureChartFullScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityFullScreenBarChartBinding
    /**
     * True while the toolbar is hidden; the menu toggle flips it and the back handler reads it.
     */
    private var isFullScreen = false
    private val recordListener = BPRecordChangeObserver()
    private val chartHelper = BPChartHelper(true)

    /**
     * The change type is ignored: every kind of record change triggers a full chart refresh.
     */
    private inner class BPRecordChangeObserver : BPRecordChangeListener {
        override fun onRecordChanged(changeType: BPRecordHelper.ChangeType) {
            chartHelper.refreshChart(this@BloodPressureChartFullScreenActivity, binding.barChart)
        }
    }

    /**
     * While in full-screen mode, the first back press only restores the toolbar; a second press
     * closes the activity.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
            isFullScreen = false
            binding.toolbar.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenBarChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //EventBus
        EventBus.getDefault().register(this)
        //顶栏-沉浸式
        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.navigation_fullscreen -> {
                    isFullScreen = !isFullScreen
                    binding.toolbar.visibility = if (isFullScreen) View.GONE else View.VISIBLE
                }

                R.id.navigation_share -> {
                    // Shares the chart container's image, passing an empty list as the extra
                    // argument.
                    ChartShareHelper.shareChart(this@BloodPressureChartFullScreenActivity, binding.chartLayout, listOf())
                }

                R.id.navigation_setting -> {
                    startActivity(SingleTopIntent(this@BloodPressureChartFullScreenActivity, BloodPressureChartSettingsActivity::class.java))
                }
            }
            // Reports every menu click as handled, including ids not matched above.
            return@setOnMenuItemClickListener true
        }
        //监听血压记录变化
        BPRecordHelper.addListener(recordListener)

        //初始化图表
        chartHelper.setupChart(this, binding.barChart)
    }

    /**
     * Releases both registrations made in onCreate, so neither EventBus nor BPRecordHelper calls
     * into this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        BPRecordHelper.removeListener(recordListener)
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it, which the
     * chart view update requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: BPDataChangedEvent) {
        chartHelper.refreshChart(this, binding.barChart)
    }

    /**
     * Redraws with the current chart settings, such as those changed on the settings screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettingsChangedEvent) {
        chartHelper.refreshChart(this, binding.barChart)
    }
}
