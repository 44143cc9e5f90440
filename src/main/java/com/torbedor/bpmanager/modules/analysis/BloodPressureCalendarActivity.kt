/*
 * Shows one month of blood pressure readings as a seven-column grid, where each day with readings
 * gets a background tinted from that day's average systolic and diastolic values. The shared,
 * mutable currentMonth drives everything: the arrow handlers shift it by one month, updateMonthUI
 * redraws the title and the arrow states, and the adapter's rebuildDays turns it into a list of
 * CalendarDay cells before notifyDataSetChanged rebinds the grid. minCalendar and maxCalendar are
 * filled once in onCreate from BPRecordHelper.records and limit how far back, and how far past
 * today's month, the user may page. Each bound cell looks at its neighbours in the list so that
 * adjacent days of the same level join into one band, and tapping a day with readings opens
 * BloodPressureAddActivity with that day's first record.
 */
package com.torbedor.bpmanager.modules.analysis

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBloodPressureCalendarBinding
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureAddActivity
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.calvidex.cnframework.utils.HBDisplayUtil
import statusbar.StatusBarUtils
import java.util.Calendar
import java.util.Date

class BloodPressureCalendarActivity : BaseActivity() {

    private lateinit var binding: ActivityBloodPressureCalendarBinding
    private lateinit var adapter: CalendarAdapter
    /**
     * Both stay null when there are no records, and then no paging limit applies in either
     * direction; only their YEAR and MONTH fields are compared, never the day.
     */
    private var minCalendar: Calendar? = null
    private var maxCalendar: Calendar? = null

    // 当前显示的月份
    private val currentMonth = Calendar.getInstance()

    /**
     * One grid cell. Leading padding cells use day 0 with isCurrentMonth false. The pressure
     * fields stay 0 unless hasRecord is true, and bloodPressureType is used only to decide whether
     * neighbouring cells join.
     */
    data class CalendarDay(
        val day: Int,
        val isCurrentMonth: Boolean,
        val hasRecord: Boolean = false,
        val systolicBP: Int = 0,
        val diastolicBP: Int = 0,
        val bloodPressureType: Int = 0,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodPressureCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val params = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = params
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The adapter's init already builds the current month's days here, before the range is
        // loaded; that is fine because rebuildDays does not read minCalendar or maxCalendar.
        setupRecyclerView()
        setupClickListeners()

        // 加载记录并设置日期范围
        loadRecordRange()

        // This must run after loadRecordRange, because the arrow alpha and clickability it sets
        // depend on the loaded range.
        updateMonthUI()
    }

