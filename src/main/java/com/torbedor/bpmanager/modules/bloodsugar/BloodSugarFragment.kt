/*
 * Drives the blood sugar home screen: the average with its max and min, the latest record, the
 * line chart, the record list and a bouncing guide cover shown while no records exist. All figures
 * are read from BSRecordHelper and BloodSugarState, and then redrawn when its record listener
 * fires or when EventBus delivers a data, settings, summary or chart event. Registration happens
 * in onViewCreated and is undone in onDestroyView, where binding is nulled. Every view access goes
 * through binding?, so late callbacks do nothing. An inserted record can show an interstitial ad
 * first, then a congratulations dialog with the current day streak.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.FragmentBloodsugarBinding
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarState
import com.torbedor.bpmanager.modules.bloodsugar.data.SummaryUpdatedEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.ChartRecordsEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarDataChangedEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarSettingsChangedEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarRecordListener
import com.torbedor.bpmanager.modules.bloodsugar.chart.ChartAltHelper
import com.torbedor.bpmanager.modules.bloodsugar.chart.ChartChangedEvent
import charts.ChartMenuHelper
import ui.CongratsDialog
import com.calvidex.cnframework.ad.HBAdManagerHolder
import com.calvidex.cnframework.ad.HBInterstitialAdHelper
import com.calvidex.cnframework.user.HBEventUserInfoChanged
import com.calvidex.cnframework.utils.HBDateUtil
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.calvidex.cnframework.utils.HBMathUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodSugarFragment : Fragment() {

    /**
     * Set in onAttach by casting the host, so attaching to any other activity throws
     * ClassCastException.
     */
    internal lateinit var activity: MainActivity

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    internal var binding: FragmentBloodsugarBinding? = null
    /**
     * Holds the running guide animation so the next call or onDestroyView can cancel it.
     */
    private var pulseAnimator: ValueAnimator? = null

    internal val chartHelper = ChartAltHelper(false)
    /**
     * Built in onAttach because it needs the activity. It is ready before onViewCreated attaches
     * it to the list.
     */
    internal lateinit var adapter: BloodSugarRecordAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity = context as MainActivity
        adapter = BloodSugarRecordAdapter(activity, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBloodsugarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Cancels any earlier animator first so repeated calls never stack animations. With no records
     * it moves the guide cover from 0 to 8dp and back, 600 ms each way, until cancelled.
     */
    internal fun updatePulseAnimation() {
        pulseAnimator?.cancel()
        if (BSRecordHelper.getRecords().isEmpty()) {
            binding?.guideCoverLayout?.visibility = View.VISIBLE
            binding?.guideCoverView?.visibility = View.VISIBLE
            pulseAnimator = ValueAnimator.ofFloat(0f, HBDisplayUtil.dp2Px(activity, 8f)).apply {
                addUpdateListener { valueAnimator ->
                    binding?.guideCoverLayout?.translationY = (valueAnimator.animatedValue as? Float) ?: 0f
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

    /**
     * Unhooks the record listener and EventBus before the binding is dropped, so neither keeps
     * calling into a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        BSRecordHelper.removeListener(recordChangeListener)
        HBInterstitialAdHelper.destroy()
        EventBus.getDefault().unregister(this)
        this.binding = null
        // Runs after binding is nulled; the update listener tolerates that through binding?.
        pulseAnimator?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: HBEventUserInfoChanged) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)

        binding?.bottomRecordRecyclerView?.adapter = adapter

        // The adapter and the streak count below take the records newest first.
        val records = BSRecordHelper.getRecords().reversed()
        adapter.setRecords(records)

        // Paired with removeListener in onDestroyView.
        BSRecordHelper.addListener(recordChangeListener)

        chartHelper.initChart(activity, binding?.lineChart)

        // Fills the summary, latest record and guide cover once; later changes arrive through the
        // listener and events.
        updateSummary()
        updateLastRecord()
        updatePulseAnimation()

        binding?.statusLayout?.setOnClickListener {
            // Opens the status alert at the current alert level.
            val dialog1 = BloodSugarStatusAlert(
                activity,
                BloodSugarState.alertLevel(),
                false,
                BloodSugarFragmentOnViewCreatedAlertClosure1x1
            )
            activity.showDialog(dialog1)
        }

        binding?.averageLayout?.setOnClickListener {
            // Step back to the previous display state, wrapping from the first to the last
            BloodSugarState.run {
                // For example, state 202 becomes 201 and 200 becomes 204. Any other value leaves
                // the state unchanged.
                when (currentState()) {
                    200 -> setState(204)
                    201 -> setState(200)
                    202 -> setState(201)
                    203 -> setState(202)
                    204 -> setState(203)
                }
            }
        }

        binding?.addRecordLayout?.setOnClickListener {
            BloodSugarAddActivity.start(activity)
        }

        binding?.chartMenu?.setOnClickListener {
            ChartMenuHelper.showMenu(
                activity,
                binding!!.chartMenu,
                BloodSugarFragmentOnViewCreatedClosure4x1(this),
                BloodSugarFragmentOnViewCreatedClosure4x2(this),
                BloodSugarFragmentOnViewCreatedClosure4x3(this)
            )
        }
    }

    /**
     * Redraws the average header. The stats triple's second value is the average, and its first
     * and third values fill the max_min string in that order.
     */
    internal fun updateSummary() {
        binding?.averageTextView?.text = BloodSugarState.averageLabelText()
        binding?.averageUnitTextView?.text = BloodSugarStatusHelper.getUnitText()

        val stats = BSRecordHelper.getStats()

        // The icon colour comes from the average at the current alert level.
        val avgColor = BloodSugarState.colorFor(stats.second.toFloat(), BloodSugarState.alertLevel())
        binding?.averageStageImageView?.setColorFilter(avgColor)

        // Unit 100 shows values to one decimal. Any other unit multiplies by 18 and rounds, so a
        // stored 5.5 shows as "5.5" or "99".
        if (BloodSugarStatusHelper.unit == 100) {
            binding?.averageBSValueTextView?.text = HBMathUtil.roundToOneDecimal(stats.second.toFloat()).toString()
            binding?.maxMinTextView?.text = getString(R.string.max_min
                , HBMathUtil.roundToOneDecimal(stats.first.toFloat()).toString()
                , HBMathUtil.roundToOneDecimal(stats.third.toFloat()).toString())
        } else {
            binding?.averageBSValueTextView?.text = (stats.second * 18).roundToInt().toString()
            binding?.maxMinTextView?.text = getString(R.string.max_min
                , (stats.first * 18).roundToInt().toString()
                , (stats.third * 18).roundToInt().toString())
        }
    }

    /**
     * Assumes getLastRecord returns a record. Its colour comes from the record's own status, not
     * the global alert level.
     */
    internal fun updateLastRecord() {
        binding?.statusTextView?.text = BloodSugarState.statusLabelText()
        binding?.recentUnitTextView?.text = BloodSugarStatusHelper.getUnitText()

        val record = BSRecordHelper.getLastRecord()
        binding?.recentBSValueTextView?.text = record.valueText

        val recentColor = BloodSugarState.colorFor(record.value, record.status)
        binding?.recentStageImageView?.setColorFilter(recentColor)

        // A new formatter is built on each call. The pattern gives month and day without leading
        // zeros, then 24-hour time.
        val sdf = SimpleDateFormat("M\u6708d\u65e5, HH:mm", Locale.getDefault())
        val recentTime = Calendar.getInstance()
        recentTime.timeInMillis = record.time
        binding?.recentDateTextView?.text = sdf.format(recentTime.time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(msg: BloodSugarDataChangedEvent) {
        // Reloads the list newest first, matching the order set in onViewCreated.
        adapter.setRecords(BSRecordHelper.getRecords().reversed())

        updateSummary()

        chartHelper.refresh(activity, binding?.lineChart)

        updateLastRecord()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: BloodSugarSettingsChangedEvent) {
        // Records are not reloaded here. Existing rows are rebound so they pick up changed
        // settings.
        adapter.notifyDataSetChanged()

        updateSummary()

        chartHelper.refresh(activity, binding?.lineChart)

        updateLastRecord()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: SummaryUpdatedEvent) {
        updateSummary()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: ChartRecordsEvent) {
        adapter.notifyDataSetChanged()

        updateSummary()

        chartHelper.refresh(activity, binding?.lineChart)

        updateLastRecord()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: ChartChangedEvent) {
        // Only the chart is redrawn; the list and summary stay as they are.
        chartHelper.refresh(activity, binding?.lineChart)
    }

    /**
     * Initialised at construction, so it already exists when onViewCreated registers it. Unlike
     * the events, it also updates the guide cover.
     */
    private val recordChangeListener = object : BloodSugarRecordListener {

        override fun onRecordChanged(changeType: BSRecordHelper.ChangeType) {
            updateSummary()

            chartHelper.refresh(activity, binding?.lineChart)

            updateLastRecord()
            adapter.setRecords(BSRecordHelper.getRecords().reversed())
            updatePulseAnimation()

            // Only inserts lead to the ad and congratulations flow; other change types just
            // refresh.
            if (changeType == BSRecordHelper.ChangeType.INSERT) {
                showRecordAddedFeedback()
            }
        }
    }

    /**
     * The action builds the congratulations dialog. With ads enabled it runs through
     * AdShowedCallback after the ad closes or fails; otherwise it runs at once.
     */
    fun showRecordAddedFeedback() {
        val action: () -> Unit = {
            val startDay = Calendar.getInstance()

            // Count consecutive days with a record, going back from today
            var days = 0
            run show@{
                // Walks records newest first. For records from today, yesterday and three days
                // ago: today matches (days 1, check yesterday), yesterday matches (days 2), and
                // three days ago is older, so the count stops at 2. A second record on an already
                // counted day is skipped.
                BSRecordHelper.getRecords().reversed().forEach { record ->
                    if (HBDateUtil.isSameDay(startDay.timeInMillis, record.time)) {
                        startDay.add(Calendar.DATE, -1)
                        days++
                    } else if (record.time < startDay.timeInMillis) {
                        // Leaves the run block, ending the forEach early; a plain return here
                        // would exit the whole action.
                        return@show
                    }
                }
            }
            val dialog = CongratsDialog(activity, days, BloodSugarFragmentAddRecordActionCongratsActionCongratsAlertClosure1x1(this))
            dialog.ownerActivity = activity
            activity.showDialog(dialog)
        }
        if (HBAdManagerHolder.adEnable()) {
            HBInterstitialAdHelper.showInterstitialAd(
                activity,
                AdConfig.interstitialAdId(),
                AdShowedCallback(action)
            )
        } else {
            action()
        }
    }
}
