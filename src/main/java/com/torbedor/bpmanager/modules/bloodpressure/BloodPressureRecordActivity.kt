/*
 * Shows stored blood-pressure records filtered to a user-chosen date range, with export and add
 * actions. onCreate sets the default range to the last three years up to now, wires the clicks,
 * registers a change listener with BPRecordHelper and fills the list once. updateRecordList is the
 * only refresh path: it rebuilds selectedRecords from BPRecordHelper.records, toggles the empty
 * view and hands a copy to the adapter. Both a confirmed date-range pick and any record change
 * reach it through onRecordsChanged, and onDestroy unregisters the listener.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBloodpressureRecordBinding
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordChangeListener
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDateUtil
import statusbar.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BloodPressureRecordActivity : BaseActivity() {

    /**
     * Every change type triggers the same full list rebuild; the type itself is ignored.
     */
    private val changeListener = object : BPRecordChangeListener {
        override fun onRecordChanged(changeType: BPRecordHelper.ChangeType) {
            onRecordsChanged()
        }
    }
    private lateinit var binding: ActivityBloodpressureRecordBinding
    private val adapter = BloodPressureRecordAdapter(this, true)
    /**
     * Records inside the current range; export receives this same list, so it covers exactly what
     * is shown.
     */
    private val selectedRecords = mutableListOf<BPRecord>()
    /**
     * Year, month and day without zero padding, used only for the range label.
     */
    private val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
    /**
     * Both dates start as now; onCreate moves startDate three years back before the first refresh.
     */
    private var startDate: Date = Date()
    private var endDate: Date = Date()

    private fun setEndDate(value: Date) {
        endDate = value
    }

    private fun setStartDate(value: Date) {
        startDate = value
    }

    private fun onRecordsChanged() {
        updateRecordList()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onDateRangeClick(view: View) {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        builder.setTitleText(getString(R.string.select_date_range))
        // Preselects the current range, given as epoch milliseconds as the picker expects.
        builder.setSelection(
            Pair(
                startDate.time,
                endDate.time
            )
        )
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setTheme(R.style.ThemeMaterialCalendar)

        val constraintsBuilderRange = CalendarConstraints.Builder()
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        constraintsBuilderRange.setOpenAt(endDate.time)
        // Only today and earlier days can be picked.
        constraintsBuilderRange.setValidator(DateValidatorPointBackward.now())
        builder.setCalendarConstraints(constraintsBuilderRange.build())

        val picker = builder.build()

        picker
            .addOnPositiveButtonClickListener {
                // The picker reports each day as UTC milliseconds, which are turned into the local
                // Dates the filter compares against.
                setStartDate(HBDateUtil.utcDayToLocalDate(it.first))
                setEndDate(HBDateUtil.utcDayToLocalDate(it.second))
                // Storing the dates alone changes nothing on screen; this call redraws the label
                // and list.
                onRecordsChanged()
            }
        picker.show(supportFragmentManager, "DATE_PICKER_TAG")
    }

    private fun onExportClick(view: View) {
        // Normal users are sent to the remove-ads screen with a source tag instead of exporting.
        if (UserInfoManager.isNormalUser()) {
            RemoveAdsActivity.start(this, "setting_unlock_export_file")
        } else {
            BPRecordHelper.exportRecords(this, selectedRecords)
        }
    }

    private fun onAddClick(view: View) {
        BloodPressureAddActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBloodpressureRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Top padding equal to the status bar height keeps the content below it.
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        val staCalendar = Calendar.getInstance()
        staCalendar.add(Calendar.YEAR, -3)
        startDate = staCalendar.time
        binding.dateRangeLayout.setOnClickListener { onDateRangeClick(it) }
        binding.exportTextView.setOnClickListener { onExportClick(it) }
        binding.emptyLayout.emptyDescTextView.text = getString(R.string.no_record)
        binding.emptyLayout.actionTextView.text = getString(R.string.add_record)
        binding.emptyLayout.actionLayout.setOnClickListener { onAddClick(it) }
        binding.historyRecordRecyclerView.adapter = adapter


        // Paired with removeListener in onDestroy; the first fill happens right after registering.
        BPRecordHelper.addListener(changeListener)
        updateRecordList()
    }

    override fun onDestroy() {
        super.onDestroy()
        BPRecordHelper.removeListener(changeListener)
    }

    private fun updateRecordList() {
        binding.dateRangeTextView.text =
            "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"

        // Cleared first so repeated refreshes never accumulate duplicates.
        selectedRecords.clear()
        if (!BPRecordHelper.isEmpty()) {
            BPRecordHelper.records.forEach {
                val startTime = HBDateUtil.getStartTimeOfDate(startDate).time
                val endTime = HBDateUtil.getEndTimeOfDate(endDate).time
                // Inclusive at both ends, from the start of startDate's day to the end of
                // endDate's day as HBDateUtil computes them.
                if (it.time in startTime..endTime) {
                    selectedRecords.add(it)
                }
            }
        }
        // An empty range and an empty store both show the empty view with its add-record action.
        if (selectedRecords.isEmpty()) {
            binding.emptyLayout.container.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.container.visibility = View.GONE
        }
        // A copy is passed, so later clears of selectedRecords do not change the adapter's list.
        adapter.updateRecords(selectedRecords.toList())
    }
}
