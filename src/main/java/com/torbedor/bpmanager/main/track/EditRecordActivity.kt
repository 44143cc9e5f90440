/*
 * Shows a screen for entering a new blood pressure reading or editing an existing one. onCreate
 * builds the record, either from the intent extra (edit mode) or from the last stored record plus
 * any measured values. It then fills the value pickers, classifies the reading with updateStatus
 * and starts the date-time chain. In that chain setupMonthDay calls setupHours, which calls
 * setupMinutes; each builds its list from the record on the first pass and later keeps the current
 * selection where it still fits. Date and time lists stop at the present moment when the chosen
 * year, day or hour is the current one, so a future time cannot be picked. The record field is
 * state shared by the setup methods and updateStatus, which read it with !!, so onCreate must
 * assign it before any of them run.
 */
package com.torbedor.bpmanager.main.track

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.dialog.util.BaseActivity
import app.bp.track.storage.RecordHelper
import app.bp.track.storage.SyncPlaceholder
import app.bp.track.storage.BloodPressureThresholdsKt.getElevatedDiastolic
import app.bp.track.storage.BloodPressureThresholdsKt.getElevatedSystolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypertension1Diastolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypertension1Systolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypertension2Diastolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypertension2Systolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypertension3Diastolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypertension3Systolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypotensionDiastolic
import app.bp.track.storage.BloodPressureThresholdsKt.getHypotensionSystolic
import app.bp.track.storage.BloodPressureThresholdsKt.getStatusColor
import app.track.ui.DeleteRecordListener
import app.track.ui.DiastolicPickListener
import app.track.ui.EditNoteDialog
import app.track.ui.EditRecordCloseListener
import app.track.ui.HelpClickListener
import app.track.ui.HourPickerChangeListener
import app.track.ui.MonthDayPickListener
import app.track.ui.NewNoteClickListener
import app.track.ui.RecordValueChangeListener
import app.track.ui.SaveRecordClickListener
import app.track.ui.SystolicPickListener
import app.track.ui.YearPickerChangeListener
import app.track.ui.NoteUtilsKt.loadSelectedNotes
import com.gyf.immersionbar.ImmersionBar

import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.track.data.BPRecord
import com.umeng.analytics.MobclickAgent

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Calendar

class EditRecordActivity : BaseActivity() {

    companion object {
        /**
         * Picker index kept when the record's value is not among the generated entries, which
         * selects the first entry of the list.
         */
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var record: BPRecord? = null
    @JvmField
    var noteDialog: EditNoteDialog? = null
    /**
     * True when the record arrived through the EXTRA_BP_RECORD extra; that path also retitles the
     * screen and shows the delete action.
     */
    @JvmField
    var isEditMode = false
    /**
     * Note tags parsed in onCreate from the record's pipe-separated notes, with empty pieces
     * dropped, so "a||b" gives [a, b]. Its size drives the note button label.
     */
    @JvmField
    val noteList: MutableList<String> = mutableListOf()

    /**
     * Requests light status-bar text through ImmersionBar.
     */
    override fun setupStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
    }

