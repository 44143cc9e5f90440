/*
 * Provides an Android screen for adding a new weight record or editing an existing one, with a
 * weight, a height, a BMI stage, notes and a date-time capped at the present moment. onCreate
 * chooses between a copy of the passed record and a fresh one, fills the views, and wires dialogs
 * that change the shared record and redraw the BMI stage. Four cascading pickers (year, then
 * month-day, then hour, then minute) each rebuild the next one when the selection moves into or
 * out of the current period, because only that period's list ends at now. Saving reads the
 * displayed picker strings back into a timestamp, joins the notes and either updates or adds the
 * record.
 */
package com.torbedor.bpmanager.modules.weight

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityWeightAddBinding
import com.torbedor.bpmanager.modules.mine.alert.UserInfoSettingAlert
import com.torbedor.bpmanager.modules.mine.data.UserSettingData
import com.torbedor.bpmanager.modules.note.alert.EditNoteAlert
import com.torbedor.bpmanager.modules.note.alert.NoteType
import com.torbedor.bpmanager.modules.weight.data.WeightRecord
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightStatus
import com.calvidex.cnframework.ad.HBInterstitialAdHelper
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.utils.HBMathUtil
import statusbar.StatusBarUtils
import java.util.Calendar

class WeightAddActivity : BaseActivity() {

    /**
     * The record being shown and saved. It must be assigned in onCreate before initDatePickers
     * runs, because every picker builder reads its year, month, day, hour and minute to choose the
     * initial selection.
     */
    lateinit var record: WeightRecord

    lateinit var binding: ActivityWeightAddBinding

    /**
     * True when a record arrived in the intent. On save it picks updateWeightRecord over
     * addWeightRecord.
     */
    private var editing = false

    /**
     * Note items selected for this record. They are split from record.noteItems on "|" at creation
     * and joined back with "|" on save.
     */
    val notes:MutableList<String> = mutableListOf()

    /**
     * Held only while the note dialog is open so that onStart can reload its notes; the dismiss
     * listener resets it to null.
     */
    private var noteAlert: EditNoteAlert? = null

    override fun onStart() {
        super.onStart()
        // Reloads the note list of an open note dialog each time the activity returns to the
        // foreground.
        noteAlert?.reloadNotes()
    }

    /**
     * Sets the extra-bold typeface on all four pickers, then posts a redraw of each so that text
     * already drawn picks up the new font.
     */
    private fun applyPickerFonts() {
        val boldFont = ResourcesCompat.getFont(this, R.font.nunito_extra_bold)
        binding.datePickerLayout.yearNumberPickerView.setContentTextTypeface(boldFont)
        binding.datePickerLayout.yearNumberPickerView.postInvalidate()
        binding.datePickerLayout.monthDayNumberPickerView.setContentTextTypeface(boldFont)
        binding.datePickerLayout.monthDayNumberPickerView.postInvalidate()
        binding.datePickerLayout.hourNumberPickerView.setContentTextTypeface(boldFont)
        binding.datePickerLayout.hourNumberPickerView.postInvalidate()
        binding.datePickerLayout.minuteNumberPickerView.setContentTextTypeface(boldFont)
        binding.datePickerLayout.minuteNumberPickerView.postInvalidate()
    }

    /**
     * Hides all six BMI stage labels so that updateBmiStatus can reveal just the matching one.
     */
    private fun hideBmiLabels() {
        binding.stageColorLayout.underweightLabel.visibility = View.INVISIBLE
        binding.stageColorLayout.normalLabel.visibility = View.INVISIBLE
        binding.stageColorLayout.overweightLabel.visibility = View.INVISIBLE
        binding.stageColorLayout.obesity1Label.visibility = View.INVISIBLE
        binding.stageColorLayout.obesity2Label.visibility = View.INVISIBLE
        binding.stageColorLayout.obesity3Label.visibility = View.INVISIBLE
    }

