/*
 * Screen for adding a new blood sugar reading or editing an existing one, chosen by whether a
 * BSRecord arrives in the intent extra. A single mutable `record` is the shared state: the ruler,
 * status dialog, note dialog and date pickers each write into it, and the save button stores it
 * through BSRecordHelper. The date pickers form a cascade (year, then month-day, then hour, then
 * minute), where each level rebuilds the next so no moment after now can be picked. Switching the
 * unit tab changes the global BloodSugarStatusHelper.unit and re-anchors the ruler on the same
 * stored value.
 */
package com.torbedor.bpmanager.modules.bloodsugar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.google.android.material.tabs.TabLayout
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.common.adapter.RulerLayoutManager
import com.torbedor.bpmanager.databinding.ActivityBloodsugarAddBinding
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecord
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarChangedEvent
import com.torbedor.bpmanager.modules.bloodsugar.data.BloodSugarStatusHelper
import com.torbedor.bpmanager.modules.note.alert.EditNoteAlert
import com.torbedor.bpmanager.modules.note.alert.NoteType
import com.calvidex.cnframework.ad.HBInterstitialAdHelper
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.utils.HBMathUtil
import navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils
import java.util.Calendar

class BloodSugarAddActivity : BaseActivity() {
    internal lateinit var binding: ActivityBloodsugarAddBinding
    /**
     * Non-null only while the note dialog is open; the dismiss listener clears it, so onStart
     * reloads notes only for a dialog that is showing.
     */
    private var noteAlert: EditNoteAlert? = null
    // 区分当前是新增记录还是编辑已有记录，保存和删除的行为依此分流。
    private var isEditing = false
    /**
     * Selected note tags, filled by splitting record.notes on "|" and joined back with "|" when
     * saving.
     */
    internal val notes = mutableListOf<String>()

    /**
     * Created in onCreate before any view setup, so the later `!!` accesses rely on onCreate
     * having run first.
     */
    internal var record: BSRecord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodsugarAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; while registered, onEvent refreshes the stage
        // label.
        EventBus.getDefault().register(this)
        // 为状态栏留出顶部边距
        val params = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = params
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 传入记录时为编辑，否则为新增。
        record = intent.getParcelableExtra<BSRecord>("EXTRA_BS_RECORD")
        if (record == null) {
            // 新增时默认取当前时间，数值和状态取最近一条记录。
            isEditing = false
            // The delete item is hidden in add mode and its click handler is only attached in edit
            // mode.
            binding.toolbar.menu.findItem(R.id.navigation_delete).isVisible = false
            // With no stored records the default is 4.5 with status 1; otherwise the value and
            // status are copied from the last element of getRecords(), and the time is always now
            // with empty note fields.
            record = if (BSRecordHelper.getRecords().isEmpty()) {
                BSRecord(4.5f, 1, System.currentTimeMillis(), "", "")
            } else {
                val firstRecord = BSRecordHelper.getRecords().last()
                BSRecord(firstRecord.value, firstRecord.status, System.currentTimeMillis(), "", "")
            }
        } else {// 修改状态
            isEditing = true
            binding.toolbar.setTitle(resources.getString(R.string.edit))
            // Deletion asks for confirmation first; unlike saving, it finishes without calling
            // notifyChanged.
            binding.toolbar.setOnMenuItemClickListener {
                val alert = SimpleAlert(
                    this,
                    getString(R.string.delete_record_sure),
                    getString(R.string.confirm),
                    getString(R.string.cancel)
                )
                alert.confirmListener = {
                    BSRecordHelper.delete(record!!)
                    finish()
                }
                showDialog(alert)
                true
            }
        }

        binding.statusTextView.text = record!!.title
        binding.statusImageView.setImageResource(record!!.iconRes)

