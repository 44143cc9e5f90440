/*
 * Builds the analysis tab of MainActivity: a donut chart of blood pressure records grouped by
 * level, a BMI card taken from the latest weight record, a step counter card and a weather badge.
 * onViewCreated wires each card, and from then on record-helper listeners, MMKV content observers
 * and a step-counter sensor listener push changes straight into the view binding. Every view write
 * goes through the nullable binding, so callbacks that arrive after onDestroyView has set it to
 * null do nothing. onDestroyView removes each listener, observer and sensor registration that the
 * setup methods added, which lets a recreated view register fresh ones. The step permission state
 * is checked again on every resume and after a permission result.
 */
package com.torbedor.bpmanager.modules.analysis

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.ContentObserver
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import chart.CustomPieChartRenderer

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.MainActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.FragmentAnalysisBinding
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordChangeListener
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.torbedor.bpmanager.modules.mine.data.UserSettingData
import com.torbedor.bpmanager.modules.weight.WeightAddActivity
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import com.torbedor.bpmanager.modules.weight.data.WeightRecordChangeListener
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightStatus
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R as FrameworkR
import com.calvidex.cnframework.ad.HBAdManagerHolder
import com.calvidex.cnframework.mmkv.HBMMKV
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.calvidex.cnframework.utils.HBMathUtil
import com.calvidex.cnframework.weather.WeatherDataManager

import java.util.ArrayList

/**
 * 数据分析页面，展示血压统计圆环图、体重卡片和步数进度。
 */
class AnalysisFragment : Fragment() {
    /**
     * Set in onAttach by casting the host context, then used as the Context for resources, fonts,
     * colors, permission checks and navigation.
     */
    private lateinit var activity: MainActivity
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses ?. so that late
     * callbacks from listeners, observers or the sensor become no-ops.
     */
    private var binding: FragmentAnalysisBinding? = null

    /**
     * Held as fields so that the instances passed to the add calls can be handed to the matching
     * remove calls in onDestroyView.
     */
    private val bpListener = BpChangeListener()
    private val weightListener = WeightChangeListener()

    /**
     * 血压记录变更监听，统一刷新环形图与空态展示。
     */
    private inner class BpChangeListener : BPRecordChangeListener {
        // Every change type triggers a full recount of the chart and a recheck of the empty
        // layout. The change type itself is ignored.
        override fun onRecordChanged(changeType: BPRecordHelper.ChangeType) {
            refreshPieChart()
            refreshEmptyState()
        }
    }

