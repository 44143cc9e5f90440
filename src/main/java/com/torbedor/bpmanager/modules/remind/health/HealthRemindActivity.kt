/*
 * Lists the stored health reminders, lets the user add or edit one through dialogs, and re-applies
 * alarms and calendar sync after each change. updateRemindData is the reload path: it loads every
 * stored reminder, toggles the empty view, replaces the adapter's items, and passes that same list
 * to NotificationRemindManager and ReminderSync. Adding goes through a type dialog and then a
 * setting dialog whose callback reloads. Flipping a row's switch instead saves that one row and
 * pushes the adapter's current items. At creation the screen prompts for calendar permission, or
 * for notifications if calendar access is already granted.
 */
package com.torbedor.bpmanager.modules.remind.health

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityHealthRemindBinding
import com.torbedor.bpmanager.databinding.ItemHealthRemindBinding
import com.torbedor.bpmanager.modules.remind.NotificationRemindManager
import com.torbedor.bpmanager.modules.remind.PermissionRequestAlert
import com.torbedor.bpmanager.modules.remind.ReminderSync
import com.torbedor.bpmanager.modules.remind.RemindWeekHelper
import com.torbedor.bpmanager.modules.remind.data.HealthRemindData
import com.torbedor.bpmanager.modules.remind.data.RemindDataStore
import com.calvidex.cnframework.calendar.HBCalendarReminderManager
import com.calvidex.cnframework.permission.HBPermissionManager
import com.calvidex.cnframework.utils.HBNotificationUtil

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import statusbar.StatusBarUtils

class HealthRemindActivity : BaseActivity() {

    companion object {
        const val EXTRA_REMIND_TYPE = "EXTRA_REMIND_TYPE"
    }

    private lateinit var binding: ActivityHealthRemindBinding

    /**
     * Created with the activity. Its items list is replaced only by updateRemindData, while the
     * switch listener edits items in place.
     */
    private val adapter = HealthRemindAdapter()

