package com.torbedor.bpmanager.modules.heartrate.chart

import android.os.Bundle
import android.view.View
import charts.ChartShareHelper
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityFullScreenLineChartBinding
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordListener
import statusbar.StatusBarUtils

/** Every heart-rate record in one chart: EXTRA_KEY_CHART_TYPE 1000 the pulse, 1001 the HRV. */
class HeartRateChartFullScreenActivity : BaseActivity() {

    private lateinit var binding: ActivityFullScreenLineChartBinding
    private lateinit var controller: PulseChartController
    private var isFullScreen = false

    private val recordListener = object : HeartRateRecordListener {
        override fun onRecordsChanged(changeType: HeartRateRecordHelper.ChangeType) {
            controller.refreshChart(this@HeartRateChartFullScreenActivity, binding.lineChart)
        }
    }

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
        controller = if (intent.getIntExtra("EXTRA_KEY_CHART_TYPE", 1000) == 1001) HrvChartController(true) else PulseChartController(true)

        binding.rootContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.navigation_fullscreen -> {
                    isFullScreen = !isFullScreen
                    binding.toolbar.visibility = if (isFullScreen) View.GONE else View.VISIBLE
                }
                R.id.navigation_share -> ChartShareHelper.shareChart(this, binding.chartLayout, listOf())
            }
            true
        }
        HeartRateRecordHelper.addListener(recordListener)
        controller.initChart(this, binding.lineChart)
    }

    override fun onDestroy() {
        super.onDestroy()
        HeartRateRecordHelper.removeListener(recordListener)
    }
}