        val ruleManager = RulerLayoutManager(0)
        binding.rulerSelectorLayout.rulerRecyclerView.layoutManager = ruleManager
        // Worked example: a value of 4.5 anchors at position 45 when unit is 100 and at position
        // 81 (4.5 × 18) otherwise; the Int conversion truncates.
        binding.rulerSelectorLayout.valueTextView.text = record!!.valueText
        // 记录值以 mmol/L 保存：单位为 100 时刻度为 0.1 mmol/L，否则按 mg/dL（×18）换算刻度。
        if (BloodSugarStatusHelper.unit == 100) {
            ruleManager.attachToRecyclerView(binding.rulerSelectorLayout.rulerRecyclerView, (record!!.value * 10).toInt())
        } else {
            ruleManager.attachToRecyclerView(binding.rulerSelectorLayout.rulerRecyclerView, (record!!.value * 18.0f).toInt())
        }
        // 首次回调来自初始定位，不触发反馈
        var skipRuler = true
        // Each position reported by the ruler is turned back into a stored value (position 56
        // gives 5.6 at unit 100, or about 3.11 otherwise), and the text and stage label are
        // refreshed; negative positions are ignored.
        ruleManager.setListener { recyclerView, itemView, position ->
            if (position >= 0) {
                if (BloodSugarStatusHelper.unit == 100) {
                    record!!.value = position.toFloat() / 10
                } else {
                    record!!.value = position / 18.0f
                }
                binding.rulerSelectorLayout.valueTextView.text = record!!.valueText
                updateStatusLabel()
                // The first valid callback still updates the value and label; only the haptic
                // feedback is skipped.
                if (skipRuler) {
                    skipRuler = false
                } else {
                    NavigationHelper.performFeedback(this)
                }
            }
        }

        binding.rulerSelectorLayout.rulerRecyclerView.adapter = BloodSugarRulerAdapter(this)
        // Builds the whole date picker cascade from the record's time, so it must run after
        // `record` is set.
        setupYearPicker()
        // 按当前单位同步选中的 tab
        updateTabSelection()

        notes.clear()
        // Empty pieces are dropped, so an empty notes string gives no tags.
        val ns = record!!.notes.split("|")
        ns.forEach { n ->
            if (n.isNotEmpty()) {
                notes.add(n)
            }
        }
        // The count adds one for a non-blank free-text note, e.g. two tags plus a note shows 3.
        if (notes.isEmpty() && record?.note.isNullOrBlank()) {
            binding.noteTextView.text = getString(R.string.note)
        } else {
            binding.noteTextView.text = String.format(
                getString(R.string.x_notes),
                notes.size + if (record?.note.isNullOrBlank()) 0 else 1
            )
        }