    /**
     * Builds the hour list for the chosen date, where the month is 0-based like Calendar.MONTH.
     * When that date is today the list ends at the current hour and stops wrapping, so at 14:xx it
     * holds 00..14. Other days get 00..23.
     */
    fun setupHours(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        val now = Calendar.getInstance()
        val isNow = selectedYear == now.get(Calendar.YEAR)
                && selectedMonth == now.get(Calendar.MONTH)
                && selectedDay == now.get(Calendar.DAY_OF_MONTH)
        val pickerView = findViewById<NumberPickerView>(R.id.npv_h1)
        val maxValue: Int
        if (isNow) {
            pickerView.setWrapSelectorWheel(false)
            maxValue = now.get(Calendar.HOUR_OF_DAY)
        } else {
            pickerView.setWrapSelectorWheel(true)
            maxValue = now.getActualMaximum(Calendar.HOUR_OF_DAY)
        }
        val hours = mutableListOf<String>()
        var currentIndex = DEFAULT_INDEX
        for (i in 0..maxValue) {
            // On the first pass the record's hour picks the initial index; if that hour is not in
            // the list, DEFAULT_INDEX stays.
            val hour = record!!.toCalendar().get(Calendar.HOUR_OF_DAY)
            if (hour == i) {
                currentIndex = hours.size
            }
            hours.add(if (i < 10) "0$i" else "$i")
        }
        // The tag marks a picker that is already initialised. The first call seeds it from the
        // record. Later calls, after the date changes, swap in the new list and keep the current
        // index, clamped to the last entry when the list has shrunk: index 20 against a list
        // ending at 14 becomes 14.
        if (pickerView.tag == null) {
            pickerView.displayedValues = hours.toTypedArray()
            pickerView.minValue = 0
            pickerView.maxValue = hours.size - 1
            pickerView.value = currentIndex
            pickerView.tag = true
        } else {
            currentIndex = pickerView.value
            pickerView.refreshByNewDisplayedValues(hours.toTypedArray())
            if (hours.size - 1 > currentIndex) {
                pickerView.value = currentIndex
            } else {
                pickerView.value = hours.size - 1
                currentIndex = hours.size - 1
            }
        }
        // The listener is replaced on every call so that it holds the current list and date.
        pickerView.setOnValueChangedListener(HourPickerChangeListener(isNow, hours, now, this, selectedYear, selectedMonth, selectedDay))
        // Passes the hour now selected down the chain, parsed back from its two-digit text.
        setupMinutes(selectedYear, selectedMonth, selectedDay, hours[currentIndex].toInt())
    }

    /**
     * Same scheme for minutes. When the chosen date and hour are the present hour, the list ends
     * at the current minute without wrapping; otherwise it holds 00..59.
     */
    fun setupMinutes(selectedYear: Int, selectedMonth: Int, selectedDay: Int, selectedHour: Int) {
        val now = Calendar.getInstance()
        val isNow = selectedYear == now.get(Calendar.YEAR)
                && selectedMonth == now.get(Calendar.MONTH)
                && selectedDay == now.get(Calendar.DAY_OF_MONTH)
                && selectedHour == now.get(Calendar.HOUR_OF_DAY)
        val pickerView = findViewById<NumberPickerView>(R.id.npv_min1)
        val maxValue: Int
        if (isNow) {
            pickerView.setWrapSelectorWheel(false)
            maxValue = now.get(Calendar.MINUTE)
        } else {
            pickerView.setWrapSelectorWheel(true)
            maxValue = now.getActualMaximum(Calendar.MINUTE)
        }
        val minutes = mutableListOf<String>()
        var currentIndex = DEFAULT_INDEX
        for (i in 0..maxValue) {
            val min = record!!.toCalendar().get(Calendar.MINUTE)
            if (min == i) {
                currentIndex = minutes.size
            }
            minutes.add(if (i < 10) "0$i" else "$i")
        }
        // The first call seeds from the record's minute. Later calls keep the current index,
        // clamped to the new last entry.
        if (pickerView.tag == null) {
            pickerView.displayedValues = minutes.toTypedArray()
            pickerView.minValue = 0
            pickerView.maxValue = minutes.size - 1
            pickerView.value = currentIndex
            pickerView.tag = true
        } else {
            val curValue = pickerView.value
            pickerView.refreshByNewDisplayedValues(minutes.toTypedArray())
            if (minutes.size - 1 > curValue) {
                pickerView.value = curValue
            } else {
                pickerView.value = minutes.size - 1
            }
        }
    }

