/*
 * Shows a weight line chart full screen, using one of two chart helpers chosen by an int extra in
 * the intent. The value 1000 selects ChartDefaultHelper and 1001 selects ChartAltHelper. The chart
 * is set up once in onCreate. A listener on WeightRecordHelper redraws it with the same helper
 * whenever records change, from creation until onDestroy removes it. A toolbar action switches
 * full-screen mode by hiding the toolbar, and Back leaves that mode before it closes the screen.
 */
package com.torbedor.bpmanager.modules.weight.chart

import android.os.Bundle
import android.view.View
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityFullScreenLineChartBinding
import com.torbedor.bpmanager.modules.weight.data.WeightRecordChangeListener
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import charts.ChartShareHelper
import statusbar.StatusBarUtils

class WeightChartFullScreenActivity : BaseActivity() {

    companion object {
        private const val EXTRA_KEY_CHART_TYPE = "EXTRA_KEY_CHART_TYPE"
    }

    private lateinit var binding: ActivityFullScreenLineChartBinding

    /**
     * Both helpers are built with the flag true, but chartType decides which one draws and
     * refreshes the chart.
     */
    private val defaultHelper = ChartDefaultHelper(true)
    private val altHelper = ChartAltHelper(true)
    /**
     * Any value other than 1000 or 1001 matches neither branch, so the chart is never set up or
     * refreshed.
     */
    private var chartType: Int = 1000

    private val changeObserver = object : WeightRecordChangeListener {
        override fun onRecordChanged(changeType: WeightRecordHelper.ChangeType) {
            when(chartType) {
                1000 -> defaultHelper.refreshChart(this@WeightChartFullScreenActivity, binding.lineChart)
                1001 -> altHelper.refreshChart(this@WeightChartFullScreenActivity, binding.lineChart)
            }
        }
    }

    private var isFullScreen = false

    /**
     * A first Back press in full-screen mode only shows the toolbar again; the next press closes
     * the activity.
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

        binding = ActivityFullScreenLineChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, the default chart type 1000 is used.
        chartType = intent.getIntExtra(EXTRA_KEY_CHART_TYPE, 1000)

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
                    // Shares the whole chart container view and passes an empty list as the extra
                    // argument.
                    ChartShareHelper.shareChart(this, binding.chartLayout, listOf())
                }
            }
            // Returning true marks every menu click as handled, including ids that match neither
            // branch.
            true
        }

        WeightRecordHelper.addChangeListener(changeObserver)
        when(chartType) {
            1000 -> defaultHelper.setupChart(this, binding.lineChart)
            1001 -> altHelper.setupChart(this, binding.lineChart)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the same observer object stops record changes from refreshing this chart after
        // the activity is destroyed.
        WeightRecordHelper.removeChangeListener(changeObserver)
    }

}