        binding.statusLayout.setOnClickListener {
            showDialog(BloodSugarStatusAlert(this, record!!.status, true, BloodSugarAddActivityOnCreateAlertClosure5x1(this)))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 sets unit 101 and tab 1 sets unit 100; the stored value stays the same and
                // only the ruler and labels are redrawn.
                when (tab?.position) {
                    0 -> {
                        BloodSugarStatusHelper.unit = 101
                        updateTabSelection()
                    }
                    1 -> {
                        BloodSugarStatusHelper.unit = 100
                        updateTabSelection()
                    }
                }
                NavigationHelper.performFeedback(this@BloodSugarAddActivity)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.stageLayout.setOnClickListener {
            startActivity(SingleTopIntent(this, BloodSugarRangeSettingActivity::class.java))
        }
        binding.newNoteLayout.setOnClickListener {
            noteAlert = EditNoteAlert(this, NoteType.BLOODSUGAR)
            noteAlert?.setOnNotesSelected(BloodSugarAddActivityOnCreateClosure8x1(this))
            noteAlert?.selectedNotes?.clear()
            noteAlert?.selectedNotes?.addAll(notes)
            noteAlert?.setNoteText(record?.note ?: "")
            noteAlert?.setOnDismissListener {
                noteAlert = null
            }
            showDialog(noteAlert)
        }
        binding.saveLayout.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()

            // Pickers hold strings, so each field is read from displayedValues at the current
            // index and parsed back.
            val year = binding.datePickerLayout.yearNumberPickerView.displayedValues[binding.datePickerLayout.yearNumberPickerView.value].toInt()
            val monthDay = binding.datePickerLayout.monthDayNumberPickerView.displayedValues[binding.datePickerLayout.monthDayNumberPickerView.value]
            val arr = monthDay.split("-")
            // The month-day entry has the form "M-D" with a 1-based month, e.g. "3-7" gives month
            // 2 and day 7, matching Calendar's 0-based months.
            val month = arr[0].toInt() - 1
            val day = arr[1].toInt()
            val hour = binding.datePickerLayout.hourNumberPickerView.displayedValues[binding.datePickerLayout.hourNumberPickerView.value].toInt()
            val minute = binding.datePickerLayout.minuteNumberPickerView.displayedValues[binding.datePickerLayout.minuteNumberPickerView.value].toInt()

            // Seconds and milliseconds are not reset, so they keep the values of the moment Save
            // was pressed.
            calendar.set(year, month, day, hour, minute)

            val time = calendar.timeInMillis
            val tmpNote = notes.joinToString("|")
            record!!.time = time
            record!!.notes = tmpNote

            // 编辑态覆盖原记录，新增态创建新记录。
            if (isEditing) {
                BSRecordHelper.update(record!!)
            } else {
                BSRecordHelper.insert(record!!)
            }
            // The change notification is only sent when the status helper reports a non-zero
            // record count.
            if (BloodSugarStatusHelper.getRecordCount() != 0) {
                BloodSugarStatusHelper.notifyChanged(record!!.status)
            }
            finish()
        }