    /**
     * 体重记录变更监听，统一刷新体重卡片内容。
     */
    private inner class WeightChangeListener : WeightRecordChangeListener {
        /**
         * Rebuilds the BMI card from the current latest record for every change type.
         */
        override fun onRecordChanged(changeType: WeightRecordHelper.ChangeType) {
            refreshWeightCard()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other host.
        activity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentAnalysisBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * Each setup step reads binding, which onCreateView has just filled. refreshEmptyState runs
     * last to choose between the content and empty layouts for the current records.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerWeatherObserver()
        setupPieChart()
        setupStepsCard()
        setupWeightCard()
        setupReportButton()
        setupCalendarButton()
        refreshEmptyState()
    }

    override fun onResume() {
        super.onResume()
        // Checking again on resume lets the steps card switch to the count view when the user
        // comes back from the system settings screen after granting the permission.
        tryUpdateWeatherInfo()
        checkStepPermission()
    }

    /**
     * 渠道允许时尝试更新天气信息。
     */
    private fun tryUpdateWeatherInfo() {
        // The refresh is skipped only when the channel id is one of the two listed values and ads
        // are disabled. Every other combination triggers an update.
        if ((!HBApplication.channelId.equals("honor")
                    && !HBApplication.channelId.equals("oppo"))
            || HBAdManagerHolder.adEnable()
        ) {
            WeatherDataManager.tryToUpdateWeatherInfo()
        }
    }

    /**
     * 设置体重卡片交互。
     */
    private fun setupWeightCard() {
        // The listener is removed again in onDestroyView. refreshWeightCard fills the card at once
        // instead of waiting for the first change.
        binding?.bmiCardView?.setOnClickListener(::onAddWeightClick)
        WeightRecordHelper.addChangeListener(weightListener)
        refreshWeightCard()
    }

    /**
     * 设置日历入口按钮。
     */
    private fun setupCalendarButton() {
        binding?.bloodPressureCalendarCard?.setOnClickListener(::onCalendarClick)
    }

    /**
     * 设置报告入口按钮。
     */
    private fun setupReportButton() {
        binding?.bloodPressureReportCard?.setOnClickListener(::onReportClick)
    }

    /**
     * 初始化环形图样式并注册血压数据变更监听。
     */
    private fun setupPieChart() {
        // bpListener also runs refreshEmptyState, so later record changes keep the chart and the
        // empty layout in step.
        BPRecordHelper.addListener(bpListener)

        binding?.bloodPressureChart?.let {
            // Replaces the library's default renderer, passing the chart's own animator and
            // viewport handler so that the custom renderer draws with the same animation and
            // bounds.
            it.renderer = CustomPieChartRenderer(
                binding?.bloodPressureChart, binding?.bloodPressureChart?.animator,
                binding?.bloodPressureChart?.viewPortHandler
            )
        }
        binding?.bloodPressureChart?.setDrawEntryLabels(false)
        binding?.bloodPressureChart?.setNoDataTextTypeface(
            ResourcesCompat.getFont(
                activity,
                R.font.nunito_extra_bold
            )
        )
        binding?.bloodPressureChart?.setNoDataTextColor(activity.getColor(R.color.text_color1))
        // This text, with its typeface and color, shows whenever refreshPieChart clears the chart
        // because there are no records.
        binding?.bloodPressureChart?.setNoDataText(getString(R.string.no_data))

        binding?.bloodPressureChart?.centerTextTypeface = ResourcesCompat.getFont(
            activity,
            R.font.nunito_extra_bold
        )
        binding?.bloodPressureChart?.setCenterTextColor(activity.getColor(R.color.text_color1))
        // The second row of the center text in refreshPieChart uses the same ratio times 26,
        // applied as a dp size.
        binding?.bloodPressureChart?.setCenterTextSize(BaseActivity.sScreenSizeRatio * 26f)
        binding?.bloodPressureChart?.setDrawCenterText(true)
        binding?.bloodPressureChart?.setExtraBottomOffset(-8f)
        binding?.bloodPressureChart?.setHighlightPerTapEnabled(true)
        binding?.bloodPressureChart?.setRotationEnabled(true)
        binding?.bloodPressureChart?.setHoleColor(Color.TRANSPARENT)
        binding?.bloodPressureChart?.isDrawHoleEnabled = true
        // MPAndroidChart reads holeRadius as a percentage of the chart radius, so the ring covers
        // the outer 40 percent and leaves room for the two-line total in the middle.
        binding?.bloodPressureChart?.holeRadius = 60f
        // A null description keeps the chart from drawing a description label.
        binding?.bloodPressureChart?.description = null

        // Sets only the legend's look. Its entries are replaced on each refresh by a custom list
        // whose colors and order match the slices.
        binding?.bloodPressureChart?.legend?.let {
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            it.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            it.orientation = Legend.LegendOrientation.HORIZONTAL
            it.direction = Legend.LegendDirection.LEFT_TO_RIGHT
            it.setYEntrySpace(HBDisplayUtil.dp2Px(activity, 2f))
            it.setXEntrySpace(HBDisplayUtil.dp2Px(activity, 6f))
            it.typeface = ResourcesCompat.getFont(
                activity,
                R.font.nunito_extra_bold
            )
            it.textColor = activity.getColor(R.color.text_color1)
            it.textSize = 14f
            it.form = Legend.LegendForm.CIRCLE
            it.isWordWrapEnabled = true
        }

        refreshPieChart()
    }

    /**
     * 初始化步数目标展示与系统步数传感器。
     */
    private fun setupStepsCard() {
        // StepsTargetObserver rewrites this label whenever the MMKV daily target key changes.
        binding?.stepGoalTextView?.text = "目标: ${UserSettingData.dailyStepsTarget}"
        // These guards keep the observers from being registered twice. They are cleared in
        // onDestroyView, so a recreated view registers new instances.
        if (stepsObserver == null) {
            stepsObserver = StepsTargetObserver(handler)
            HBMMKV.registerObserver(activity, stepsObserver!!, "MMKV_DAILY_STEPS_TARGET")
        }
        // TYPE_STEP_COUNTER reports a cumulative count since boot, which is why StepSensorListener
        // subtracts a baseline. Without that sensor, stepSensor is null, no listener is registered
        // and the count text stays as laid out.
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (stepSensor != null) {
            // Registered on every view creation and unregistered in onDestroyView.
            sensorManager?.registerListener(sensorListener, stepSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // Chooses at once between the count view and the permission prompt. onResume repeats the
        // check.
        checkStepPermission()
    }

    /**
     * 注册天气代码变更监听。
     */
    private fun registerWeatherObserver() {
        // updateWeather runs straight after registration so that the badge shows the stored code
        // before any change arrives.
        if (weatherObserver == null) {
            weatherObserver = WeatherCodeObserver(handler)
            HBMMKV.registerObserver(activity, weatherObserver!!, "MMKV_CURRENT_WEATHER_CODE")
        }
        updateWeather()
    }

    /**
     * 刷新天气入口显示。
     */
    private fun updateWeather() {
        // This is the gate from tryUpdateWeatherInfo, inverted. In the blocked case the badge is
        // hidden with INVISIBLE, which keeps its layout space.
        if ((HBApplication.channelId.equals("honor")
                    || HBApplication.channelId.equals("oppo"))
            && !HBAdManagerHolder.adEnable()
        ) {
            binding?.weatherInfoLayout?.visibility = View.INVISIBLE
            return
        }

        val weatherCode = WeatherDataManager.getCurrentWeatherCode()
        // A code of 99 hides the badge. Any other code shows it with an icon looked up by name.
        if (weatherCode != 99) {
            binding?.weatherInfoLayout?.visibility = View.VISIBLE
            binding?.currentWeatherIcon?.let {
                val iconId =
                    resources.getIdentifier(
                        "ic_weather_$weatherCode",
                        "drawable",
                        activity.packageName
                    )
                // getIdentifier returns 0 when no drawable named ic_weather_<code> exists, and the
                // ic_weather_99 icon is used in that case.
                it.setImageResource(if (iconId == 0) R.drawable.ic_weather_99 else iconId)
            }

            binding?.temperatureTextView?.text = getString(
                R.string.current_temperature,
                WeatherDataManager.getCurrentWeatherText(),
                WeatherDataManager.getCurrentTemperature()
            )
        } else {
            binding?.weatherInfoLayout?.visibility = View.INVISIBLE
        }
        // Runs in the visible and the hidden cases alike. The layout is clickable only when
        // WeatherDataManager reports that the free weather key is not in use.
        binding?.weatherInfoLayout?.isClickable = !WeatherDataManager.isUsingFreeWeatherKey()
    }

    /**
     * 按血压分级统计记录并刷新环形图。
     */
    private fun refreshPieChart() {
        // With no records the chart is cleared so that it shows the no-data text from
        // setupPieChart. The legend and data are not rebuilt in that case.
        if (BPRecordHelper.records.isEmpty()) {
            binding?.bloodPressureChart?.clear()
            return
        }

        // Counts records per level from BloodPressureClassifier.getLevel. For example, levels 2, 4
        // and 4 give {2=1, 4=2}.
        val bpStatusMap = mutableMapOf<Int, Int>()
        BPRecordHelper.records.forEach {
            val bpStatus = BloodPressureClassifier.getLevel(it.systolic, it.diastolic)
            if (bpStatusMap.containsKey(bpStatus)) {
                bpStatusMap[bpStatus] = bpStatusMap[bpStatus]!! + 1
            } else {
                bpStatusMap[bpStatus] = 1
            }
        }

        val pieEntries: ArrayList<PieEntry> = ArrayList()
        val pieColors = ArrayList<Int>()
        // Each slice value is its count divided by this total as a Float. For example, 3 level-2
        // and 7 level-4 records out of 10 give slices 0.3 and 0.7.
        val bpTotalCount = BPRecordHelper.records.size
        // Parallel to pieEntries: one value-text color per slice, which setValueTextColors applies
        // by index.
        val centerTextColors = mutableListOf<Int>()

        // 图例
        val legendEntries = mutableListOf<LegendEntry>()

        // Levels are checked in the fixed order 1 to 6, so legend entries, slices, slice colors
        // and text colors are appended together and stay aligned by index. A level missing from
        // the map adds nothing, and a level outside 1 to 6 counts toward the total but gets no
        // slice.
        if (bpStatusMap.containsKey(1)) {
            val hypotensionCount = bpStatusMap[1]!!

            // Form size 10f and the slice's own color make each custom legend dot match its ring
            // segment.
            legendEntries.add(
                LegendEntry(
                    getString(R.string.hypotension),
                    Legend.LegendForm.CIRCLE,
                    10f,
                    0f,
                    null,
                    activity.getColor(R.color.stage_blue)
                )
            )

            pieEntries.add(
                PieEntry(
                    hypotensionCount / bpTotalCount.toFloat(),
                    getString(R.string.hypotension)
                )
            )
            centerTextColors.add(activity.getColor(FrameworkR.color.white))
            pieColors.add(activity.getColor(R.color.stage_blue))
        }

        if (bpStatusMap.containsKey(2)) {
            val normalCount = bpStatusMap[2]!!

            legendEntries.add(
                LegendEntry(
                    getString(R.string.normal),
                    Legend.LegendForm.CIRCLE,
                    10f,
                    0f,
                    null,
                    activity.getColor(R.color.stage_green)
                )
            )

            pieEntries.add(
                PieEntry(
                    normalCount / bpTotalCount.toFloat(),
                    getString(R.string.normal)
                )
            )
            centerTextColors.add(activity.getColor(FrameworkR.color.white))
            pieColors.add(activity.getColor(R.color.stage_green))
        }

        if (bpStatusMap.containsKey(3)) {
            val elevatedCount = bpStatusMap[3]!!

            legendEntries.add(
                LegendEntry(
                    getString(R.string.elevated),
                    Legend.LegendForm.CIRCLE,
                    10f,
                    0f,
                    null,
                    activity.getColor(R.color.stage_yellow)
                )
            )

            pieEntries.add(
                PieEntry(
                    elevatedCount / bpTotalCount.toFloat(),
                    getString(R.string.elevated)
                )
            )
            // Level 3 is the one slice whose value text uses black_70. Every other level uses
            // white.
            centerTextColors.add(activity.getColor(FrameworkR.color.black_70))
            pieColors.add(activity.getColor(R.color.stage_yellow))
        }

        if (bpStatusMap.containsKey(4)) {
            val hypertension1Count = bpStatusMap[4]!!

            legendEntries.add(
                LegendEntry(
                    getString(R.string.hypertension_1),
                    Legend.LegendForm.CIRCLE,
                    10f,
                    0f,
                    null,
                    activity.getColor(R.color.stage_orange_1)
                )
            )

            pieEntries.add(
                PieEntry(
                    hypertension1Count / bpTotalCount.toFloat(),
                    getString(R.string.hypertension_1)
                )
            )
            centerTextColors.add(activity.getColor(FrameworkR.color.white))
            pieColors.add(activity.getColor(R.color.stage_orange_1))
        }

        if (bpStatusMap.containsKey(5)) {
            val hypertension2Count = bpStatusMap[5]!!

            legendEntries.add(
                LegendEntry(
                    getString(R.string.hypertension_2),
                    Legend.LegendForm.CIRCLE,
                    10f,
                    0f,
                    null,
                    activity.getColor(R.color.stage_orange_2)
                )
            )

            pieEntries.add(
                PieEntry(
                    hypertension2Count / bpTotalCount.toFloat(),
                    getString(R.string.hypertension_2)
                )
            )
            centerTextColors.add(activity.getColor(FrameworkR.color.white))
            pieColors.add(activity.getColor(R.color.stage_orange_2))
        }

        if (bpStatusMap.containsKey(6)) {
            val criticalCount = bpStatusMap[6]!!

            legendEntries.add(
                LegendEntry(
                    getString(R.string.hypertension_3),
                    Legend.LegendForm.CIRCLE,
                    10f,
                    0f,
                    null,
                    activity.getColor(R.color.stage_red)
                )
            )

            pieEntries.add(
                PieEntry(
                    criticalCount / bpTotalCount.toFloat(),
                    getString(R.string.hypertension_3)
                )
            )
            centerTextColors.add(activity.getColor(FrameworkR.color.white))
            pieColors.add(activity.getColor(R.color.stage_red))
        }

        // legendEntries is empty only when no record falls in levels 1 to 6. The legend then falls
        // back to the library's automatic entries.
        if (legendEntries.isEmpty()) {
            binding?.bloodPressureChart?.legend?.resetCustom()
        } else {
            binding?.bloodPressureChart?.legend?.setCustom(legendEntries)
        }

        // A null label leaves the data set unnamed. Colors are assigned by index in the same order
        // as the entries.
        val pieDataSet = PieDataSet(pieEntries, null)
        pieDataSet.colors = pieColors

        val pieData: PieData = PieData(pieDataSet)
        pieData.setDrawValues(true)
        pieData.setValueTextColors(centerTextColors)
        pieData.setValueTextSize(16f)
        pieData.setValueTypeface(
            ResourcesCompat.getFont(
                activity,
                R.font.nunito_extra_bold
            )
        )
        // The values this formatter receives are fractions of the total, not raw counts.
        pieData.setValueFormatter(PercentValueFormatter())
        binding?.bloodPressureChart?.data = pieData

        // Two-line center text: the record count at the chart's center text size, then the
        // localized total label with its own size and color spans.
        val centerText = SpannableStringBuilder()
        centerText.append("$bpTotalCount\n")

        val row2Text = SpannableString(getString(R.string.total))
        // toInt truncates. With a ratio of 1.2, 1.2 × 26 = 31.2 gives a span of 31 dp.
        val row2TextSize = (BaseActivity.sScreenSizeRatio * 26f).toInt()
        row2Text.setSpan(
            AbsoluteSizeSpan(row2TextSize, true),
            0,
            row2Text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        row2Text.setSpan(
            ForegroundColorSpan(activity.getColor(R.color.text_color2)),
            0,
            row2Text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        centerText.append(row2Text)

        binding?.bloodPressureChart?.setCenterText(centerText)

        // Forces a redraw so that the new data, legend and center text appear at once.
        binding?.bloodPressureChart?.invalidate()
    }

    /**
     * 已授权时展示步数卡片并开放目标设置入口。
     */
    private fun showStepsView() {
        // INVISIBLE rather than GONE keeps both layouts' space, so switching between them does not
        // shift the card.
        binding?.stepsPermissionLayout?.visibility = View.INVISIBLE
        binding?.stepsInfoLayout?.visibility = View.VISIBLE
        binding?.stepCardView?.setOnClickListener(::onStepsGoalClick)
    }

    /**
     * 未授权时展示权限申请入口。
     */
    private fun showPermissionPrompt() {
        binding?.stepsPermissionLayout?.visibility = View.VISIBLE
        binding?.stepsInfoLayout?.visibility = View.INVISIBLE
        // Clearing the card's click listener keeps the goal dialog from opening while the
        // permission is missing.
        binding?.stepCardView?.setOnClickListener(null)
        binding?.gotoSettingTextView?.setOnClickListener(::onRequestPermissionClick)
    }

    /**
     * 注销各类监听并释放视图绑定。
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Each removal matches a registration made in setupPieChart, setupWeightCard,
        // registerWeatherObserver or setupStepsCard.
        BPRecordHelper.removeListener(bpListener)
        WeightRecordHelper.removeChangeListener(weightListener)
        HBMMKV.unregisterObserver(activity, weatherObserver!!)
        HBMMKV.unregisterObserver(activity, stepsObserver!!)
        weatherObserver = null
        stepsObserver = null

        sensorManager?.unregisterListener(sensorListener)

        // Releasing the binding drops the view hierarchy. Listeners that still fire find null and
        // do nothing.
        binding = null
    }

    /**
     * Shows the empty state when no data records exist.
     */
    private fun refreshEmptyState() {
        // When BPRecordHelper reports no records, the empty layout shows with its action row
        // hidden, in place of the content layout.
        if (BPRecordHelper.isEmpty()) {
            binding?.emptyLayout?.emptyDescTextView?.text = getString(R.string.no_data)
            binding?.emptyLayout?.actionLayout?.visibility = View.GONE
            binding?.emptyLayout?.container?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.emptyLayout?.container?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * onChange is delivered through handler and only rewrites the target label. The progress bar
     * picks up the new target on the next sensor event.
     */
    private inner class StepsTargetObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            binding?.stepGoalTextView?.text = "目标: ${UserSettingData.dailyStepsTarget}"
        }
    }

    /**
     * Reruns updateWeather, including its channel gate, whenever the stored weather code changes.
     */
    private inner class WeatherCodeObserver(h: Handler) : ContentObserver(h) {
        override fun onChange(selfChange: Boolean) {
            updateWeather()
        }
    }

    private inner class StepSensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                // The first reading becomes the baseline, so the count starts at 0. Readings of
                // 5000 and then 5120 give 0 and then 120, and with a target of 6000, 120 steps
                // sets progress to 0.02.
                if (baseSteps == 0L) {
                    baseSteps = event.values[0].toLong()
                }
                stepCount = (event.values[0].toLong() - baseSteps).toInt()
                binding?.stepProgress?.setProgress(stepCount / UserSettingData.dailyStepsTarget.toFloat())
                binding?.stepCountTextView?.text = "$stepCount"
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    /**
     * 校验传感器权限并决定是否展示步数卡片。
     */
    private fun checkStepPermission() {
        // From API 29 (Q) the step counter needs ACTIVITY_RECOGNITION at runtime. Older versions
        // check BODY_SENSORS here.
        val sensorPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACTIVITY_RECOGNITION
        } else {
            Manifest.permission.BODY_SENSORS
        }

        if (ContextCompat.checkSelfPermission(activity, sensorPermission) == PackageManager.PERMISSION_GRANTED) {
            showStepsView()
        } else {
            showPermissionPrompt()
        }
    }

    /**
     * 权限申请回调，重新检查步数权限。
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 is the request code passed by onRequestPermissionClick. Other results are ignored
        // here.
        if (requestCode == 1001) {
            checkStepPermission()
        }
    }

    /**
     * 处理传感器权限申请/设置跳转。
     */
    private fun onRequestPermissionClick(view: View) {
        val sensorPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACTIVITY_RECOGNITION
        } else {
            Manifest.permission.BODY_SENSORS
        }

        // The first click requests the permission and stores the flag in MMKV. Later clicks
        // request again when the system says a rationale should be shown, and otherwise open this
        // app's details page in system settings. The stored flag is needed because
        // shouldShowRequestPermissionRationale also returns false before the first request.
        if (hadRequestedSensorPermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    sensorPermission
                )
            ) {
                requestPermissions(arrayOf(sensorPermission), 1001)
            } else {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package URI naming this app selects its page in the settings screen.
                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
        } else {
            requestPermissions(arrayOf(sensorPermission), 1001)
            hadRequestedSensorPermission = true
        }
    }

    /**
     * 刷新体重卡片展示。
     */
    private fun refreshWeightCard() {
        // With no weight records the card shows 70 kg and 175 cm. Otherwise it copies weight and
        // height from the last record in the list. The timestamp and the two empty strings are not
        // shown on the card.
        val record = if (WeightRecordHelper.getRecords().isEmpty()) {
            WeightRecord(
                70f,
                175f,
                System.currentTimeMillis(),
                "",
                ""
            )
        } else {
            val latest = WeightRecordHelper.getRecords().last()
            WeightRecord(
                latest.weight,
                latest.height,
                System.currentTimeMillis(),
                "",
                ""
            )
        }

        binding?.bmiInfoTextView?.text = "身高: ${record.height} cm | 体重: ${record.weight} kg"
        // The BMI value, status text, status tint and status text color all come from calculateBmi
        // on the same record, so they stay consistent.
        binding?.bmiValueTextView?.text = HBMathUtil.roundToOneDecimal(record.calculateBmi()).toString()
        binding?.bmiStatusTextView?.text = WeightStatus.getBmiStatusText(record.calculateBmi())

        // backgroundTintList needs a ColorStateList, and valueOf wraps the single color for every
        // state.
        val color = ColorStateList.valueOf(WeightStatus.getBmiStatusBgColor(record.calculateBmi()))
        binding?.bmiStatusTextView?.backgroundTintList = color
        binding?.bmiStatusTextView?.setTextColor(WeightStatus.getBmiStatusTextColor(record.calculateBmi()))
    }

    /**
     * 添加体重入口。
     */
    private fun onAddWeightClick(view: View) {
        // This fragment refreshes the card only through weightListener, not on resume.
        WeightAddActivity.start(activity)
    }

    /**
     * 进入报告页面。
     */
    private fun onReportClick(view: View) {
        startActivity(Intent(activity, BloodPressureReportActivity::class.java))
    }

    /**
     * 打开血压日历页面。
     */
    private fun onCalendarClick(view: View) {
        startActivity(Intent(activity, BloodPressureCalendarActivity::class.java))
    }

    /**
     * 打开步数目标设置弹窗。
     */
    private fun onStepsGoalClick(view: View) {
        // Reachable only while showStepsView has set this click listener. The dialog is shown
        // through MainActivity.showDialog.
        val alert = StepsGoalSettingAlert(activity)
        activity.showDialog(alert)
    }

    /**
     * Non-null only from registration until onDestroyView.
     */
    private var weatherObserver: ContentObserver? = null
    private var stepsObserver: ContentObserver? = null

    /**
     * Fetched again in each setupStepsCard call. onDestroyView unregisters sensorListener from
     * this manager.
     */
    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    private var stepCount: Int = 0
    /**
     * Lives on the fragment rather than the view, so the baseline survives view recreation within
     * one fragment instance.
     */
    private var baseSteps: Long = 0L
    private val sensorListener = StepSensorListener()
    /**
     * Built with the Looper of the thread that constructs the fragment. Both content observers
     * deliver onChange through it.
     */
    private val handler = Handler()

    /**
     * The flag is kept in MMKV, so every instance shares it and it survives app restarts.
     */
    companion object SensorPermissionStore {
        /**
         * 是否已申请过传感器权限。
         */
        private var hadRequestedSensorPermission: Boolean
            get() = HBMMKV.getBoolean("MMKV_HAD_REQUESTED_SENSOR_PERMISSION", false)
            set(value) {
                HBMMKV.putBoolean("MMKV_HAD_REQUESTED_SENSOR_PERMISSION", value)
            }
    }
}
