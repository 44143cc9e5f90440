/*
 * Lists heart-rate records that fall inside a chosen date range, using HeartRateRecordAdapter in
 * full-list mode and showing an empty-state panel when nothing matches. onCreate sets the range to
 * the last three years up to now, registers a listener on HeartRateRecordHelper, then calls
 * updateRecords. updateRecords is also called again whenever the helper reports a change or the
 * user picks a new range in the date picker. The listener is removed in onDestroy. Export sends
 * normal users to RemoveAdsActivity; other users export the currently filtered list.
 */
package com.torbedor.bpmanager.modules.heartrate

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityHeartrateRecordBinding
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordListener
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDateUtil
import statusbar.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HeartRateRecordActivity : BaseActivity() {

    private lateinit var binding: ActivityHeartrateRecordBinding
    /**
     * Every change type from the helper leads to the same full re-filter, because the type
     * argument is ignored.
     */
    private val recordChangeListener = object : HeartRateRecordListener {
        override fun onRecordsChanged(changeType: HeartRateRecordHelper.ChangeType) {
            onRecordsChanged()
        }
    }

    /**
     * Passing true makes the adapter show every record, with no footer row.
     */
    private val adapter = HeartRateRecordAdapter(this, true)
    /**
     * Holds the records that passed the last filter; export reads this list, so it always reflects
     * the range last applied.
     */
    private val recordList = ArrayList<HeartRateRecord>()
    private val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
    /**
     * Both dates start as the creation time; initView then moves startDate back three years.
     */
    private var startDate = Date()
    private var endDate = Date()

    private fun onRecordsChanged() {
        updateRecords()
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onDateRangeClick(view: View) {
        MaterialDatePicker.Builder
            .dateRangePicker().apply {
                setTitleText(getString(R.string.select_date_range))
                // Preselects the current range, passed as epoch millis.
                setSelection(Pair(startDate.time, endDate.time))
                setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                setTheme(R.style.ThemeMaterialCalendar)
                val constraints = CalendarConstraints.Builder().apply {
                    // Opens the calendar on endDate's month, and DateValidatorPointBackward.now()
                    // disables future days.
                    setOpenAt(Calendar.getInstance().apply {
                        time = endDate
                    }.timeInMillis)
                    setValidator(DateValidatorPointBackward.now())
                }
                setCalendarConstraints(constraints.build())
            }.build().apply {
                addOnPositiveButtonClickListener { selection ->
                    startDate = HBDateUtil.utcDayToLocalDate(selection.first)
                    endDate = HBDateUtil.utcDayToLocalDate(selection.second)
                    onRecordsChanged()
                }
            }.show(supportFragmentManager, "DATE_PICKER_TAG")
    }

    private fun onExportClick(view: View) {
        // Normal users are sent to the unlock page instead of exporting.
        if (UserInfoManager.isNormalUser()) {
            RemoveAdsActivity.start2(this, "setting_unlock_export_file")
        } else {
            HeartRateRecordHelper.exportRecords(this, recordList)
        }
    }

    private fun onAddClick(view: View) {
        HeartRateAddActivity.start(this)
    }

    private fun updateRecords() {
        // The label is set first, so it shows the range even when no record matches.
        binding.dateRangeTextView.text =
            "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"
        // Clearing before refilling keeps repeated calls from adding duplicates.
        recordList.clear()
        if (!HeartRateRecordHelper.isEmpty()) {
            HeartRateRecordHelper.records.forEach { record ->
                val currentTimestamp = record.time
                // Both bounds depend only on startDate and endDate; they are recomputed for each
                // record.
                val startTimestamp = HBDateUtil.getStartTimeOfDate(startDate).time
                val endTimestamp = HBDateUtil.getEndTimeOfDate(endDate).time
                // until excludes endTimestamp, so the extra equality check makes both ends
                // inclusive. For example, with a range of 1 to 3 January, records from the start
                // of the 1st through the end-of-day time of the 3rd all match.
                if (currentTimestamp in startTimestamp until endTimestamp || currentTimestamp == endTimestamp) {
                    recordList.add(record)
                }
            }
        }

        if (recordList.isEmpty()) {
            binding.emptyLayout.container.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.container.visibility = View.GONE
        }

        // toList hands the adapter a new list, so later clear() calls on recordList don't touch
        // the adapter's contents.
        adapter.setRecords(recordList.toList())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeartrateRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds top padding equal to the status bar height, so the content sits below the status
        // bar.
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // initView must run before updateRecords because it sets startDate; otherwise the first
        // filter would cover only today.
        initView()
        HeartRateRecordHelper.addListener(recordChangeListener)
        updateRecords()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        startDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -3)
        }.time

        binding.dateRangeLayout.setOnClickListener {
            onDateRangeClick(it)
        }
        binding.exportTextView.setOnClickListener {
            onExportClick(it)
        }

        binding.emptyLayout.emptyDescTextView.text = getString(R.string.no_record)
        binding.emptyLayout.actionTextView.text = getString(R.string.add_record)
        binding.emptyLayout.actionLayout.setOnClickListener {
            onAddClick(it)
        }

        binding.historyRecordRecyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the helper from calling into, or keeping a reference to, this
        // destroyed activity.
        HeartRateRecordHelper.removeListener(recordChangeListener)
    }
}