    private fun updateRemindData() {
        // One loaded list feeds the views, the alarm schedule and the calendar sync, so all three
        // stay in step.
        RemindDataStore.loadHealthRemindData { data ->
            if (data.isEmpty()) {
                binding.emptyLayout.emptyDescTextView.text = getString(R.string.no_remind)
                binding.emptyLayout.actionTextView.text = getString(R.string.add_remind)
                binding.emptyLayout.actionImageView.visibility = View.GONE
                binding.emptyLayout.container.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.container.visibility = View.GONE
            }
            // items is a val, so its contents are cleared and refilled rather than the list being
            // swapped. notifyDataSetChanged then rebinds every row.
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.notifyDataSetChanged()
            NotificationRemindManager.scheduleHealthRemindAlarm(data)
            ReminderSync.syncHealthReminders(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthRemindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val remindType = intent.getIntExtra(EXTRA_REMIND_TYPE, 1)
        binding.remindRecyclerView.adapter = adapter
        binding.addRemindLayout.setOnClickListener {
            // The type dialog returns a chosen type. A new record with empty desc, time and
            // repeat, enable 1 and id 0 is created so Room can generate the key. It is opened with
            // false, where list rows pass true.
            val dialog = HealthRemindTypeAlert(this, remindType) { type ->
                val remindData = HealthRemindData(type, "", "", "", 1)
                showDialog(HealthRemindSettingAlert(this, false, remindData) {
                    updateRemindData()
                })
            }
            showDialog(dialog)
        }
        updateRemindData()
        // Calendar permission is checked first, and the notification prompt is reached only when
        // calendar access is already granted. So at most one prompt appears per creation.
        if (!HBCalendarReminderManager.isCalendarPermissionsGranted()) {
            showDialog(
                PermissionRequestAlert(
                    this,
                    title = getString(R.string.setting_notification_title),
                    desc = resources.getString(R.string.setting_measure_bp_calendar_desc)
                ) { opened ->
                    if (opened) {
                        // The result comes back through onRequestPermissionsResult, which counts
                        // only request code 1000 as the calendar result.
                        HBPermissionManager.requestPermission(
                            this, arrayOf(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR,
                            )
                        )
                    }
                })
        } else if (!HBNotificationUtil.isNotificationEnable(this)) {
            showDialog(
                PermissionRequestAlert(
                    this,
                    title = getString(R.string.setting_notification_title),
                    desc = resources.getString(R.string.setting_measure_bp_notification_desc)
                ) { opened ->
                    if (opened) {
                        HBNotificationUtil.startNotificationSetting(this)
                    }
                }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //calendar
        if (requestCode == 1000 && HBCalendarReminderManager.isCalendarPermissionsGranted()) {
            Toast.makeText(this, getString(R.string.calendar_permission_get_success), Toast.LENGTH_SHORT).show()
            updateRemindData()
        } else {
            Toast.makeText(this, getString(R.string.calendar_permission_get_fail), Toast.LENGTH_SHORT).show()
        }
    }

    inner class HealthRemindAdapter :
        RecyclerView.Adapter<HealthRemindAdapter.BindingViewHolder>() {

        inner class BindingViewHolder(val binding: ItemHealthRemindBinding) :
            RecyclerView.ViewHolder(binding.root)

        val items = mutableListOf<HealthRemindData>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding = ItemHealthRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            position: Int
        ) {
            val data = items[position]
            // Types outside 1–4 leave the title and icon untouched, so a recycled holder keeps
            // whatever it showed before.
            when (data.remindType) {
                1 -> {
                    holder.binding.titleTextView.text = getString(R.string.record_bloodpressure)
                    holder.binding.titleImageView.setImageResource(R.drawable.ic_bloodpressure)
                }
                2 -> {
                    holder.binding.titleTextView.text = getString(R.string.record_bloodsugar)
                    holder.binding.titleImageView.setImageResource(R.drawable.ic_bloodsugar)
                }
                3 -> {
                    holder.binding.titleTextView.text = getString(R.string.record_heartrate)
                    holder.binding.titleImageView.setImageResource(R.drawable.ic_heartrate)
                }
                4 -> {
                    holder.binding.titleTextView.text = getString(R.string.record_weight)
                    holder.binding.titleImageView.setImageResource(R.drawable.ic_weight)
                }
            }
            // The tip appears only for a non-empty description. Otherwise it is hidden so a
            // recycled row does not show old text.
            if (data.remindDesc.isNotEmpty()) {
                holder.binding.tipTextView.visibility = View.VISIBLE
                holder.binding.tipTextView.text =
                    getString(R.string.health_reminder_calendar_event_desc, data.remindDesc)
            } else {
                holder.binding.tipTextView.visibility = View.GONE
            }
            holder.binding.repeatDescTextView.text = RemindWeekHelper.getRepeatDesc(data.repeat)
            // Parses "H:M" the same way as HealthRemindData.remindTimeMillis. For example, "8:5"
            // sets hour 8 and minute 5, which the HH:mm format shows as "08:05".
            val times = data.remindTime.split(":")
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, times.first().toInt())
            calendar.set(Calendar.MINUTE, times.last().toInt())
            val format: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            holder.binding.timeTextView.text = format.format(calendar.time)
            // The old listener is removed before isChecked is set. Otherwise, restoring a recycled
            // holder would fire the previous row's listener and write that row.
            holder.binding.switchButton.setOnCheckedChangeListener(null)
            holder.binding.switchButton.isChecked = data.enable == 1
            holder.binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                data.enable = if (isChecked) 1 else 0
                RemindDataStore.updateHealthRemindData(data)
                NotificationRemindManager.scheduleHealthRemindAlarm(items)
                ReminderSync.syncHealthReminders(items)
            }
            // A tap opens the setting dialog on this same object with true. Its callback reloads
            // the list, alarms and sync.
            holder.itemView.setOnClickListener {
                showDialog(HealthRemindSettingAlert(this@HealthRemindActivity, true, data) {
                    updateRemindData()
                })
            }

        }
    }
}