    private fun setupRecyclerView() {
        adapter = CalendarAdapter()
        // The seven columns match the seven weekday slots that rebuildDays pads for, so each row
        // is one week starting on Sunday.
        binding.calendarRecyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.calendarRecyclerView.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.prevMonthButton.setOnClickListener {
            // 检查是否可以向前翻页
            val tempCalendar = Calendar.getInstance().apply {
                time = currentMonth.time
                add(Calendar.MONTH, -1)
            }

            // 检查是否在最小日期之后
            if (minCalendar != null) {
                // The target month is allowed when it is not earlier than minCalendar's month. For
                // example, with minCalendar in March 2023, going from April to March is allowed,
                // but from March to February nothing happens. The same test is repeated in
                // updateMonthUI, so both places must be changed together.
                if (tempCalendar.get(Calendar.YEAR) > minCalendar!!.get(Calendar.YEAR) ||
                    (tempCalendar.get(Calendar.YEAR) == minCalendar!!.get(Calendar.YEAR) &&
                            tempCalendar.get(Calendar.MONTH) >= minCalendar!!.get(Calendar.MONTH))
                ) {
                    currentMonth.add(Calendar.MONTH, -1)
                    updateMonthUI()
                    adapter.rebuildDays()
                    adapter.notifyDataSetChanged()
                }
            } else {
                currentMonth.add(Calendar.MONTH, -1)
                updateMonthUI()
                adapter.rebuildDays()
                adapter.notifyDataSetChanged()
            }
        }

        binding.nextMonthButton.setOnClickListener {
            // 检查是否可以向后翻页
            val tempCalendar = Calendar.getInstance().apply {
                time = currentMonth.time
                add(Calendar.MONTH, 1)
            }

            // 检查是否在当前日期或最大记录日期之前
            val today = Calendar.getInstance()
            // True when the target month is later than today's month. For example, if today is in
            // June 2024, July 2024 and January 2025 are true, while June 2024 is false.
            val isAfterToday = tempCalendar.get(Calendar.YEAR) >= today.get(Calendar.YEAR) &&
                    (tempCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                            tempCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH))

            // Months up to and including today's month are always reachable. Past that point, the
            // target may not go beyond maxCalendar's month, and when maxCalendar is null there is
            // no upper limit.
            if (maxCalendar != null && isAfterToday) {
                // 如果要前往的月份在当前日期之后，且有最大记录日期限制
                if (tempCalendar.get(Calendar.YEAR) > maxCalendar!!.get(Calendar.YEAR) ||
                    (tempCalendar.get(Calendar.YEAR) == maxCalendar!!.get(Calendar.YEAR) &&
                            tempCalendar.get(Calendar.MONTH) > maxCalendar!!.get(Calendar.MONTH))
                ) {
                    return@setOnClickListener // 不能超过最大记录日期
                }
            }

            // After the month moves, the grid has to be rebuilt and fully rebound, because every
            // cell's joined background depends on its neighbours in the new list.
            currentMonth.add(Calendar.MONTH, 1)
            updateMonthUI()
            adapter.rebuildDays()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Recomputes the same limits that the click handlers use and shows a blocked arrow at 0.3
     * alpha with clicks turned off. Call it after every change to currentMonth or to the range.
     */
    private fun updateMonthUI() {
        val year = currentMonth.get(Calendar.YEAR)
        val month = currentMonth.get(Calendar.MONTH) + 1

        binding.monthTextView.text = "${year}年${month}月"

        // 更新按钮状态
        val prevTempCalendar = Calendar.getInstance().apply {
            time = currentMonth.time
            add(Calendar.MONTH, -1)
        }
        // Checks that the month before currentMonth is not earlier than minCalendar's month, or
        // skips the check when there are no records.
        val canGoPrevious = minCalendar == null ||
                prevTempCalendar.get(Calendar.YEAR) > minCalendar!!.get(Calendar.YEAR) ||
                (prevTempCalendar.get(Calendar.YEAR) == minCalendar!!.get(Calendar.YEAR) &&
                        prevTempCalendar.get(Calendar.MONTH) >= minCalendar!!.get(Calendar.MONTH))

        val nextTempCalendar = Calendar.getInstance().apply {
            time = currentMonth.time
            add(Calendar.MONTH, 1)
        }
        val today = Calendar.getInstance()
        val isAfterToday = nextTempCalendar.get(Calendar.YEAR) >= today.get(Calendar.YEAR) &&
                (nextTempCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                        nextTempCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH))

        // Inverse of the next-button test: a month after today is reachable only while it is not
        // past maxCalendar's month.
        val canGoNext = if (maxCalendar != null && isAfterToday) {
            // 如果要前往的月份在当前日期之后，且有最大记录日期限制
            nextTempCalendar.get(Calendar.YEAR) < maxCalendar!!.get(Calendar.YEAR) ||
                    (nextTempCalendar.get(Calendar.YEAR) == maxCalendar!!.get(Calendar.YEAR) &&
                            nextTempCalendar.get(Calendar.MONTH) <= maxCalendar!!.get(Calendar.MONTH))
        } else {
            true // 在当前日期之前或没有最大记录限制时可以前往
        }

        binding.prevMonthButton.alpha = if (canGoPrevious) 1.0f else 0.3f
        binding.prevMonthButton.isClickable = canGoPrevious

        binding.nextMonthButton.alpha = if (canGoNext) 1.0f else 0.3f
        binding.nextMonthButton.isClickable = canGoNext
    }

    /**
     * 检查日期是否有记录
     */
    private fun hasRecordOnDate(date: Date): Boolean {
        // Matches a record by year, month and day of month in the default Calendar time zone, so
        // any time of day counts. Each call scans every record.
        val records = BPRecordHelper.records
        val calendar = Calendar.getInstance().apply { time = date }

        return records.any { record ->
            Calendar.getInstance().apply {
                timeInMillis = record.time
            }.let { recordCal ->
                recordCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        recordCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                        recordCal.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            }
        }
    }

