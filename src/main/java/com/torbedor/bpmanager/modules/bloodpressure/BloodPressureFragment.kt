/*
 * Shows a blood pressure overview screen: a summary card with systolic, diastolic and pulse
 * values, a bar chart driven by BloodPressureChartManager, a newest-first record list, and a
 * bouncing guide cover while BPRecordHelper.shouldShowGuide() holds. Record data comes from
 * BPRecordHelper.records. A change listener and EventBus subscribers redraw the card, chart and
 * list. The statistic on the card is picked by a display type stored in HBMMKV and cycled with the
 * arrow buttons. Listener and EventBus registration happen in onViewCreated and are undone in
 * onDestroyView. onAttach must run first, because the listener and handlers use the activity and
 * adapter it sets.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import charts.ChartMenuHelper
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.FragmentBloodpressureBinding
import com.torbedor.bpmanager.modules.bloodpressure.chart.BloodPressureChartManager
import com.torbedor.bpmanager.modules.bloodpressure.chart.ChartRefreshEvent
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordChangeListener
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordChangedEvent
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.calvidex.cnframework.ad.HBAdManagerHolder
import com.calvidex.cnframework.ad.HBExpressAdHelper
import com.calvidex.cnframework.ad.HBInterstitialAdHelper
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.user.HBEventLogin
import com.calvidex.cnframework.utils.HBDateUtil
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.calvidex.cnframework.HBApplication
import ui.CongratsDialog
import ui.TabRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class BloodPressureFragment : Fragment() {
    /**
     * Set in onAttach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through ?.
     * and is skipped when the view is gone.
     */
    internal var binding: FragmentBloodpressureBinding? = null
    private lateinit var recordAdapter: BloodPressureRecordAdapter
    /**
     * A val, so one manager outlives view recreation. onViewCreated attaches it to each new
     * barChart.
     */
    private val chartManager = BloodPressureChartManager()

    /**
     * Kept so each updateAnimation call and onDestroyView can cancel the running infinite
     * animation.
     */
    private var pulseAnimator: ValueAnimator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a MainActivity.
        activity = context as MainActivity
        recordAdapter = BloodPressureRecordAdapter(activity, false)
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView. Each record change redraws the
     * card, chart, list and guide cover.
     */
    private val recordChangeListener = object : BPRecordChangeListener {
        override fun onRecordChanged(changeType: BPRecordHelper.ChangeType) {
            updateStatistics()

            chartManager.refresh(activity, binding?.barChart)
            // A reversed copy puts the last element of records, which the card treats as latest,
            // at the top of the list.
            recordAdapter.updateRecords(BPRecordHelper.records.reversed())
            updateAnimation()

            // Only inserts trigger the streak dialog. Other change types just redraw.
            if(changeType == BPRecordHelper.ChangeType.INSERT) {
                showCongratsDialog()
            }
        }
    }

    private fun updateAnimation() {
        // Cancelling first stops repeated record changes from stacking several infinite animators
        // on the same view.
        pulseAnimator?.cancel()

        if (BPRecordHelper.shouldShowGuide()) {
            binding?.guideCoverLayout?.visibility = View.VISIBLE
            binding?.guideCoverView?.visibility = View.VISIBLE

            // Moves the cover between 0 and 8dp. With REVERSE, each 600 ms leg goes down then back
            // up, forever, until cancelled.
            pulseAnimator = ValueAnimator.ofFloat(0f, HBDisplayUtil.dp2Px(activity, 8f)).apply {
                addUpdateListener { animator ->
                    binding?.guideCoverLayout?.translationY = animator.animatedValue as? Float ?: 0f
                }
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBloodpressureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Undoes everything registered in onViewCreated. The animator's update listener uses
     * binding?., so a frame arriving after binding is nulled does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BPRecordHelper.removeListener(recordChangeListener)
        EventBus.getDefault().unregister(this)
        binding = null

        pulseAnimator?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HBEventLogin) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        // The flag defaults to true, so the measure button shows unless the flag has been stored
        // as false.
        binding?.measureButton?.visibility = if (HBMMKV.getBoolean(
                "MMKV_HOME_FUNC_BLOODPRESSURE_MEASURE_ENABLE",
                true
            )
        ) View.VISIBLE else View.GONE
        // The list is filled before the listener is added, so a change arriving afterwards updates
        // an already populated adapter.
        binding?.bottomRecordRecyclerView?.adapter = recordAdapter
        recordAdapter.updateRecords(BPRecordHelper.records.reversed())
        BPRecordHelper.addListener(recordChangeListener)

        chartManager.attach(activity, binding?.barChart)

        updateStatistics()
        updateAnimation()

        binding?.addRecordLayout?.setOnClickListener {
            BloodPressureAddActivity.start(activity)

            // An express ad is requested only when ads are enabled, after the add screen has been
            // started, with a width of 300dp converted to pixels.
            if (HBAdManagerHolder.adEnable()) {
                HBExpressAdHelper.loadExpressAd(activity, AdConfig.expressAdPlacementId(), HBDisplayUtil.dp2Px(HBApplication.context, 300f).toInt(), 0)
            }
        }

        binding?.measureButton?.setOnClickListener {
            startActivity(SingleTopIntent(activity, BloodPressureIOTActivity::class.java))

            if (HBAdManagerHolder.adEnable()) {
                HBExpressAdHelper.loadExpressAd(activity, AdConfig.expressAdPlacementId(), HBDisplayUtil.dp2Px(HBApplication.context, 300f).toInt(), 0)
            }
        }

        // Cycles backwards: max -> latest -> average -> average 24h -> min -> max
        binding?.leftArrowImageView?.setOnClickListener {
            // A stored value outside the five constants matches no branch, so the type stays
            // unchanged and updateStatistics shows zeros.
            when (getDisplayType()) {
                DISPLAY_TYPE_MAX -> setDisplayType(DISPLAY_TYPE_LATEST)
                DISPLAY_TYPE_MIN -> setDisplayType(DISPLAY_TYPE_MAX)
                DISPLAY_TYPE_LATEST -> setDisplayType(DISPLAY_TYPE_AVERAGE)
                DISPLAY_TYPE_AVERAGE -> setDisplayType(DISPLAY_TYPE_AVERAGE_24_HOURS)
                DISPLAY_TYPE_AVERAGE_24_HOURS -> setDisplayType(DISPLAY_TYPE_MIN)
            }
            updateStatistics()
        }

        // Cycles forwards: max -> min -> average 24h -> average -> latest -> max
        binding?.rightArrowImageView?.setOnClickListener {
            when (getDisplayType()) {
                DISPLAY_TYPE_MAX -> setDisplayType(DISPLAY_TYPE_MIN)
                DISPLAY_TYPE_MIN -> setDisplayType(DISPLAY_TYPE_AVERAGE_24_HOURS)
                DISPLAY_TYPE_LATEST -> setDisplayType(DISPLAY_TYPE_MAX)
                DISPLAY_TYPE_AVERAGE -> setDisplayType(DISPLAY_TYPE_LATEST)
                DISPLAY_TYPE_AVERAGE_24_HOURS -> setDisplayType(DISPLAY_TYPE_AVERAGE)
            }
            updateStatistics()
        }

        binding?.chartMenu?.setOnClickListener {
            // The menu's three entries: chart settings, full-screen chart, share the chart.
            ChartMenuHelper.showMenu(activity, binding!!.chartMenu, OpenChartSettingsAction(this),
                OpenChartFullScreenAction(this), ShowChartGuideAction(this))
        }
    }

    /**
     * Fills the card from BPRecordHelper.records using the stored display type, then tints
     * topRoundImageView with BloodPressureClassifier.colorFor on the shown systolic and diastolic
     * values.
     */
    fun updateStatistics() {
        // With no records the card keeps whatever text it already had. This also keeps first(),
        // last() and the division by size from running on an empty list.
        if (BPRecordHelper.records.isEmpty()) {
            return
        }
        val type = getDisplayType()
        var systolic = 0
        var diastolic = 0
        var pulse = 0

        when (type) {
            // The maxima start at 0, which works because a stored value below 0 would never be
            // shown.
            DISPLAY_TYPE_MAX -> {
                binding?.analysisTypeTextView?.text = resources.getString(R.string.max)
                BPRecordHelper.records.forEach {
                    if (it.systolic > systolic) {
                        systolic = it.systolic
                    }
                    if (it.diastolic > diastolic) {
                        diastolic = it.diastolic
                    }
                    if (it.pulse > pulse) {
                        pulse = it.pulse
                    }
                }
            }
            DISPLAY_TYPE_MIN -> {
                binding?.analysisTypeTextView?.text = resources.getString(R.string.min)
                // The minima start from the first record rather than 0, otherwise every minimum
                // would stay 0.
                systolic = BPRecordHelper.records.first().systolic
                diastolic = BPRecordHelper.records.first().diastolic
                pulse = BPRecordHelper.records.first().pulse
                BPRecordHelper.records.forEach {
                    if (it.systolic < systolic) {
                        systolic = it.systolic
                    }
                    if (it.diastolic < diastolic) {
                        diastolic = it.diastolic
                    }
                    if (it.pulse < pulse) {
                        pulse = it.pulse
                    }
                }
            }
            DISPLAY_TYPE_LATEST -> {
                binding?.analysisTypeTextView?.text = resources.getString(R.string.latest)
                // Takes the last element of records as the latest reading.
                val lastRecord = BPRecordHelper.records.last()
                systolic = lastRecord.systolic
                diastolic = lastRecord.diastolic
                pulse = lastRecord.pulse
            }
            DISPLAY_TYPE_AVERAGE -> {
                binding?.analysisTypeTextView?.text = resources.getString(R.string.average)
                BPRecordHelper.records.forEach {
                    systolic += it.systolic
                    diastolic += it.diastolic
                    pulse += it.pulse
                }
                // Integer division truncates. For example, systolic readings 120 and 131 sum to
                // 251, and 251 / 2 shows 125.
                systolic /= BPRecordHelper.records.size
                diastolic /= BPRecordHelper.records.size
                pulse /= BPRecordHelper.records.size
            }
            DISPLAY_TYPE_AVERAGE_24_HOURS -> {
                binding?.analysisTypeTextView?.text = resources.getString(R.string.average_24_hours)

                // 24 * 60 * 60 * 1000 = 86,400,000 ms fits in an Int, and subtracting it from the
                // Long time gives a Long cutoff.
                val threshold = System.currentTimeMillis() - 24 * 60 * 60 * 1000
                val records = BPRecordHelper.records.filter { it.time > threshold }
                records.forEach {
                    systolic += it.systolic
                    diastolic += it.diastolic
                    pulse += it.pulse
                }

                // With no readings in the last 24 hours the card shows 0/0/0, and the tint is
                // computed for 0 and 0.
                if (records.isNotEmpty()) {
                    systolic /= records.size
                    diastolic /= records.size
                    pulse /= records.size
                }
            }
        }
        binding?.systolicValueTextView?.text = systolic.toString()
        binding?.diastolicValueTextView?.text = diastolic.toString()
        binding?.pulseValueTextView?.text = pulse.toString()

        // For MAX and MIN the systolic and diastolic values may come from different records, so
        // the tint can describe a pair that was never measured together.
        binding?.topRoundImageView?.setColorFilter(
            BloodPressureClassifier.colorFor(
                systolic,
                diastolic
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(event: BPRecordChangedEvent) {
        // Redraws the chart and rebinds the adapter's existing items. Unlike the record listener,
        // it does not hand the adapter a new list.
        chartManager.refresh(activity, binding?.barChart)
        recordAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChartRefreshEvent) {
        chartManager.refresh(activity, binding?.barChart)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabRefreshEvent) {
        // Re-reads the same flag as onViewCreated, so the button follows changes made while this
        // view is alive.
        binding?.measureButton?.visibility = if (HBMMKV.getBoolean(
                "MMKV_HOME_FUNC_BLOODPRESSURE_MEASURE_ENABLE",
                true
            )
        ) View.VISIBLE else View.GONE
    }

    fun showCongratsDialog() {
        // Walks records newest first. A record on the same day as compareCalendar, per
        // HBDateUtil.isSameDay, moves compareCalendar back one day and adds to the count. A record
        // later than compareCalendar, such as a second reading on an already counted day, is
        // skipped. An earlier one ends the streak. Example, now 10:00: readings today 9:00, today
        // 8:00, yesterday 20:00 and three days ago give 1, skip, 2, then stop, so the count is 2.
        val showDialog = {
            val compareCalendar = Calendar.getInstance()
            var count = 0
            // Count consecutive days with a record, going back from today
            for (record in BPRecordHelper.records.reversed()) {
                if (HBDateUtil.isSameDay(
                        compareCalendar.timeInMillis,
                        record.time
                    )
                ) {
                    compareCalendar.add(Calendar.DATE, -1)
                    count++
                } else if (record.time < compareCalendar.timeInMillis) {
                    break
                }
            }

            CongratsDialog(activity, count, object: CongratsDialog.CongratsAlertCallback {
                override fun onShareClick() {

                }
            }).also {
                it.setOwnerActivity(activity)
                // once closed: rating, calendar permission or remove-ads, at most one of them
                it.setOnDismissListener { CongratsAlertAction(this)() }
                activity.showDialog(it)
            }
        }

        // With ads enabled the dialog waits for the interstitial's dismiss callback. Otherwise it
        // shows at once.
        if (HBAdManagerHolder.adEnable()) {
            HBInterstitialAdHelper.showInterstitialAd(
                activity,
                AdConfig.interstitialAdId(),
                AdDismissListener { showDialog() }
            )
        } else {
            showDialog()
        }
    }

    companion object {
        /**
         * Exposes the private activity field outside the instance. Calling it before onAttach
         * throws, because the field is lateinit.
         */
        fun getMainActivity(fragment: BloodPressureFragment): MainActivity = fragment.activity

        /**
         * The five values are stored under MMKV_BLOODPRESSURE_DISPLAY_TYPE. The arrow handlers
         * move between them in the two orders described above.
         */
        private const val DISPLAY_TYPE_MAX = 0
        private const val DISPLAY_TYPE_MIN = 1
        private const val DISPLAY_TYPE_LATEST = 2
        private const val DISPLAY_TYPE_AVERAGE = 3
        private const val DISPLAY_TYPE_AVERAGE_24_HOURS = 4

        /**
         * Returns LATEST when nothing has been stored yet.
         */
        fun getDisplayType(): Int {
            return HBMMKV.getInt(
                "MMKV_BLOODPRESSURE_DISPLAY_TYPE",
                DISPLAY_TYPE_LATEST
            )
        }

        /**
         * Only stores the value. Callers must call updateStatistics to refresh the card, as the
         * arrow handlers do.
         */
        fun setDisplayType(type: Int) {
            HBMMKV.putInt("MMKV_BLOODPRESSURE_DISPLAY_TYPE", type)
        }
    }
}