    /**
     * Builds one combined month-day list for the year, with entries shaped "M-D" and a 1-based
     * month, such as "3-15". For the current year it runs from January 1 up to today and does not
     * wrap. For other years it covers the whole year, with February's length taken from that year.
     */
    fun setupMonthDay(year: Int) {
        val now = Calendar.getInstance()
        val isNow = year == now.get(Calendar.YEAR)
        val pickerView = findViewById<NumberPickerView>(R.id.npv_md)
        val maxValue: Int
        if (isNow) {
            pickerView.setWrapSelectorWheel(false)
            maxValue = now.get(Calendar.MONTH)
        } else {
            pickerView.setWrapSelectorWheel(true)
            maxValue = now.getActualMaximum(Calendar.MONTH)
        }
        var currentIndex = DEFAULT_INDEX
        val displayList = mutableListOf<String>()
        for (i in Calendar.JANUARY..maxValue) {
            // Day 1 is set before year and month so that a current date such as the 31st cannot
            // roll the calendar into the following month and report that month's length.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, i)
            // In the current month of the current year the days stop at today's date.
            val maxMonthValue = if (isNow && i == maxValue) {
                now.get(Calendar.DATE)
            } else {
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
            for (j in 1..maxMonthValue) {
                // The initial index is the entry whose month and day both match the record.
                val month = record!!.toCalendar().get(Calendar.MONTH)
                if (month == i) {
                    val day = record!!.toCalendar().get(Calendar.DAY_OF_MONTH)
                    if (day == j) {
                        currentIndex = displayList.size
                    }
                }
                displayList.add("${i + 1}-$j")
            }
        }
        if (pickerView.tag == null) {
            pickerView.displayedValues = displayList.toTypedArray()
            pickerView.minValue = 0
            pickerView.maxValue = displayList.size - 1
            pickerView.value = currentIndex
            pickerView.tag = true
        } else {
            // Later calls match the previous selection by its text, because indexes shift when the
            // list length changes. If that date is gone, the last entry is taken; "12-31" of last
            // year becomes today after switching to the current year.
            val oldValue = pickerView.displayedValues[pickerView.value]
            pickerView.refreshByNewDisplayedValues(displayList.toTypedArray())
            if (displayList.contains(oldValue)) { // 新列表仍包含原选中日期时保留选中
                pickerView.value = displayList.indexOf(oldValue)
                currentIndex = displayList.indexOf(oldValue)
            } else {
                pickerView.value = displayList.size - 1
                currentIndex = displayList.size - 1
            }
        }
        // The listener is rebuilt so it sees the new list and year.
        pickerView.setOnValueChangedListener(MonthDayPickListener(isNow, now, displayList, this, year))
        // The selected "M-D" entry is split back into a 0-based month and a day for the hour
        // chain: "3-15" gives setupHours(year, 2, 15).
        val md = displayList[currentIndex].split("-")
        setupHours(year, md[0].toInt()-1, md[1].toInt())
    }

    /**
     * Classifies the record's systolic and diastolic values against the threshold getters and
     * updates the status text, tip and markers. It first hides all six marker images and resets
     * all six range bars to their unselected drawables, so only the class chosen below ends up
     * highlighted.
     */
    fun updateStatus() {
        findViewById<AppCompatImageView>(R.id.aiv_high_ss).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.aiv_high_th).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.aiv_very_high).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.aiv_very_high1).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.aiv_very_high2).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.aiv_very_high3).visibility = View.INVISIBLE
        findViewById<View>(R.id.view_very_high).setBackgroundResource(R.drawable.shape_purple_rec)
        findViewById<View>(R.id.view_very_high3).setBackgroundResource(R.drawable.shape_pink_rec)
        findViewById<View>(R.id.view_very_high1).setBackgroundResource(R.drawable.shape_red_rec)
        findViewById<View>(R.id.view_high_th).setBackgroundResource(R.drawable.shape_orange_rec)
        findViewById<View>(R.id.view_very_high2).setBackgroundResource(R.drawable.shape_yellow_rec)
        findViewById<View>(R.id.view_high_ss).setBackgroundResource(R.drawable.shape_greenyellow_rec)

        val sy = record!!.systolicBP
        val sz = record!!.diastolicBP
        // The circle colour comes from getStatusColor with both values, independently of the when
        // below.
        findViewById<AppCompatImageView>(R.id.aiv_circle).setColorFilter(getStatusColor(sy, sz))

        // 从最高等级依次向下判断
        when {
            // Each class starts at its threshold; the tip texts below show each range ending at the
            // next threshold minus one.
            sy >= getHypertension3Systolic() || sz >= getHypertension3Diastolic() -> {
                // Either value alone is enough to reach a class, so a stage 3 systolic with an
                // ordinary diastolic still shows stage 3. This open-ended top class shows only its
                // lower bounds in the tip.
                findViewById<AppCompatImageView>(R.id.aiv_very_high3).visibility = View.VISIBLE
                findViewById<View>(R.id.view_high_ss).setBackgroundResource(R.drawable.shape_greenyellow_rec_selected)
                findViewById<AppCompatTextView>(R.id.atv_status).setText(R.string.status_bp_hypertension3)
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.ss_sz_hypertension3, getHypertension3Systolic(), getHypertension3Diastolic())
                findViewById<TextView>(R.id.tv_status).setText(R.string.status_hypertension_3_mm)
            }
            // Stage 2 tip ranges run from the stage 2 thresholds to one less than the stage 3
            // thresholds.
            sy >= getHypertension2Systolic() || sz >= getHypertension2Diastolic() -> {
                findViewById<AppCompatImageView>(R.id.aiv_very_high2).visibility = View.VISIBLE
                findViewById<View>(R.id.view_very_high2).setBackgroundResource(R.drawable.shape_yellow_rec_selected)
                findViewById<AppCompatTextView>(R.id.atv_status).setText(R.string.status_bp_hypertension2)
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.ss_sz_hypertension2, getHypertension2Systolic(), getHypertension3Systolic()-1, getHypertension2Diastolic(), getHypertension3Diastolic()-1)
                findViewById<TextView>(R.id.tv_status).setText(R.string.status_hypertension_2_mm)
            }
            // Stage 1 tip ranges run from the stage 1 thresholds to one less than the stage 2
            // thresholds.
            sy >= getHypertension1Systolic() || sz >= getHypertension1Diastolic() -> {
                findViewById<AppCompatImageView>(R.id.aiv_very_high1).visibility = View.VISIBLE
                findViewById<View>(R.id.view_high_th).setBackgroundResource(R.drawable.shape_orange_rec_selected)
                findViewById<AppCompatTextView>(R.id.atv_status).setText(R.string.status_bp_hypertension1)
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.ss_sz_hypertension1, getHypertension1Systolic(), getHypertension2Systolic()-1, getHypertension1Diastolic(), getHypertension2Diastolic()-1)
                findViewById<TextView>(R.id.tv_status).setText(R.string.status_hypertension_1_mm)
            }
            // Hypotension is tested after all three hypertension classes but before elevated. A
            // value below its threshold therefore yields hypotension unless the other value
            // already reached a hypertension threshold, even when that other value is elevated.
            sy < getHypotensionSystolic() || sz < getHypotensionDiastolic() -> {
                findViewById<AppCompatImageView>(R.id.aiv_high_ss).visibility = View.VISIBLE
                findViewById<View>(R.id.view_very_high).setBackgroundResource(R.drawable.shape_purple_rec_selected)
                findViewById<AppCompatTextView>(R.id.atv_status).setText(R.string.status_bp_hypotension)
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.ss_sz_hypotension, getHypotensionSystolic(), getHypotensionDiastolic())
                findViewById<TextView>(R.id.tv_status).setText(R.string.status_hypotension_mm)
            }
            // Elevated tip ranges run from the elevated thresholds to one less than the stage 1
            // thresholds.
            sy >= getElevatedSystolic() || sz >= getElevatedDiastolic() -> {
                findViewById<AppCompatImageView>(R.id.aiv_very_high).visibility = View.VISIBLE
                findViewById<View>(R.id.view_very_high1).setBackgroundResource(R.drawable.shape_red_rec_selected)
                findViewById<AppCompatTextView>(R.id.atv_status).setText(R.string.status_bp_elevated)
                findViewById<TextView>(R.id.tv_tip).setText(R.string.ss_sz_elevated)
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.ss_sz_elevated, getElevatedSystolic(), getHypertension1Systolic()-1, getElevatedDiastolic(), getHypertension1Diastolic()-1)
                findViewById<TextView>(R.id.tv_status).setText(R.string.status_elevated_mm)
            }
            else -> {
                // Reached only when neither value is at the elevated threshold or above and
                // neither is below hypotension. The tip shows the range from the hypotension
                // thresholds to one less than the elevated ones.
                findViewById<AppCompatImageView>(R.id.aiv_high_th).visibility = View.VISIBLE
                findViewById<View>(R.id.view_very_high3).setBackgroundResource(R.drawable.shape_pink_rec_selected)
                findViewById<AppCompatTextView>(R.id.atv_status).setText(R.string.status_bp_normal)
                findViewById<TextView>(R.id.tv_tip).setText(R.string.ss_sz_normal)
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.ss_sz_normal, getHypotensionSystolic(), getElevatedSystolic()-1, getHypotensionDiastolic(), getElevatedDiastolic()-1)
                findViewById<TextView>(R.id.tv_status).setText(R.string.status_normal_mm)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_record)
        // Registered here and unregistered in onDestroy, so SyncPlaceholder events reach onEvent
        // for the activity's whole life.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(EditRecordCloseListener(this))

        findViewById<View>(R.id.tv_help).setOnClickListener(HelpClickListener(this))

        findViewById<ConstraintLayout>(R.id.cl_add_note).setOnClickListener(NewNoteClickListener(this))

        findViewById<ConstraintLayout>(R.id.cl_save)
            .setOnClickListener(SaveRecordClickListener(this))

        // Applies the same font to all seven pickers; postInvalidate asks each one to redraw with
        // it.
        val numberTypeface = ResourcesCompat.getFont(this,R.font.rubik_medium)
        findViewById<NumberPickerView>(R.id.npv_ss).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_ss).postInvalidate()
        findViewById<NumberPickerView>(R.id.npv_sz).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_sz).postInvalidate()
        findViewById<NumberPickerView>(R.id.npv_pulse).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_pulse).postInvalidate()
        findViewById<NumberPickerView>(R.id.npv_y1).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_y1).postInvalidate()
        findViewById<NumberPickerView>(R.id.npv_md).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_md).postInvalidate()
        findViewById<NumberPickerView>(R.id.npv_h1).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_h1).postInvalidate()
        findViewById<NumberPickerView>(R.id.npv_min1).setContentTextTypeface(numberTypeface)
        findViewById<NumberPickerView>(R.id.npv_min1).postInvalidate()

        // A record passed as EXTRA_BP_RECORD means edit mode; its absence means a new reading.
        val recodeFromExtra = intent.getParcelableExtra<BPRecord>("EXTRA_BP_RECORD")
        if (recodeFromExtra == null) {
            isEditMode = false
            // A new reading copies the systolic, diastolic and pulse of the last entry in
            // RecordHelper.records, or uses 100/75/70 when there are none. It always gets the
            // current time and empty notes.
            record = RecordHelper.records.let { list ->
                if (list.isEmpty()) {
                    BPRecord(100, 75, 70, System.currentTimeMillis(), "")
                } else {
                    val last = list.last()
                    BPRecord(last.systolicBP, last.diastolicBP, last.pulse, System.currentTimeMillis(), "")
                }
            }
            // Measured values from the intent replace the copied ones one by one. Each default
            // applies only if the extra is present but not an int, and only the systolic extra
            // shows the sync toast.
            if (intent.hasExtra("EXTRA_MEASURED_SYSTOLIC_BP")) {
                record!!.systolicBP = intent.getIntExtra("EXTRA_MEASURED_SYSTOLIC_BP", 100)
                Toast.makeText(this, "血压计数据同步成功~", Toast.LENGTH_SHORT).show()
            }
            if (intent.hasExtra("EXTRA_MEASURED_DIASTOLIC_BP")) {
                record!!.diastolicBP = intent.getIntExtra("EXTRA_MEASURED_DIASTOLIC_BP", 75)
            }
            if (intent.hasExtra("EXTRA_MEASURED_PULSE")) {
                record!!.pulse = intent.getIntExtra("EXTRA_MEASURED_PULSE", 70)
            }
        } else {
            isEditMode = true
            record = recodeFromExtra
            findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.edit_record)
            findViewById<TextView>(R.id.tv_delete_record).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_delete_record).setOnClickListener(DeleteRecordListener(this))
        }

        // Systolic and diastolic share the list 20..300 (281 entries) with minValue 20, so the
        // picker value is the mmHg reading itself. The date pickers, by contrast, use list indexes
        // as values.
        val ssList = mutableListOf<String>()
        for (i in 20..300) {
            ssList.add("$i")
        }
        val ssPickerView = findViewById<NumberPickerView>(R.id.npv_ss)
        ssPickerView.displayedValues = ssList.toTypedArray()
        ssPickerView.minValue = 20
        ssPickerView.maxValue = 300
        ssPickerView.value = record!!.systolicBP
        ssPickerView.setOnValueChangedListener(SystolicPickListener(this))
        val szPickerView = findViewById<NumberPickerView>(R.id.npv_sz)
        szPickerView.displayedValues = ssList.toTypedArray()
        szPickerView.minValue = 20
        szPickerView.maxValue = 300
        szPickerView.value = record!!.diastolicBP
        szPickerView.setOnValueChangedListener(DiastolicPickListener(this))

        // Pulse uses the same value-equals-reading mapping over 20..200.
        val pulseList = mutableListOf<String>()
        for (i in 20..200) {
            pulseList.add("$i")
        }
        val pulsePickerView = findViewById<NumberPickerView>(R.id.npv_pulse)
        pulsePickerView.displayedValues = pulseList.toTypedArray()
        pulsePickerView.minValue = 20
        pulsePickerView.maxValue = 200
        pulsePickerView.value = record!!.pulse
        pulsePickerView.setOnValueChangedListener(RecordValueChangeListener(this))

        // Runs once the record is final, so the status matches the values just put in the pickers.
        updateStatus()


        // The year list holds the current year and the five before it, six entries in all. A
        // record from outside that range leaves the index at DEFAULT_INDEX, the oldest year.
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        var initYearIndex = DEFAULT_INDEX
        val year = record!!.toCalendar().get(Calendar.YEAR)
        val yearList = mutableListOf<String>()
        for (i in nowYear-5 .. nowYear) {
            if (year == i) {
                initYearIndex = yearList.size
            }
            yearList.add("$i")
        }
        val y1PickerView = findViewById<NumberPickerView>(R.id.npv_y1)
        y1PickerView.displayedValues = yearList.toTypedArray()
        y1PickerView.minValue = 0
        y1PickerView.maxValue = yearList.size - 1
        y1PickerView.value = initYearIndex
        y1PickerView.setOnValueChangedListener(YearPickerChangeListener(yearList, nowYear, this))
        // Starts the month-day, hour and minute chain; none of those pickers has a tag yet, so
        // each is seeded from the record.
        setupMonthDay(year)
        // The list is rebuilt from scratch from the record's notes.
        noteList.clear()
        record!!.notes.split("|").forEach { tag ->
            if (tag.isNotEmpty()) {
                noteList.add(tag)
            }
        }
        // When there are tags the label shows their count through the x_notes format; otherwise it
        // shows the plain add-note text.
        if (noteList.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.atv_add_note).text = String.format(resources.getString(R.string.x_notes), noteList.size)
        } else {
            findViewById<AppCompatTextView>(R.id.atv_add_note).text = resources.getString(R.string.add_note)
        }
        // Logs one analytics event per screen creation.
        MobclickAgent.onEvent(this, "edit_record_activity", "viewed")
    }

    /**
     * When a note dialog exists, its tag list is reloaded from loadSelectedNotes and the adapter
     * redraws, so notes changed while the activity was stopped show up. Before a dialog is
     * assigned this does nothing.
     */
    override fun onStart() {
        super.onStart()
        noteDialog?.apply {
            allTags.clear()
            allTags.addAll(loadSelectedNotes(context))
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, where the view updates in updateStatus must run. It
     * reclassifies the current record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncPlaceholder) {
        updateStatus()
    }
}