    /**
     * 获取指定日期的第一条记录
     */
    private fun findFirstRecordOnDate(date: Date): BPRecord? {
        val records = BPRecordHelper.records
        val calendar = Calendar.getInstance().apply { time = date }

        // Returns the first match in BPRecordHelper.records iteration order, or null. The tap
        // handler uses it to choose which record to open.
        return records.firstOrNull { record ->
            Calendar.getInstance().apply {
                timeInMillis = record.time
            }.let { recordCal ->
                recordCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        recordCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                        recordCal.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            }
        }
    }

    /**
     * 计算当日平均血压
     */
    private fun computeDailyAverages(date: Date): Triple<Int, Int, Int> {
        val records = BPRecordHelper.records
        val calendar = Calendar.getInstance().apply { time = date }

        // Uses the same year, month and day match as hasRecordOnDate, so a day it marks as having
        // a record always yields at least one entry here.
        val dayRecords = records.filter { record ->
            Calendar.getInstance().apply {
                timeInMillis = record.time
            }.let { recordCal ->
                recordCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        recordCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                        recordCal.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            }
        }

        // rebuildDays only calls this method for days that have records, so the zero triple is not
        // reached from there.
        if (dayRecords.isEmpty()) {
            return Triple(0, 0, 0)
        }

        // average() returns a Double and toInt truncates it. For example, 121 and 124 give 122.5
        // and then 122. The level is then computed from these truncated averages, not from each
        // reading.
        val avgSystolic = dayRecords.map { it.systolic }.average().toInt()
        val avgDiastolic = dayRecords.map { it.diastolic }.average().toInt()
        val bloodPressureType =
            BloodPressureClassifier.getLevel(
                avgSystolic,
                avgDiastolic
            )

        return Triple(avgSystolic, avgDiastolic, bloodPressureType)
    }

    inner class CalendarAdapter :
        RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

        /**
         * Flat list that is read by position in onBindViewHolder and by neighbour index in bind.
         * It is replaced in place by rebuildDays.
         */
        private val days = mutableListOf<CalendarDay>()

        init {
            // Runs during setupRecyclerView, which is before loadRecordRange; the list is built
            // from currentMonth as it is at that moment.
            rebuildDays()
        }

        override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
            holder.bind(days[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false)
            return CalendarViewHolder(view)
        }

        fun rebuildDays() {
            // Pins currentMonth to the 1st of its month, which changes the shared field itself.
            // After this, getActualMaximum and DAY_OF_WEEK describe the first day of the displayed
            // month.
            days.clear()

            // 获取当前月份的第一天
            currentMonth.set(Calendar.DAY_OF_MONTH, 1)
            val maxDays = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)

            // 第一天是星期几（1=周日，7=周六），从周日开始排列，空白格数为其减一
            val firstDayOfWeek = currentMonth.get(Calendar.DAY_OF_WEEK) - 1

            // 添加第一行的空白天数
            for (i in 0 until firstDayOfWeek) {
                // The number of blanks is DAY_OF_WEEK minus 1. For example, a month starting on
                // Wednesday (DAY_OF_WEEK 4) gets 3 blank cells, so day 1 lands in the fourth
                // column. No blanks are added after the last day.
                days.add(
                    CalendarDay(
                        0,
                        isCurrentMonth = false
                    )
                )
            }

