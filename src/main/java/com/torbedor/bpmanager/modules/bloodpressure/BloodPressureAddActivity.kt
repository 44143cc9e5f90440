/*
 * Lets the user enter a new blood pressure reading or edit an existing one, stores it through
 * BPRecordHelper and closes. onCreate picks the working BPRecord: the one passed in for editing,
 * or a new one built from the first stored record or fixed defaults, optionally overwritten by
 * measured extras. It then wires the toolbar, note dialog, save button and pickers, and subscribes
 * to EventBus. The value pickers write straight into record and refresh the stage panel. The date
 * pickers form a chain: year builds the month-day list, which builds the hour list, which builds
 * the minute list, and each caps its range at the current moment when the earlier choices match
 * now.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBloodpressureAddBinding
import com.torbedor.bpmanager.modules.bloodpressure.data.BPDataChangedEvent
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.torbedor.bpmanager.modules.note.alert.EditNoteAlert
import com.torbedor.bpmanager.modules.note.alert.NoteType
import com.calvidex.cnframework.ad.HBInterstitialAdHelper
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils
import java.util.Calendar

class BloodPressureAddActivity : BaseActivity() {

    companion object {
        /**
         * Passing no record opens the screen in add mode; a non-null record is sent as the
         * parcelable extra that onCreate reads to switch into edit mode.
         */
        fun start(context: Context, record: BPRecord? = null) {
            val intent = SingleTopIntent(context, BloodPressureAddActivity::class.java)
                .putExtra("EXTRA_BP_RECORD", record)
            context.startActivity(intent)
        }
    }

    /**
     * Both lateinit fields are assigned in onCreate before any listener or picker setup reads
     * them.
     */
    internal lateinit var binding: ActivityBloodpressureAddBinding
    internal lateinit var record: BPRecord
    /**
     * True only when a record arrived in the intent; save then calls update instead of insert.
     */
    private var editMode: Boolean = false
    /**
     * Holds the note dialog only while it is showing; the dismiss listener clears it, so onStart
     * reloads notes only for an open dialog.
     */
    private var noteAlert: EditNoteAlert? = null

    /**
     * Selected note tags kept apart from record.notes while editing; they are joined with "|" into
     * record.notes only on save.
     */
    internal val notes = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBloodpressureAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration here is paired with unregister in onDestroy, so BPDataChangedEvent reaches
        // onEvent for the whole life of the screen.
        EventBus.getDefault().register(this)

        (binding.toolbar.layoutParams as RelativeLayout.LayoutParams).topMargin =
            StatusBarUtils.getStatusBarHeight(this)
        // Assigning the same params object again makes the toolbar re-apply them, so the
        // status-bar top margin set on the line above takes effect.
        binding.toolbar.layoutParams = binding.toolbar.layoutParams
        binding.toolbar.setNavigationOnClickListener { finish() }

        // A missing extra means add mode; otherwise the passed record is edited in place and its
        // time is the key used for deletion.
        val extraRecord = intent.getParcelableExtra<BPRecord>("EXTRA_BP_RECORD")
        if (extraRecord == null) {
            editMode = false
            // Delete makes no sense for an unsaved record, so the menu item is hidden in add mode.
            binding.toolbar.menu.findItem(R.id.navigation_delete).isVisible = false
            // New readings start from the values of the first element of BPRecordHelper.records,
            // or from 110/70/70 when nothing is stored, and always from the current time with
            // empty note fields.
            record = BPRecordHelper.records.let {
                if (it.isEmpty()) {
                    BPRecord(110, 70, 70, System.currentTimeMillis(), "", "")
                } else {
                    val lastRecord = it.first()
                    BPRecord(
                        lastRecord.systolic,
                        lastRecord.diastolic,
                        lastRecord.pulse,
                        System.currentTimeMillis(),
                        "",
                        ""
                    )
                }
            }
            // Measured values from the intent override the prefilled ones field by field; the
            // toast is shown only when a systolic value is present. getIntExtra falls back to its
            // default when the extra is missing or is not an int.
            if (intent.hasExtra("EXTRA_MEASURED_SYSTOLIC_BP")) {
                record.systolic = intent.getIntExtra("EXTRA_MEASURED_SYSTOLIC_BP", 100)
                Toast.makeText(this@BloodPressureAddActivity, "血压计数据同步成功~", Toast.LENGTH_SHORT).show()
            }
            if (intent.hasExtra("EXTRA_MEASURED_DIASTOLIC_BP"))
                record.diastolic = intent.getIntExtra("EXTRA_MEASURED_DIASTOLIC_BP", 75)
            if (intent.hasExtra("EXTRA_MEASURED_PULSE"))
                record.pulse = intent.getIntExtra("EXTRA_MEASURED_PULSE", 70)
        } else {
            // Edit mode works on the passed record object itself, so picker changes are written
            // into it directly.
            record = extraRecord
            editMode = true
            binding.toolbar.title = resources.getString(R.string.edit)
            // The only menu action wired in edit mode is delete, which must be confirmed in the
            // dialog first.
            binding.toolbar.setOnMenuItemClickListener {
                val alert = SimpleAlert(this, getString(R.string.delete_record_sure), getString(R.string.confirm), getString(R.string.cancel))
                alert.confirmListener = {
                    BPRecordHelper.delete(record.time)
                    finish()
                }
                showDialog(alert)
                return@setOnMenuItemClickListener true
            }
        }

        binding.noteLayout.setOnClickListener {
            // A fresh dialog is built on each tap and seeded with the current notes list and
            // record.note, so it always opens with the unsaved state of this screen.
            noteAlert = EditNoteAlert(this, NoteType.BLOODPRESSURE).apply {
                setOnNotesSelected(BloodPressureAddActivityOnCreateClosure3x1(this@BloodPressureAddActivity))
                selectedNotes?.clear()
                selectedNotes?.addAll(notes)
                setNoteText(record.note ?: "")
                setOnDismissListener {
                    noteAlert = null
                }
            }
            showDialog(noteAlert)
        }

        binding.saveButton.setOnClickListener {
            // Save is refused while systolic is not above diastolic, e.g. 80/80 or 70/90; nothing
            // is stored and the screen stays open.
            if (record.systolic <= record.diastolic) {
                Toast.makeText(this, resources.getString(R.string.sys_big_dia), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val day = Calendar.getInstance()
            // Every date picker has minValue 0, so value is an index into displayedValues, and the
            // reading is parsed back from the displayed text.
            val year = binding.datePickerLayout.yearNumberPickerView.displayedValues[binding.datePickerLayout.yearNumberPickerView.value].toInt()

            // Month-day entries look like "3-15"; the part before the dash is the one-based month,
            // which becomes Calendar month 2 below.
            val month = binding.datePickerLayout.monthDayNumberPickerView.displayedValues[binding.datePickerLayout.monthDayNumberPickerView.value].split("-")[0].toInt()
            val day0 = binding.datePickerLayout.monthDayNumberPickerView.displayedValues[binding.datePickerLayout.monthDayNumberPickerView.value].split("-")[1].toInt()

            val hour = binding.datePickerLayout.hourNumberPickerView.displayedValues[binding.datePickerLayout.hourNumberPickerView.value].toInt()
            val minute = binding.datePickerLayout.minuteNumberPickerView.displayedValues[binding.datePickerLayout.minuteNumberPickerView.value].toInt()

            // Calendar.set with five fields keeps the seconds and milliseconds of the moment the
            // Calendar was created, so they carry into the stored time.
            day.set(year, month - 1, day0, hour, minute)

            val timeStamp = day.timeInMillis

            // Joins the tags with "|" and no trailing separator, e.g. ["a","b"] becomes "a|b" and
            // an empty list becomes "".
            val sb = StringBuilder()
            for (i in notes.indices) {
                sb.append(notes[i])
                if (i != notes.lastIndex) sb.append("|")
            }

            record.time = timeStamp
            record.notes = sb.toString()

            if (editMode) BPRecordHelper.update(record)
            else BPRecordHelper.insert(record)

            finish()
        }

        // The value pickers need record set first, and setupYearPicker starts the year → month-day
        // → hour → minute chain, so these calls must stay after the record is chosen.
        applyPickerFont()
        setupValuePickers()
        setupYearPicker()
        notes.clear()
        // Splitting "" gives one empty string, which the filter drops, so a record without tags
        // yields an empty list.
        notes.addAll(record.notes.split("|").filter { it.isNotEmpty() })
        // The label counts the tags plus one for a non-blank free-text note, e.g. two tags and a
        // note show a count of 3; with neither, the plain note label is shown.
        binding.noteTextView.text = if (notes.isEmpty() && record.note.isNullOrBlank()) {
            resources.getString(R.string.note)
        } else {
            var count = notes.size
            if (record.note.isNullOrBlank().not()) {
                count++
            }
            String.format(resources.getString(R.string.x_notes), count)
        }

        binding.stageLayout.setOnClickListener {
            val bloodPressureStageDialog = BloodPressureStageAlert(this)
            // ownerActivity is set so the dialog is tied to this activity.
            bloodPressureStageDialog.ownerActivity = this
            showDialog(bloodPressureStageDialog)
        }
        // Only requests an interstitial ad with the configured id; nothing in this class shows it.
        HBInterstitialAdHelper.loadInterstitialAd(this, AdConfig.interstitialAdId())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so it can touch views; it re-evaluates the stage for the
     * reading currently in record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BPDataChangedEvent) {
        updateRangeStatus()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes an open note dialog when the screen becomes visible again; nothing happens
        // when no dialog is showing.
        noteAlert?.reloadNotes()
    }

    /**
     * Fills the systolic, diastolic and pulse pickers with the numbers as text and sets minValue
     * to match the first entry, so a picker's value equals the reading itself, e.g. value 120
     * shows "120".
     */
    private fun setupValuePickers() {
        val values = ArrayList<String>()
        (20..300).forEach {
            values.add(it.toString())
        }
        binding.dataPickerLayout.systolicNumberPickerView.displayedValues = values.toTypedArray()
        binding.dataPickerLayout.systolicNumberPickerView.minValue = 20
        binding.dataPickerLayout.systolicNumberPickerView.maxValue = 300
        binding.dataPickerLayout.systolicNumberPickerView.value = record.systolic
        binding.dataPickerLayout.systolicNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            record.systolic = newVal
            // Each change is written into record at once and the stage panel is recomputed from
            // the new pair.
            updateRangeStatus()
        }

        binding.dataPickerLayout.diastolicNumberPickerView.displayedValues = values.toTypedArray()
        binding.dataPickerLayout.diastolicNumberPickerView.minValue = 20
        binding.dataPickerLayout.diastolicNumberPickerView.maxValue = 300
        binding.dataPickerLayout.diastolicNumberPickerView.value = record.diastolic
        binding.dataPickerLayout.diastolicNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            record.diastolic = newVal
            updateRangeStatus()
        }

        val values2 = ArrayList<String>()
        (20..200).forEach {
            values2.add(it.toString())
        }

        binding.dataPickerLayout.pulseNumberPickerView.displayedValues = values2.toTypedArray()
        binding.dataPickerLayout.pulseNumberPickerView.minValue = 20
        binding.dataPickerLayout.pulseNumberPickerView.maxValue = 200
        binding.dataPickerLayout.pulseNumberPickerView.value = record.pulse
        // Pulse does not affect the stage, so its listener only stores the value.
        binding.dataPickerLayout.pulseNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            record.pulse = newVal
        }

        // Draws the stage for the initial values before the user touches any picker.
        updateRangeStatus()
    }

    /**
     * Classifies the current systolic/diastolic pair, tints the stage icon, shows one stage marker
     * and fills the stage name, description and range text.
     */
    private fun updateRangeStatus() {
        // Clears the previous marker so exactly one is visible after the branch below runs.
        hideAllRanges()

        val sys = record.systolic
        val dia = record.diastolic
        val iconColor = BloodPressureClassifier.colorFor(sys, dia)
        binding.stageRoundImageView.setColorFilter(iconColor)

        // Branches are tried from the highest stage down and the first match wins. For the three
        // hypertension stages, either value at or above a limit is enough, e.g. systolic at
        // systolicLimit4 with diastolic below diastolicLimit3 lands in stage 2.
        when {
            sys >= BloodPressureClassifier.systolicLimit5 || dia >= BloodPressureClassifier.diastolicLimit5 -> {
                binding.stageBarLayout.hypertensiveSelectedView.visibility = View.VISIBLE
                binding.contentTextView.setText(R.string.hypertension_3_content)
                val rangeText = resources.getString(
                    R.string.range_hypertension_3,
                    BloodPressureClassifier.systolicLimit5,
                    BloodPressureClassifier.diastolicLimit5
                )
                binding.stageRangeTextView.text = rangeText
                binding.stageTextView.setText(R.string.hypertension_3)
            }

            // Range texts show each band as its lower limit up to the next limit minus 1.
            sys >= BloodPressureClassifier.systolicLimit4 || dia >= BloodPressureClassifier.diastolicLimit4 -> {
                binding.stageBarLayout.hypertension2SelectedView.visibility = View.VISIBLE
                binding.contentTextView.setText(R.string.hypertension_2_content)
                val rangeText = resources.getString(
                    R.string.range_hypertension_2,
                    BloodPressureClassifier.systolicLimit4,
                    BloodPressureClassifier.systolicLimit5 - 1,
                    BloodPressureClassifier.diastolicLimit4,
                    BloodPressureClassifier.diastolicLimit5 - 1
                )
                binding.stageRangeTextView.text = rangeText
                binding.stageTextView.setText(R.string.hypertension_2)
            }

            sys >= BloodPressureClassifier.systolicLimit3 || dia >= BloodPressureClassifier.diastolicLimit3 -> {
                binding.stageBarLayout.hypertension1SelectedView.visibility = View.VISIBLE
                binding.contentTextView.setText(R.string.hypertension_1_content)
                val rangeText = resources.getString(
                    R.string.range_hypertension_1,
                    BloodPressureClassifier.systolicLimit3,
                    BloodPressureClassifier.systolicLimit4 - 1,
                    BloodPressureClassifier.diastolicLimit3,
                    BloodPressureClassifier.diastolicLimit4 - 1
                )
                binding.stageRangeTextView.text = rangeText
                binding.stageTextView.setText(R.string.hypertension_1)
            }

            // Elevated needs both values at or above the lowest limits, plus either value reaching
            // the second limits.
            sys >= BloodPressureClassifier.systolicLimit1 && dia >= BloodPressureClassifier.diastolicLimit1 &&
                (sys >= BloodPressureClassifier.systolicLimit2 || dia >= BloodPressureClassifier.diastolicLimit2) -> {
                binding.stageBarLayout.elevatedSelectedView.visibility = View.VISIBLE
                binding.contentTextView.setText(R.string.elevated_content)
                binding.stageRangeTextView.setText(R.string.range_elevated)
                val rangeText = resources.getString(
                    R.string.range_elevated,
                    BloodPressureClassifier.systolicLimit2,
                    BloodPressureClassifier.systolicLimit3 - 1,
                    BloodPressureClassifier.diastolicLimit2,
                    BloodPressureClassifier.diastolicLimit3 - 1
                )
                binding.stageRangeTextView.text = rangeText
                binding.stageTextView.setText(R.string.elevated)
            }

            // Both values are at or above the lowest limits but neither reached the second limits.
            sys >= BloodPressureClassifier.systolicLimit1 && dia >= BloodPressureClassifier.diastolicLimit1 -> {
                binding.stageBarLayout.normalSelectedView.visibility = View.VISIBLE
                binding.contentTextView.setText(R.string.normal_content)
                binding.stageRangeTextView.setText(R.string.range_normal)
                val rangeText = resources.getString(
                    R.string.range_normal,
                    BloodPressureClassifier.systolicLimit1,
                    BloodPressureClassifier.systolicLimit2 - 1,
                    BloodPressureClassifier.diastolicLimit1,
                    BloodPressureClassifier.diastolicLimit2 - 1
                )
                binding.stageRangeTextView.text = rangeText
                binding.stageTextView.setText(R.string.normal)
            }

            else -> {
                binding.stageBarLayout.hypotensionSelectedView.visibility = View.VISIBLE
                binding.contentTextView.setText(R.string.hypotension_content)
                val rangeText = resources.getString(
                    R.string.range_hypotension,
                    BloodPressureClassifier.systolicLimit1,
                    BloodPressureClassifier.diastolicLimit1
                )
                binding.stageRangeTextView.text = rangeText
                binding.stageTextView.setText(R.string.hypotension)
            }
        }
    }

    /**
     * Offers the current year and the five before it, six entries; e.g. for current year Y and a
     * record in Y-2 the selected index is 3. A record year outside this window leaves index 0.
     */
    private fun setupYearPicker() {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val startYear = currentYear - 5
        val endYear = currentYear
        val yearStr = ArrayList<String>()
        var recordYearIndex = 0
        for (i in startYear..endYear) {
            val year = i.toString()
            if (record.year == year.toInt()) {
                recordYearIndex = yearStr.size
            }
            yearStr.add(year)
        }
        binding.datePickerLayout.yearNumberPickerView.displayedValues = yearStr.toTypedArray()
        binding.datePickerLayout.yearNumberPickerView.minValue = 0
        binding.datePickerLayout.yearNumberPickerView.maxValue = yearStr.size - 1
        binding.datePickerLayout.yearNumberPickerView.value = recordYearIndex
        // Only crossing into or out of the current year changes the month-day list, because the
        // current year ends at today while other years run to the year's end, so other moves skip
        // the rebuild.
        binding.datePickerLayout.yearNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            if (yearStr[oldVal] == currentYear.toString() || yearStr[newVal] == currentYear.toString()) {
                val year = yearStr[newVal].toInt()
                setupMonthPicker(year)
            }
        }
        // Builds the month-day picker for the record's year, which in turn builds the hour and
        // minute pickers.
        setupMonthPicker(record.year)
    }

    /**
     * Builds one entry per calendar day of pickYear as "month-day", e.g. "1-1" to "12-31". For the
     * current year it stops at today and turns off wrapping, so no future date can be chosen.
     */
    private fun setupMonthPicker(pickYear: Int) {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH)
        val currentDay = now.get(Calendar.DAY_OF_MONTH)

        var lastMonth: Int
        if (pickYear == currentYear) {
            binding.datePickerLayout.monthDayNumberPickerView.setWrapSelectorWheel(false)
            lastMonth = currentMonth
        } else {
            binding.datePickerLayout.monthDayNumberPickerView.setWrapSelectorWheel(true)
            // Any other year runs through the last month, index 11 for the Gregorian calendar.
            lastMonth = now.getActualMaximum(Calendar.MONTH)
        }

        val monthStr = ArrayList<String>()
        var recordMonthIndex = 0

        for (month in 0..lastMonth) {
            val calendar = Calendar.getInstance()
            // Day 1 is set before the month, so a day such as 31 cannot roll the date into the
            // next month before getActualMaximum reads that month's length.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, pickYear)
            calendar.set(Calendar.MONTH, month)
            val firstDay = 1
            // Only today's month is cut short at today's day; every other month lists all its
            // days.
            val lastDay: Int = if (pickYear == currentYear && month == lastMonth) {
                currentDay
            } else {
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
            for (d in firstDay..lastDay) {
                // The record's month is compared with the zero-based loop month while the stored
                // text uses month + 1.
                if (record.month == month && record.day == d) {
                    recordMonthIndex = monthStr.size
                }
                monthStr.add("${month + 1}-${d}")
            }
        }
        // The tag marks the picker as already set up. The first call assigns values directly, and
        // later calls swap the list while trying to keep the same "month-day" text.
        if (binding.datePickerLayout.monthDayNumberPickerView.tag == null) {
            binding.datePickerLayout.monthDayNumberPickerView.displayedValues = monthStr.toTypedArray()
            binding.datePickerLayout.monthDayNumberPickerView.minValue = 0
            binding.datePickerLayout.monthDayNumberPickerView.maxValue = monthStr.size - 1
            binding.datePickerLayout.monthDayNumberPickerView.value = recordMonthIndex
            binding.datePickerLayout.monthDayNumberPickerView.tag = true
        } else {
            val oldValue = binding.datePickerLayout.monthDayNumberPickerView.displayedValues[binding.datePickerLayout.monthDayNumberPickerView.value]
            binding.datePickerLayout.monthDayNumberPickerView.refreshByNewDisplayedValues(monthStr.toTypedArray())
            if (monthStr.contains(oldValue)) {
                binding.datePickerLayout.monthDayNumberPickerView.value = monthStr.indexOf(oldValue)
                recordMonthIndex = monthStr.indexOf(oldValue)
            } else {
                // When the kept date is not in the new list, e.g. a later date after switching to
                // the current year, the selection snaps to the last entry, which is today for the
                // current year.
                binding.datePickerLayout.monthDayNumberPickerView.value = monthStr.size - 1
                recordMonthIndex = monthStr.size - 1
            }
        }

        // This listener captures the pickYear of this call and is replaced on each rebuild. The
        // hour list is rebuilt only when moving onto or off today, since every other day has all
        // 24 hours.
        binding.datePickerLayout.monthDayNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            val currentMonthStr = "${currentMonth + 1}-${currentDay}"
            if (pickYear == currentYear && (monthStr[newVal] == currentMonthStr || monthStr[oldVal] == currentMonthStr)) {
                val monthAndDay = monthStr[newVal].split("-")
                setupDayPicker(pickYear, monthAndDay[0].toInt() - 1, monthAndDay[1].toInt())
            }
        }

        // Builds the hour picker for the date actually selected, after any snap above.
        val monthAndDay = monthStr[recordMonthIndex].split("-")
        setupDayPicker(pickYear, monthAndDay[0].toInt() - 1, monthAndDay[1].toInt())
    }

    /**
     * Builds the hour picker for the given date. Hours run 00 to 23, or stop at the current hour
     * with wrapping off when the date is today.
     */
    private fun setupDayPicker(pickYear: Int, pickMonth: Int, pickDay: Int) {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH)
        val currentDay = now.get(Calendar.DAY_OF_MONTH)
        val currentHour = now.get(Calendar.HOUR_OF_DAY)
        var lastHour: Int
        val isNow = pickYear == currentYear && pickMonth == currentMonth && pickDay == currentDay
        if (isNow) {
            binding.datePickerLayout.hourNumberPickerView.setWrapSelectorWheel(false)
            lastHour = now.get(Calendar.HOUR_OF_DAY)
        } else {
            binding.datePickerLayout.hourNumberPickerView.setWrapSelectorWheel(true)
            lastHour = now.getActualMaximum(Calendar.HOUR_OF_DAY)
        }
        val hourStr = ArrayList<String>()
        var recordHourIndex = 0
        for (h in 0..lastHour) {
            if (record.hour == h) {
                recordHourIndex = hourStr.size
            }
            // Hours are zero-padded to two digits, e.g. 7 shows "07"; save parses them back with
            // toInt.
            hourStr.add(if (h < 10) "0$h" else h.toString())
        }
        if (binding.datePickerLayout.hourNumberPickerView.tag == null) {
            binding.datePickerLayout.hourNumberPickerView.displayedValues = hourStr.toTypedArray()
            binding.datePickerLayout.hourNumberPickerView.minValue = 0
            binding.datePickerLayout.hourNumberPickerView.maxValue = hourStr.size - 1
            binding.datePickerLayout.hourNumberPickerView.value = recordHourIndex
            binding.datePickerLayout.hourNumberPickerView.tag = true
        } else {
            // On rebuilds the previous index is kept while it lies inside the new list; otherwise
            // it is clamped to the last hour, e.g. index 22 becomes 9 when today's list ends at
            // 09.
            val oldValue = binding.datePickerLayout.hourNumberPickerView.value
            recordHourIndex = oldValue
            binding.datePickerLayout.hourNumberPickerView.refreshByNewDisplayedValues(hourStr.toTypedArray())
            if (hourStr.size - 1 > oldValue) {
                binding.datePickerLayout.hourNumberPickerView.value = oldValue
            } else {
                binding.datePickerLayout.hourNumberPickerView.value = hourStr.size - 1
                recordHourIndex = hourStr.size - 1
            }
        }
        binding.datePickerLayout.hourNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            if (isNow) {
                if (hourStr[newVal].toInt() == currentHour || hourStr[oldVal].toInt() == currentHour) {
                    setupMinutePicker(pickYear, pickMonth, pickDay, hourStr[newVal].toInt())
                }
            }
        }
        // Builds the minute picker from the hour now selected, after any clamping above.
        setupMinutePicker(pickYear, pickMonth, pickDay, hourStr[recordHourIndex].toInt())
    }

    /**
     * Builds the minute picker. Minutes run 00 to 59, or stop at the current minute with wrapping
     * off when date and hour are the current ones.
     */
    private fun setupMinutePicker(pickYear: Int, pickMonth: Int, pickDay: Int, pickHour: Int) {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH)
        val currentDay = now.get(Calendar.DAY_OF_MONTH)
        val currentHour = now.get(Calendar.HOUR_OF_DAY)
        val currentMinute = now.get(Calendar.MINUTE)

        val lastMinute: Int
        val isNow =
            pickYear == currentYear && pickMonth == currentMonth && pickDay == currentDay && pickHour == currentHour
        if (isNow) {
            binding.datePickerLayout.minuteNumberPickerView.setWrapSelectorWheel(false)
            lastMinute = currentMinute
        } else {
            binding.datePickerLayout.minuteNumberPickerView.setWrapSelectorWheel(true)
            lastMinute = now.getActualMaximum(Calendar.MINUTE)
        }

        val minuteStr = ArrayList<String>()
        var recordMinuteIndex = 0
        for (m in 0..lastMinute) {
            if (record.minute == m) {
                recordMinuteIndex = minuteStr.size
            }
            minuteStr.add(if (m < 10) "0$m" else m.toString())
        }
        // Same tag pattern as the hour picker: a direct setup the first time, then a list swap
        // that keeps the previous index or clamps it to the last minute.
        if (binding.datePickerLayout.minuteNumberPickerView.tag == null) {
            binding.datePickerLayout.minuteNumberPickerView.displayedValues = minuteStr.toTypedArray()
            binding.datePickerLayout.minuteNumberPickerView.minValue = 0
            binding.datePickerLayout.minuteNumberPickerView.maxValue = minuteStr.size - 1
            binding.datePickerLayout.minuteNumberPickerView.value = recordMinuteIndex
            binding.datePickerLayout.minuteNumberPickerView.tag = true
        } else {
            val oldValue = binding.datePickerLayout.minuteNumberPickerView.value
            binding.datePickerLayout.minuteNumberPickerView.refreshByNewDisplayedValues(minuteStr.toTypedArray())
            if (minuteStr.size - 1 > oldValue) {
                binding.datePickerLayout.minuteNumberPickerView.value = oldValue
            } else {
                binding.datePickerLayout.minuteNumberPickerView.value = minuteStr.size - 1
            }
        }
    }

    /**
     * Applies one font to all seven pickers; postInvalidate schedules a redraw so the new typeface
     * shows.
     */
    private fun applyPickerFont() {
        val timeFont = ResourcesCompat.getFont(this, R.font.nunito_extra_bold)

        binding.dataPickerLayout.systolicNumberPickerView.setContentTextTypeface(timeFont)
        binding.dataPickerLayout.systolicNumberPickerView.postInvalidate()

        binding.dataPickerLayout.diastolicNumberPickerView.setContentTextTypeface(timeFont)
        binding.dataPickerLayout.diastolicNumberPickerView.postInvalidate()

        binding.dataPickerLayout.pulseNumberPickerView.setContentTextTypeface(timeFont)
        binding.dataPickerLayout.pulseNumberPickerView.postInvalidate()

        binding.datePickerLayout.yearNumberPickerView.setContentTextTypeface(timeFont)
        binding.datePickerLayout.yearNumberPickerView.postInvalidate()

        binding.datePickerLayout.monthDayNumberPickerView.setContentTextTypeface(timeFont)
        binding.datePickerLayout.monthDayNumberPickerView.postInvalidate()

        binding.datePickerLayout.hourNumberPickerView.setContentTextTypeface(timeFont)
        binding.datePickerLayout.hourNumberPickerView.postInvalidate()

        binding.datePickerLayout.minuteNumberPickerView.setContentTextTypeface(timeFont)
        binding.datePickerLayout.minuteNumberPickerView.postInvalidate()
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space, so the stage bar layout does not shift
     * when the selection changes.
     */
    private fun hideAllRanges() {
        binding.stageBarLayout.hypotensionSelectedView.visibility = View.INVISIBLE
        binding.stageBarLayout.normalSelectedView.visibility = View.INVISIBLE
        binding.stageBarLayout.elevatedSelectedView.visibility = View.INVISIBLE
        binding.stageBarLayout.hypertension1SelectedView.visibility = View.INVISIBLE
        binding.stageBarLayout.hypertension2SelectedView.visibility = View.INVISIBLE
        binding.stageBarLayout.hypertensiveSelectedView.visibility = View.INVISIBLE
    }

}