    /**
     * Builds the hour picker for the given date. For today the list stops at the current hour and
     * does not wrap; for any other day it runs to the calendar maximum of 23. For example, at
     * 14:30 today the list is "00" to "14", 15 entries. Because the list starts at 0, an entry's
     * index equals its hour. The method ends by rebuilding the minute picker for the selected
     * hour.
     */
    private fun updateHours(year: Int, month: Int, dayOfMonth: Int) {

        val today = Calendar.getInstance()
        val isToday = year == today[Calendar.YEAR] &&
                month == today[Calendar.MONTH] && dayOfMonth == today[Calendar.DAY_OF_MONTH]
        val maxHour = if (isToday) {
            binding.datePickerLayout.hourNumberPickerView.setWrapSelectorWheel(false)
            today[Calendar.HOUR_OF_DAY]
        } else {
            binding.datePickerLayout.hourNumberPickerView.setWrapSelectorWheel(true)
            today.getActualMaximum(Calendar.HOUR_OF_DAY)
        }
        val hours = mutableListOf<String>()
        var currentIndex = 0
        for (i in 0..maxHour) {
            // Remembers the index of the record's hour. If that hour is past the cap, the index
            // stays at 0.
            if (record.hour == i) {
                currentIndex = hours.size
            }
            hours.add(if (i < 10) "0$i" else "$i")
        }

        // A non-null tag marks a picker whose values were already set once
        if (binding.datePickerLayout.hourNumberPickerView.tag == null) {
            binding.datePickerLayout.hourNumberPickerView.displayedValues = hours.toTypedArray()
            binding.datePickerLayout.hourNumberPickerView.minValue = 0
            binding.datePickerLayout.hourNumberPickerView.maxValue = hours.size - 1
            binding.datePickerLayout.hourNumberPickerView.value = currentIndex
            binding.datePickerLayout.hourNumberPickerView.tag = true
        } else {
            // On a rebuild the previous index is kept and clamped to the new last entry. Moving to
            // today at 09:00 from hour 15 on another day selects "09".
            currentIndex = binding.datePickerLayout.hourNumberPickerView.value
            binding.datePickerLayout.hourNumberPickerView.refreshByNewDisplayedValues(hours.toTypedArray())

            if (hours.size - 1 > currentIndex) {
                binding.datePickerLayout.hourNumberPickerView.value = currentIndex
            } else {
                binding.datePickerLayout.hourNumberPickerView.value = hours.size - 1
                currentIndex = hours.size - 1
            }
        }
        // The minute range only changes when moving to or from the current hour of today
        binding.datePickerLayout.hourNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            if (isToday) {
                if (hours[newVal].toInt() == today[Calendar.HOUR_OF_DAY] ||
                    hours[oldVal].toInt() == today[Calendar.HOUR_OF_DAY]
                ) {
                    updateMinutes(year, month, dayOfMonth, hours[newVal].toInt())
                }
            }
        }
        // The minutes always follow the hour that ends up selected, whether restored or clamped.
        updateMinutes(year, month, dayOfMonth, hours[currentIndex].toInt())
    }

    /**
     * Builds the minute picker. Only when the date is today and the hour is the current hour does
     * the list stop at the current minute, without wrapping. At 14:30 with hour 14 selected it
     * holds "00" to "30"; otherwise it holds "00" to "59".
     */
    private fun updateMinutes(year: Int, month: Int, dayOfMonth: Int, hour: Int) {
        val today = Calendar.getInstance()
        val maxMinute =
            if (year == today[Calendar.YEAR] &&
                month == today[Calendar.MONTH] && dayOfMonth == today[Calendar.DAY_OF_MONTH] &&
                hour == today[Calendar.HOUR_OF_DAY]
            ) {
                binding.datePickerLayout.minuteNumberPickerView.setWrapSelectorWheel(false)
                today[Calendar.MINUTE]
            } else {
                binding.datePickerLayout.minuteNumberPickerView.setWrapSelectorWheel(true)
                today.getActualMaximum(Calendar.MINUTE)
            }
        val minutes = mutableListOf<String>()
        var currentIndex = 0
        for (i in 0..maxMinute) {
            if (record.minute == i) {
                currentIndex = minutes.size
            }
            minutes.add(if (i < 10) "0$i" else "$i")
        }

        // The first call sets the range and selects the record's minute. Later calls keep the
        // previous index, clamped to the last entry, so 45 becomes 30 when the range shrinks to
        // "00" to "30".
        if (binding.datePickerLayout.minuteNumberPickerView.tag == null) {
            binding.datePickerLayout.minuteNumberPickerView.displayedValues = minutes.toTypedArray()
            binding.datePickerLayout.minuteNumberPickerView.minValue = 0
            binding.datePickerLayout.minuteNumberPickerView.maxValue = minutes.size - 1
            binding.datePickerLayout.minuteNumberPickerView.value = currentIndex
            binding.datePickerLayout.minuteNumberPickerView.tag = true
        } else {
            val sc = binding.datePickerLayout.minuteNumberPickerView.value
            binding.datePickerLayout.minuteNumberPickerView.refreshByNewDisplayedValues(minutes.toTypedArray())

            if (minutes.size - 1 > sc) {
                binding.datePickerLayout.minuteNumberPickerView.value = sc
            } else {
                binding.datePickerLayout.minuteNumberPickerView.value = minutes.size - 1
            }
        }
    }

    /**
     * Builds the combined month-day picker for the given year as "month-day" strings with a
     * one-based month. For the current year it stops at today: on March 5 the list is 1-1 to 1-31,
     * every day of February, and 3-1 to 3-5. It then rebuilds the hours for the selected date.
     */
    private fun updateMonthDays(year: Int) {
        val today = Calendar.getInstance()
        val isThisYear = year == today[Calendar.YEAR]
        val maxMonth = if (isThisYear) {
            binding.datePickerLayout.monthDayNumberPickerView.setWrapSelectorWheel(false)
            today[Calendar.MONTH]
        } else {
            binding.datePickerLayout.monthDayNumberPickerView.setWrapSelectorWheel(true)
            today.getActualMaximum(Calendar.MONTH)
        }
        val monthDayValues = mutableListOf<String>()
        var currentIndex = 0
        for (i in 0..maxMonth) {
            // Day 1 is set before the month so that the lenient Calendar cannot roll an
            // out-of-range current day over, for example the 31st into March when setting
            // February, before getActualMaximum reads the month's length.
            val c = Calendar.getInstance()
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, i)
            // Only the last month of the current year is cut off at today's day of month.
            val maxDay = if (isThisYear && i == maxMonth) {
                today[Calendar.DAY_OF_MONTH]
            } else {
                c.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
            for (day in 1..maxDay) {
                if (record.month == i && record.day == day) {
                    currentIndex = monthDayValues.size
                }
                monthDayValues.add("${i + 1}-$day")
            }
        }

        if (binding.datePickerLayout.monthDayNumberPickerView.tag == null) {
            binding.datePickerLayout.monthDayNumberPickerView.displayedValues = monthDayValues.toTypedArray()
            binding.datePickerLayout.monthDayNumberPickerView.minValue = 0
            binding.datePickerLayout.monthDayNumberPickerView.maxValue = monthDayValues.size - 1
            binding.datePickerLayout.monthDayNumberPickerView.value = currentIndex
            binding.datePickerLayout.monthDayNumberPickerView.tag = true
        } else {
            // On a rebuild the selection is matched by its text rather than by index, because
            // month lengths shift the indexes. If the old date no longer exists, for example a
            // later date when switching to the current year, the last entry, which is the latest
            // allowed date, is selected.
            val sc = binding.datePickerLayout.monthDayNumberPickerView.displayedValues
            val current = sc[binding.datePickerLayout.monthDayNumberPickerView.value]
            binding.datePickerLayout.monthDayNumberPickerView.refreshByNewDisplayedValues(monthDayValues.toTypedArray())
            if (monthDayValues.contains(current)) {
                binding.datePickerLayout.monthDayNumberPickerView.value = monthDayValues.indexOf(current)
                currentIndex = monthDayValues.indexOf(current)
            } else {
                binding.datePickerLayout.monthDayNumberPickerView.value = monthDayValues.size - 1
                currentIndex = monthDayValues.size - 1
            }
        }
        // The hour range only changes when moving to or from today's date
        binding.datePickerLayout.monthDayNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            if (isThisYear) {
                val thisYearDate = "${today[Calendar.MONTH] + 1}-${today[Calendar.DAY_OF_MONTH]}"
                if (monthDayValues[oldVal] == thisYearDate || monthDayValues[newVal] == thisYearDate) {
                    // The stored month is one-based, so "3-5" parses to Calendar month 2 and day
                    // 5.
                    val month = monthDayValues[newVal].split("-")[0].toInt() - 1
                    val day = monthDayValues[newVal].split("-")[1].toInt()
                    updateHours(
                        year,
                        month,
                        day
                    )
                }
            }
        }

        // The hours are rebuilt for whichever date is selected after the initial setup or the
        // restore.
        val month = monthDayValues[currentIndex].split("-")[0].toInt() - 1
        val day = monthDayValues[currentIndex].split("-")[1].toInt()

        updateHours(
            year,
            month,
            day
        )
    }

    /**
     * Recomputes the BMI from the record, tints the stage indicator, and shows the label, range
     * text and title for status types 1 to 6. Any other type leaves every label hidden and the
     * texts unchanged.
     */
    internal fun updateBmiStatus() {
        hideBmiLabels()
        val bmi = record.calculateBmi()
        binding.stageRoundImageView.setColorFilter(WeightStatus.getColor(bmi))
        when (WeightStatus.getStatusType(bmi)) {
            1 -> {
                binding.stageColorLayout.underweightLabel.visibility = View.VISIBLE
                binding.stageRangeTextView.text = getString(R.string.weight_type_underweight_bmi)
                binding.stageTitleTextView.setText(R.string.weight_type_underweight)
            }
            2 -> {
                binding.stageColorLayout.normalLabel.visibility = View.VISIBLE
                binding.stageRangeTextView.text = getString(R.string.weight_type_normal_bmi)
                binding.stageTitleTextView.setText(R.string.weight_type_normal)
            }
            3 -> {
                binding.stageColorLayout.overweightLabel.visibility = View.VISIBLE
                binding.stageRangeTextView.text = getString(R.string.weight_type_overweight_bmi)
                binding.stageTitleTextView.setText(R.string.weight_type_overweight)
            }
            4 -> {
                binding.stageColorLayout.obesity1Label.visibility = View.VISIBLE
                binding.stageRangeTextView.text = getString(R.string.weight_type_obesity1_bmi)
                binding.stageTitleTextView.setText(R.string.weight_type_obesity1)
            }
            5 -> {
                binding.stageColorLayout.obesity2Label.visibility = View.VISIBLE
                binding.stageRangeTextView.text = getString(R.string.weight_type_obesity2_bmi)
                binding.stageTitleTextView.setText(R.string.weight_type_obesity2)
            }
            6 -> {
                binding.stageColorLayout.obesity3Label.visibility = View.VISIBLE
                binding.stageRangeTextView.text = getString(R.string.weight_type_obesity3_bmi)
                binding.stageTitleTextView.setText(R.string.weight_type_obesity3)
            }
        }
    }

    /**
     * Fills the year picker with the current year and the five before it, six entries, with the
     * oldest first. If the record's year is outside that span, index 0 stays selected. The
     * month-day, hour and minute pickers are then built in cascade.
     */
    private fun initDatePickers() {
        applyPickerFonts()
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        val startYear = currentYear - 5
        val recordYear = record.year
        val yearValues = mutableListOf<String>()
        var currentIndex = 0
        for (year in startYear..currentYear) {
            if (recordYear == year) {
                currentIndex = yearValues.size
            }
            yearValues.add(year.toString())
        }
        binding.datePickerLayout.yearNumberPickerView.displayedValues = yearValues.toTypedArray()
        binding.datePickerLayout.yearNumberPickerView.minValue = 0
        binding.datePickerLayout.yearNumberPickerView.maxValue = yearValues.size - 1
        binding.datePickerLayout.yearNumberPickerView.value = currentIndex
        // The month-day list is rebuilt only when the selection leaves or enters the current year,
        // whose list ends at today's date.
        binding.datePickerLayout.yearNumberPickerView.setOnValueChangedListener { picker, oldVal, newVal ->
            if (yearValues[oldVal] == currentYear.toString() ||
                yearValues[newVal] == currentYear.toString()
            ) {
                updateMonthDays(yearValues[newVal].toInt())
            }
        }
        updateMonthDays(recordYear)
    }

    /**
     * Shows gender and age from UserSettingData as text underlined along its whole length. It runs
     * again after the user-info dialog closes.
     */
    fun refreshUserInfoText() {
        val genderText = SpannableString(
            getString(
                R.string.gender_desc,
                UserSettingData.getGenderText(this)
            )
        )
        genderText.setSpan(UnderlineSpan(), 0, genderText.length, 0)
        binding.genderTextView.text = genderText

        val ageText = SpannableString(
            getString(R.string.age_desc, UserSettingData.age)
        )
        ageText.setSpan(UnderlineSpan(), 0, ageText.length, 0)
        binding.ageTextView.text = ageText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeightAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pushes the toolbar down by the status bar height so that it sits below the status bar.
        val topMarginLayoutParams = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        topMarginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this@WeightAddActivity)
        binding.toolbar.layoutParams = topMarginLayoutParams

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The key must match the one that start puts the record under. A null result means a new
        // record is being created.
        val intentRecord = intent.getParcelableExtra<WeightRecord>("EXTRA_WEIGHT_RECORD")
        if (intentRecord == null) {
            editing = false
            // A new record has nothing to delete, so the delete menu item is hidden.
            binding.toolbar.menu.findItem(R.id.navigation_delete).isVisible = false
            // A new record takes its weight and height from the latest stored record, otherwise
            // from the defaults of 70 and 175. Its time is set to now so the pickers open on the
            // current moment.
            record = if (WeightRecordHelper.getRecords().isNotEmpty()) {
                // getRecords is read twice. last() assumes the list is non-empty, which the check
                // just above guarantees.
                val first = WeightRecordHelper.getRecords().last()
                WeightRecord(
                    weight = first.weight,
                    height = first.height,
                    time = System.currentTimeMillis(),
                    note = "",
                    noteItems = ""
                )
            } else {
                WeightRecord(
                    weight = 70F,
                    height = 175F,
                    time = System.currentTimeMillis(),
                    note = "",
                    noteItems = ""
                )
            }
        } else {
            record = intentRecord
            editing = true
            binding.toolbar.title = resources.getString(R.string.edit)
            // In edit mode the title changes, and a menu click asks for confirmation before it
            // deletes the record and closes the screen.
            binding.toolbar.setOnMenuItemClickListener {
                val alert = SimpleAlert(
                    this,
                    getString(R.string.delete_record_sure),
                    getString(R.string.confirm),
                    getString(R.string.cancel)
                )
                alert.confirmListener = {
                    WeightRecordHelper.deleteWeightRecord(record)
                    this@WeightAddActivity.finish()
                }
                showDialog(alert)
                return@setOnMenuItemClickListener true
            }
        }

        // Weight and height are shown rounded to one decimal place. The same formatting is
        // repeated when the dialogs change them.
        binding.weightValueTextView.text = HBMathUtil.roundToOneDecimal(record.weight).toString()
        binding.heightValueTextView.text = HBMathUtil.roundToOneDecimal(record.height).toString()

        refreshUserInfoText()

        initDatePickers()

        notes.clear()
        // Empty pieces are dropped, so an empty noteItems string yields no notes rather than one
        // blank item.
        for (item in record.noteItems.split("|")) {
            if (item.isNotEmpty()) {
                notes.add(item)
            }
        }

        // The label counts the note items plus one for a non-blank free-text note. Two items and a
        // note give 3; no items and no note show the plain note label.
        if (notes.isEmpty() && record.note.isNullOrBlank()) {
            binding.noteTextView.text = resources.getString(R.string.note)
        } else {
            val headText = resources.getString(R.string.x_notes)
            binding.noteTextView.text = String.format(
                headText, notes.size + (if (record.note.isNullOrBlank()) 0 else 1)
            )
        }

        binding.weightEditLayout.setOnClickListener {

            // The dialog receives the shared record. Its callback rereads record.weight for the
            // label and refreshes the BMI stage.
            showDialog(
                WeightSettingAlert(
                    this,
                    record) {
                        binding.weightValueTextView.text =
                            HBMathUtil.roundToOneDecimal(record.weight).toString()
                        updateBmiStatus()
                    }
            )
        }

        binding.heightEditLayout.setOnClickListener {
            // Works like the weight dialog: the callback rereads record.height and recomputes the
            // BMI.
            showDialog(
                HeightSettingAlert(
                    this,
                    record) {
                        binding.heightValueTextView.text =
                            HBMathUtil.roundToOneDecimal(record.height).toString()
                        updateBmiStatus()
                    }
            )
        }

        binding.stageLayout.setOnClickListener {
            showDialog(
                WeightStageAlert(this)
            )
        }

        binding.userInfoLayout.setOnClickListener {
            showDialog(
                UserInfoSettingAlert(this) {
                    refreshUserInfoText()
                }
            )
        }

        binding.newNoteLayout.setOnClickListener {
            // A new note dialog is made on each click, seeded with the current note items and the
            // record's free-text note. Its callback object receives this activity.
            noteAlert = EditNoteAlert(
                this,
                NoteType.WEIGHT
            )
            noteAlert?.setOnNotesSelected(WeightAddActivityNotesCallback(this))
            noteAlert?.selectedNotes?.clear()
            noteAlert?.selectedNotes?.addAll(notes)
            noteAlert?.setNoteText(record.note)
            noteAlert?.setOnDismissListener {
                noteAlert = null
            }
            showDialog(
                noteAlert
            )
        }

        binding.saveLayout.setOnClickListener {
            // The timestamp is parsed from the displayed strings, not from the picker indexes.
            // Calendar.set leaves seconds and milliseconds as they were at the time of the click.
            val calendar = Calendar.getInstance()
            val year = binding.datePickerLayout.yearNumberPickerView.displayedValues[binding.datePickerLayout.yearNumberPickerView.value].toInt()
            // Converts the one-based month of the "month-day" string back to a zero-based Calendar
            // month.
            val month = binding.datePickerLayout.monthDayNumberPickerView.displayedValues[binding.datePickerLayout.monthDayNumberPickerView.value].split("-")[0].toInt() - 1
            val day = binding.datePickerLayout.monthDayNumberPickerView.displayedValues[binding.datePickerLayout.monthDayNumberPickerView.value].split("-")[1].toInt()
            val hour = binding.datePickerLayout.hourNumberPickerView.displayedValues[binding.datePickerLayout.hourNumberPickerView.value].toInt()
            val minute = binding.datePickerLayout.minuteNumberPickerView.displayedValues[binding.datePickerLayout.minuteNumberPickerView.value].toInt()
            calendar.set(year, month, day, hour, minute)
            val timeResult = calendar.timeInMillis

            // Joins the items with "|" and no trailing separator, so ["a", "b"] becomes "a|b".
            // This is the format that onCreate splits when it reads notes.
            val noteItemsBuilder = StringBuilder()
            for (i in notes.indices) {
                noteItemsBuilder.append(notes[i])
                if (i != notes.size - 1) {
                    noteItemsBuilder.append("|")
                }
            }
            record.time = timeResult
            record.noteItems = noteItemsBuilder.toString()

            // Edited records are updated in place, new ones are added, and the screen then closes.
            if (editing) {
                WeightRecordHelper.updateWeightRecord(record)
            } else {
                WeightRecordHelper.addWeightRecord(record)
            }
            finish()
        }
        // Draws the initial BMI stage once the record and views are ready. An interstitial ad is
        // then preloaded for this screen.
        updateBmiStatus()
        HBInterstitialAdHelper.loadInterstitialAd(
            this@WeightAddActivity, AdConfig.interstitialAdId()
        )
    }

    companion object {

        /**
         * Opens the screen. Passing a record edits it, and leaving the record null creates a new
         * one. The record travels under the same extra key that onCreate reads.
         */
        fun start(context: Context, record: WeightRecord? = null) {
            val intent = SingleTopIntent(context, WeightAddActivity::class.java)
                .putExtra("EXTRA_WEIGHT_RECORD", record)
            context.startActivity(intent)
        }
    }
}
