/*
 * Shows the blood sugar line chart full screen and keeps it current. ChartAltHelper(true) sets the
 * chart up in onCreate and redraws it whenever BSRecordHelper reports a record change or any of
 * four EventBus events arrives. Both subscriptions are made in onCreate after the binding exists
 * and are removed in onDestroy. The toolbar menu hides the toolbar, shares the chart layout or
 * opens chart settings. A back press first brings a hidden toolbar back before it closes the
 * screen.
 */
package com.torbedor.bpmanager.modules.bloodsugar.chart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import charts.ChartShareHelper
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityFullScreenLineChartBinding
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarChangedEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarDataChangedEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarRecordListener
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarSettingsChangedEvent
import com.calvidex.cnframework.common.SingleTopIntent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils

internal class BloodSugarChartFullScreenActivity : BaseActivity() {
    /**
     * Inner class so it can reach the activity's binding and chart helper; it redraws the same way
     * for every change type.
     */
    private inner class RecordChangeCallback : BloodSugarRecordListener {
        override fun onRecordChanged(changeType: BSRecordHelper.ChangeType) {
            chartHelper.refresh(this@BloodSugarChartFullScreenActivity, binding.lineChart)
        }
    }

    private lateinit var binding: ActivityFullScreenLineChartBinding
    private val recordListener = RecordChangeCallback()
    private val chartHelper = ChartAltHelper(true)
    /**
     * True while the toolbar is hidden by the fullscreen menu item.
     */
    private var hideControls = false

    // toolbar
    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_fullscreen -> {
                // Once the toolbar is gone this item cannot be reached again, so onBackPressed is
                // what shows the toolbar again.
                hideControls = !hideControls
                binding.toolbar.visibility =
                    if (hideControls) View.GONE else View.VISIBLE
            }

            R.id.navigation_share -> {
                ChartShareHelper.shareChart(this, binding.chartLayout, listOf())
            }

            R.id.navigation_setting -> {
                startActivity(
                    SingleTopIntent(
                        this,
                        BloodSugarChartSettingsActivity::class.java
                    )
                )
            }
        }

        // Reports every click as handled, including ids not matched above.
        return true
    }

    override fun onBackPressed() {
        if (hideControls) {
            hideControls = false
            binding.toolbar.visibility = View.VISIBLE
            return
        }

        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenLineChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // toolbar
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick)

        // chart view
        BSRecordHelper.addListener(recordListener)
        chartHelper.initChart(this, binding.lineChart)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations from onCreate so that neither the bus nor BSRecordHelper keeps
        // calling refresh on a destroyed activity.
        EventBus.getDefault().unregister(this)
        BSRecordHelper.removeListener(recordListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: BloodSugarDataChangedEvent) {
        chartHelper.refresh(this, binding.lineChart)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BloodSugarSettingsChangedEvent) {
        chartHelper.refresh(this, binding.lineChart)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BloodSugarChangedEvent) {
        chartHelper.refresh(this, binding.lineChart)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChartChangedEvent) {
        chartHelper.refresh(this, binding.lineChart)
    }
}