            // 添加月份内的天数
            for (day in 1..maxDays) {
                // set(year, month, day) keeps the current time of day from getInstance; only the
                // date fields matter for the record matching below.
                val calendar = Calendar.getInstance().apply {
                    set(
                        currentMonth.get(Calendar.YEAR),
                        currentMonth.get(Calendar.MONTH),
                        day
                    )
                }
                val date = calendar.time
                // For each day, up to two full scans of the records run here, so a rebuild costs
                // about days × records comparisons.
                val hasRecord = hasRecordOnDate(date)

                if (hasRecord) {
                    val (systolic, diastolic, bloodType) = computeDailyAverages(date)
                    days.add(
                        CalendarDay(
                            day,
                            isCurrentMonth = true,
                            hasRecord = true,
                            systolicBP = systolic,
                            diastolicBP = diastolic,
                            bloodPressureType = bloodType
                        )
                    )
                } else {
                    days.add(
                        CalendarDay(
                            day,
                            isCurrentMonth = true,
                            hasRecord = false
                        )
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return days.size
        }

        inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val dayTextView: TextView = itemView.findViewById(R.id.dayTextView)
            private val circleBackgroundView: ImageView =
                itemView.findViewById(R.id.circleBackgroundView)
            /**
             * Saved when the holder is created, so the isolated-circle case can put it back after
             * the no-record branch has swapped in bg_day_empty on a recycled view.
             */
            private val circleDefaultDrawable = circleBackgroundView.drawable
            private val leftConnectedBackgroundView: ImageView =
                itemView.findViewById(R.id.leftConnectedBackgroundView)
            private val rightConnectedBackgroundView: ImageView =
                itemView.findViewById(R.id.rightConnectedBackgroundView)
            private val rectangleBackgroundView: ImageView =
                itemView.findViewById(R.id.rectangleBackgroundView)

            fun bind(day: CalendarDay, position: Int) {
                // 根据屏幕宽度设置圆形背景视图的宽度
                val layoutParams = circleBackgroundView.layoutParams
                // The width is (screen width − dp2Px(64)) / 7 − dp2Px(8), truncated. For example,
                // if those calls return 1080, 192 and 24, then (1080 − 192) / 7 = 126.86, minus 24
                // gives 102.86, and the width becomes 102.
                layoutParams.width =
                    ((HBDisplayUtil.screenWidth(this@BloodPressureCalendarActivity) - HBDisplayUtil.dp2Px(
                        this@BloodPressureCalendarActivity,
                        64f
                    )) / 7f - HBDisplayUtil.dp2Px(this@BloodPressureCalendarActivity, 8f)).toInt()
                circleBackgroundView.layoutParams = layoutParams

                if (day.isCurrentMonth) {
                    dayTextView.text = day.day.toString()
                    dayTextView.visibility = View.VISIBLE

                    // 检查日期是否在未来
                    val today = Calendar.getInstance()
                    val dayCalendar = Calendar.getInstance().apply {
                        set(
                            currentMonth.get(Calendar.YEAR),
                            currentMonth.get(Calendar.MONTH),
                            day.day
                        )
                    }
                    // Compares full instants, so the time of day carried over by both getInstance
                    // calls also affects the result.
                    val isFutureDate = dayCalendar.after(today)

                    if (day.hasRecord) {
                        val bloodPressureColor = BloodPressureClassifier.colorFor(
                            day.systolicBP,
                            day.diastolicBP
                        )

                        // 获取文字颜色
                        val textColor = BloodPressureClassifier.getTextColor(
                            day.systolicBP,
                            day.diastolicBP
                        )
                        dayTextView.setTextColor(textColor)

                        // 设置点击事件
                        itemView.setOnClickListener {
                            val clickCalendar = Calendar.getInstance().apply {
                                set(
                                    currentMonth.get(Calendar.YEAR),
                                    currentMonth.get(Calendar.MONTH),
                                    day.day
                                )
                            }
                            // The date is rebuilt from currentMonth when the tap happens. It opens
                            // only the first record of that day, and nothing happens if none is
                            // found.
                            findFirstRecordOnDate(clickCalendar.time)?.let { record ->
                                BloodPressureAddActivity.start(itemView.context, record)
                            }
                        }

                        // 确定背景类型：单个、左右连接、完全连接
                        val previousDay =
                            if (position > 0) days[position - 1] else null
                        val nextDay =
                            if (position < days.size - 1) days[position + 1] else null

                        // Neighbours are taken by list position, so a Saturday and the following
                        // Sunday count as adjacent even though they sit on different rows. Padding
                        // cells never join because isCurrentMonth is false for them.
                        val hasLeftConnection = previousDay?.let {
                            it.isCurrentMonth && it.hasRecord && it.bloodPressureType == day.bloodPressureType
                        } ?: false

                        val hasRightConnection = nextDay?.let {
                            it.isCurrentMonth && it.hasRecord && it.bloodPressureType == day.bloodPressureType
                        } ?: false

                        // 先全部隐藏背景，然后根据需要显示
                        circleBackgroundView.visibility = View.INVISIBLE
                        leftConnectedBackgroundView.visibility = View.INVISIBLE
                        rightConnectedBackgroundView.visibility = View.INVISIBLE
                        rectangleBackgroundView.visibility = View.INVISIBLE

                        val colorStateList = ColorStateList.valueOf(bloodPressureColor)

                        // A cell with both neighbours joined shows the rectangle. With only the
                        // previous one joined, it shows the view named rightConnected. With only
                        // the next one joined, it shows the view named leftConnected. With
                        // neither, it shows a plain circle. All four views were hidden just above,
                        // so exactly one ends up visible and tinted.
                        when {
                            hasLeftConnection && hasRightConnection -> {
                                // 矩形背景（有左右连接）
                                rectangleBackgroundView.visibility = View.VISIBLE
                                rectangleBackgroundView.imageTintList = colorStateList
                            }
                            hasLeftConnection -> {
                                // 仅与前一天相连
                                rightConnectedBackgroundView.visibility = View.VISIBLE
                                rightConnectedBackgroundView.imageTintList = colorStateList
                            }
                            hasRightConnection -> {
                                // 仅与后一天相连
                                leftConnectedBackgroundView.visibility = View.VISIBLE
                                leftConnectedBackgroundView.imageTintList = colorStateList
                            }
                            else -> {
                                // 独立圆形
                                circleBackgroundView.setImageDrawable(circleDefaultDrawable)
                                circleBackgroundView.visibility = View.VISIBLE
                                circleBackgroundView.imageTintList = colorStateList
                            }
                        }
                    } else {
                        // 无记录的日期
                        if (!isFutureDate) {
                            // 非未来日期显示为空记录样式
                            val emptyDrawable =
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_day_empty)
                            // This replaces the circle's drawable; the record branch restores the
                            // original drawable before tinting it.
                            circleBackgroundView.setImageDrawable(emptyDrawable)
                            circleBackgroundView.visibility = View.VISIBLE
                            leftConnectedBackgroundView.visibility = View.INVISIBLE
                            rightConnectedBackgroundView.visibility = View.INVISIBLE
                            rectangleBackgroundView.visibility = View.INVISIBLE
                            dayTextView.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.text_color1
                                )
                            )
                        } else {
                            // 未来日期不显示背景
                            circleBackgroundView.visibility = View.INVISIBLE
                            leftConnectedBackgroundView.visibility = View.INVISIBLE
                            rightConnectedBackgroundView.visibility = View.INVISIBLE
                            rectangleBackgroundView.visibility = View.INVISIBLE
                        }
                        // Holders are recycled, so every branch that does not open a record must
                        // clear a listener left over from a record day.
                        itemView.setOnClickListener(null)
                    }
                } else {
                    // Padding cells hide the text and all four backgrounds and drop any click
                    // listener, for the same reason.
                    dayTextView.visibility = View.INVISIBLE
                    circleBackgroundView.visibility = View.INVISIBLE
                    leftConnectedBackgroundView.visibility = View.INVISIBLE
                    rightConnectedBackgroundView.visibility = View.INVISIBLE
                    rectangleBackgroundView.visibility = View.INVISIBLE
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * 从血压记录中加载日期范围（最小日期和最大日期）
     */
    private fun loadRecordRange() {
        // Reads the records once, when the activity is created. minCalendar and maxCalendar are
        // taken as the first and last entries in BPRecordTimeComparator order, and only their year
        // and month are used later.
        val records = BPRecordHelper.records
        if (records.isNotEmpty()) {
            val sortedRecords = records.sortedWith(BPRecordTimeComparator())
            minCalendar = Calendar.getInstance().apply {
                timeInMillis = sortedRecords.first().time
            }
            maxCalendar = Calendar.getInstance().apply {
                timeInMillis = sortedRecords.last().time
            }
        }
    }
}