        // Preloads an interstitial ad with the configured id; nothing here shows it.
        HBInterstitialAdHelper.loadInterstitialAd(this, AdConfig.interstitialAdId())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BloodSugarChangedEvent) {
        updateStatusLabel()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible again, so an open note dialog picks up notes
        // changed elsewhere.
        noteAlert?.reloadNotes()
    }

    private fun hideStatusViews() {
        binding.stageColorLayout.lowSelectedView.visibility = View.INVISIBLE
        binding.stageColorLayout.normalSelectedView.visibility = View.INVISIBLE
        binding.stageColorLayout.preDiabetesSelectedView.visibility = View.INVISIBLE
        binding.stageColorLayout.diabetesSelectedView.visibility = View.INVISIBLE
    }

    /**
     * Picks one of four bands for the record's status using strict less-than checks, so a value
     * equal to a threshold falls into the next band up. Only the matching marker is made visible
     * after hideStatusViews clears all four.
     */
    internal fun updateStatusLabel() {
        hideStatusViews()
        val value = record!!.value
        val status = record!!.status
        if (value < BloodSugarStatusHelper.lowThreshold(status)) {
            binding.stageColorLayout.lowSelectedView.visibility = View.VISIBLE
            binding.stageRangeTextView.text = "<" + BloodSugarStatusHelper.lowText(status)
            binding.stageTitleTextView.setText(R.string.low)
        } else if (value < BloodSugarStatusHelper.normalThreshold(status)) {
            binding.stageColorLayout.normalSelectedView.visibility = View.VISIBLE
            binding.stageRangeTextView.text = BloodSugarStatusHelper.lowText(status) + "~" + BloodSugarStatusHelper.boundaryText(status)
            binding.stageTitleTextView.setText(R.string.normal)
        } else if (value < BloodSugarStatusHelper.preDiabetesThreshold(status)) {
            binding.stageColorLayout.preDiabetesSelectedView.visibility = View.VISIBLE
            binding.stageRangeTextView.text = BloodSugarStatusHelper.boundaryText(status) + "~" + BloodSugarStatusHelper.diabetesThreshold(status)
            binding.stageTitleTextView.setText(R.string.pre_diabetes)
        } else {
            binding.stageColorLayout.diabetesSelectedView.visibility = View.VISIBLE
            binding.stageRangeTextView.text = "≥" + BloodSugarStatusHelper.diabetesThreshold(status)
            binding.stageTitleTextView.setText(R.string.diabetes)
        }
    }

    // 年份只列出最近 5 年到今年
    private fun setupYearPicker() {
        // The number typeface is applied to all four pickers before they are filled.
        applyNumberFonts()
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val recordYear = record!!.year
        val years: MutableList<String> = mutableListOf()
        var index = 0
        // Builds six entries, from current year minus 5 through the current year; if the record's
        // year is outside that range, index stays 0 and the oldest year is shown.
        for (year in currentYear - 5..currentYear) {
            if (recordYear == year) {
                index = years.size
            }
            years.add(year.toString())
        }
        binding.datePickerLayout.yearNumberPickerView.setDisplayedValues(years.toTypedArray())
        binding.datePickerLayout.yearNumberPickerView.setMinValue(0)
        binding.datePickerLayout.yearNumberPickerView.setMaxValue(years.size - 1)
        binding.datePickerLayout.yearNumberPickerView.setValue(index)
        // Only moving into or out of the current year changes the allowed months and days, so
        // other year changes leave the month-day list as it is.
        binding.datePickerLayout.yearNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            if (years[oldVal] == currentYear.toString() || years[newVal] == currentYear.toString()) {
                updateMonthDayPicker(years[newVal].toInt())
            }
        }
        // The first cascade is built for the record's year, not for the picker's value.
        updateMonthDayPicker(recordYear)
    }

    // 选中今年时月日只列到今天，避免选择未来日期
    private fun updateMonthDayPicker(selectedYear: Int) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val maxMonth: Int
        // For the current year the list stops at the current month and wrapping is turned off, so
        // the wheel cannot roll from today over to the start of the year.
        if (selectedYear == currentYear) {
            binding.datePickerLayout.monthDayNumberPickerView.setWrapSelectorWheel(false)
            maxMonth = calendar.get(Calendar.MONTH)
        } else {
            binding.datePickerLayout.monthDayNumberPickerView.setWrapSelectorWheel(true)
            maxMonth = calendar.getActualMaximum(Calendar.MONTH)
        }

        val days: MutableList<String> = mutableListOf()
        var index = 0
        // Entries are unpadded "M-D" strings; only the last month of the current year is cut at
        // today's date, and other months use that month's actual day count in selectedYear.
        for (month in 0..maxMonth) {
            val calendar2 = Calendar.getInstance()
            calendar2.set(Calendar.YEAR, selectedYear)
            calendar2.set(Calendar.MONTH, month)

            val maxDay: Int
            if (selectedYear == currentYear && month == maxMonth) {
                maxDay = calendar.get(Calendar.DATE)
            } else {
                maxDay = calendar2.getActualMaximum(Calendar.DATE)
            }
            for (day in 1..maxDay) {
                // If no entry matches the record's month and day, index stays 0 and the first day
                // is chosen.
                if (record!!.month == month && record!!.day == day) {
                    index = days.size
                }
                days.add("${month + 1}-$day")
            }
        }

        val monthDayPicker = binding.datePickerLayout.monthDayNumberPickerView
        // A null tag marks the first fill; later calls keep the previous selection instead of the
        // record's date.
        if (monthDayPicker.tag == null) {
            monthDayPicker.setDisplayedValues(days.toTypedArray())
            monthDayPicker.setMinValue(0)
            monthDayPicker.setMaxValue(days.size - 1)
            monthDayPicker.setValue(index)
            monthDayPicker.setTag(true)
        } else {
            // 尽量保留之前选中的月日，不在新范围内时选最后一天
            val oldSelected = monthDayPicker.displayedValues[monthDayPicker.value]
            // Worked example: a December day chosen in a past year is missing from the list once
            // the current year is chosen before December, so the last entry, today, is selected.
            monthDayPicker.refreshByNewDisplayedValues(days.toTypedArray())
            if (days.contains(oldSelected)) {
                monthDayPicker.setValue(days.indexOf(oldSelected))
                index = days.indexOf(oldSelected)
            } else {
                monthDayPicker.setValue(days.size - 1)
                index = days.size - 1
            }
        }
        // The listener replaces the earlier one and captures this build's days list; it rebuilds
        // hours only when today's entry is entered or left, since only today limits the hours.
        monthDayPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            if (selectedYear == currentYear) {
                val str = (calendar.get(Calendar.MONTH) + 1).toString() + "-" + calendar.get(Calendar.DATE)
                if (days[newVal] == str || days[oldVal] == str) {
                    val arr = days[newVal].split("-")
                    updateHourPicker(selectedYear, arr[0].toInt() - 1, arr[1].toInt())
                }
            }
        }

        // Hours are built for the entry that is really selected, which may differ from the
        // record's date after a refresh.
        val arr = days[index].split("-")
        updateHourPicker(selectedYear, arr[0].toInt() - 1, arr[1].toInt())
    }

    private fun updateHourPicker(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // True only when the chosen date is today, which caps hours at the current hour and turns
        // off wrapping.
        val isSelectedDay = year == calendar.get(Calendar.YEAR) &&
            month == calendar.get(Calendar.MONTH) &&
            day == calendar.get(Calendar.DATE)
        val maxHour: Int
        if (isSelectedDay) {
            binding.datePickerLayout.hourNumberPickerView.setWrapSelectorWheel(false)
            maxHour = calendar.get(Calendar.HOUR_OF_DAY)
        } else {
            binding.datePickerLayout.hourNumberPickerView.setWrapSelectorWheel(true)
            maxHour = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        }
        val hours: MutableList<String> = mutableListOf()
        var index = 0
        for (hour in 0..maxHour) {
            if (record!!.hour == hour) {
                index = hours.size
            }
            // Hours are zero-padded ("07"), and the save handler parses them back to Int.
            hours.add(if (hour < 10) "0$hour" else "$hour")
        }
        val hourPicker = binding.datePickerLayout.hourNumberPickerView
        updatePicker(hourPicker, hours, index)
        // After a refresh, updatePicker may keep the old position rather than the record's hour,
        // so the index is re-read before the minutes are built.
        index = hourPicker.value
        // Minutes need rebuilding only when today's current hour is entered or left, because only
        // that hour caps the minutes.
        hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            if (isSelectedDay && (hours[newVal].toInt() == calendar.get(Calendar.HOUR_OF_DAY) || hours[oldVal].toInt() == calendar.get(Calendar.HOUR_OF_DAY))) {
                updateMinutePicker(year, month, day, hours[newVal].toInt())
            }
        }

        updateMinutePicker(year, month, day, hours[index].toInt())
    }

    private fun updateMinutePicker(year: Int, month: Int, day: Int, hour: Int) {
        val calendar = Calendar.getInstance()
        val isCurrentYear = year == calendar.get(Calendar.YEAR)
        // Only the current hour of today caps the minutes; every other hour lists 0 to 59.
        val isCurrentHour = isCurrentYear &&
                month == calendar.get(Calendar.MONTH) &&
                day == calendar.get(Calendar.DATE) &&
                hour == calendar.get(Calendar.HOUR_OF_DAY)

        // 当前小时只显示到当前分钟，不允许选择未来时间
        val maxMinute: Int = if (isCurrentHour) {
            binding.datePickerLayout.minuteNumberPickerView.setWrapSelectorWheel(false)
            calendar.get(Calendar.MINUTE)
        } else {
            binding.datePickerLayout.minuteNumberPickerView.setWrapSelectorWheel(true)
            calendar.getActualMaximum(Calendar.MINUTE)
        }

        val minuteList: MutableList<String> = mutableListOf()
        var index = 0
        for (minute in 0..maxMinute) {
            // If the record's minute is beyond the cap, index stays 0.
            if (record!!.minute == minute) {
                index = minuteList.size
            }
            minuteList.add(if (minute < 10) "0$minute" else "$minute")
        }

        val minutePicker = binding.datePickerLayout.minuteNumberPickerView
        updatePicker(minutePicker, minuteList, index)
    }

    /**
     * First call (null tag) fills the picker and selects index; later calls keep the old position,
     * clamped to the new last entry. Example: old position 20 with a new list of 15 hours moves to
     * 14. The index argument is ignored after the first call.
     */
    private fun updatePicker(picker: NumberPickerView, data: List<String>, index: Int) {
        if (picker.tag == null) {
            picker.setDisplayedValues(data.toTypedArray())
            picker.setMinValue(0)
            picker.setMaxValue(data.size - 1)
            picker.setValue(index)
            picker.setTag(true)
        } else {
            val oldIndex = picker.value
            picker.refreshByNewDisplayedValues(data.toTypedArray())
            if (data.size - 1 > oldIndex) {
                picker.setValue(oldIndex)
            } else {
                picker.setValue(data.size - 1)
            }
        }
    }

    fun applyNumberFonts() {
        val nunito = ResourcesCompat.getFont(this, R.font.nunito_extra_bold)

        binding.datePickerLayout.yearNumberPickerView.setContentTextTypeface(nunito)
        binding.datePickerLayout.yearNumberPickerView.postInvalidate()

        binding.datePickerLayout.monthDayNumberPickerView.setContentTextTypeface(nunito)
        binding.datePickerLayout.monthDayNumberPickerView.postInvalidate()

        binding.datePickerLayout.hourNumberPickerView.setContentTextTypeface(nunito)
        binding.datePickerLayout.hourNumberPickerView.postInvalidate()

        binding.datePickerLayout.minuteNumberPickerView.setContentTextTypeface(nunito)
        binding.datePickerLayout.minuteNumberPickerView.postInvalidate()
    }
    /**
     * Selecting the tab that matches the global unit also refreshes the stage label and re-anchors
     * the ruler, so onTabSelected uses it after changing the unit.
     */
    fun updateTabSelection() {
        if (BloodSugarStatusHelper.unit == 101) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        } else {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }
        updateStatusLabel()
        updateRuler()
    }

    fun updateRuler() {
        // Rebinds the ruler items for the new unit before moving the anchor.
        binding.rulerSelectorLayout.rulerRecyclerView.adapter?.notifyDataSetChanged()
        if (BloodSugarStatusHelper.unit == 100) {
            // Rounding first avoids losing a step: a value of 100 / 18 ≈ 5.556 becomes 5.6 and
            // position 56, where plain truncation would give 55.
            val value = (HBMathUtil.roundToOneDecimal(record!!.value) * 10).toInt()
            (binding.rulerSelectorLayout.rulerRecyclerView.layoutManager as RulerLayoutManager).setAnchorPosition(value)
        } else {
            // The other unit truncates: 5.6 × 18 = 100.8 anchors at 100.
            val value = (record!!.value * 18.0f).toInt()
            (binding.rulerSelectorLayout.rulerRecyclerView.layoutManager as RulerLayoutManager).setAnchorPosition(value)
        }
    }

    companion object {
        // record 为空时新增记录，否则编辑该记录
        fun start(context: Context, record: BSRecord? = null) {
            // The extra key must match the one read in onCreate; passing null leaves it empty,
            // which opens the add mode.
            context.startActivity(
                SingleTopIntent(context, BloodSugarAddActivity::class.java)
                    .putExtra("EXTRA_BS_RECORD", record)
            )
        }
    }
}
