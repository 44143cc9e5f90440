/*
 * A bottom sheet that edits the passed HealthRemindData in place. On create it fills hour and
 * minute pickers, a Monday-to-Sunday checklist and a note field from that object. Save writes the
 * pickers as HH:mm, the checked days joined by HBRepeatUtils.getRepeatJointString, and the note
 * back into the same object, then inserts or updates it in RemindDataStore. Delete removes it by
 * id. Both actions dismiss and then call onChanged.
 */
package com.torbedor.bpmanager.modules.remind.health

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvidex.cnframework.calendar.HBRepeatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertHealthRemindSettingBinding
import com.torbedor.bpmanager.databinding.ItemRemindWeekSelectBinding
import com.torbedor.bpmanager.modules.remind.data.HealthRemindData
import com.torbedor.bpmanager.modules.remind.data.RemindDataStore

/**
 * Adds (isEdit false) or edits a health reminder: time, repeat days and a note; an edited one can
 * be deleted. onChanged runs after the store was written.
 */
class HealthRemindSettingAlert(
    context: Context,
    private val isEdit: Boolean,
    private val data: HealthRemindData,
    private val onChanged: () -> Unit
) : BottomSheetDialog(context) {

    /**
     * Set in onCreate, and the click listeners that read it only exist after that.
     */
    private lateinit var binding: AlertHealthRemindSettingBinding

    /** Repeat day codes in Monday-to-Sunday order; a new reminder repeats every day. */
    private val selectedDays = HBRepeatUtils.weeksArray.map { it.first }
        .filter { data.repeat.isEmpty() || data.repeat.split(",").contains(it) }.toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertHealthRemindSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.titleTextView.text = context.getString(if (isEdit) R.string.edit_remind else R.string.add_remind)
        binding.deleteTextView.visibility = if (isEdit) View.VISIBLE else View.GONE
        // A reminder with no time yet starts at 08:00. A stored "07:30" splits into hour 7 and
        // minute 30.
        val times = if (data.remindTime.isEmpty()) listOf("8", "0") else data.remindTime.split(":")
        // Exactly 24 labels for the range 0 to 23, so each picker value has one padded label, such
        // as "07".
        binding.hourPickerView.displayedValues = Array(24) { String.format("%02d", it) }
        binding.hourPickerView.minValue = 0
        binding.hourPickerView.maxValue = 23
        binding.hourPickerView.value = times.first().toInt()
        binding.minutePickerView.displayedValues = Array(60) { String.format("%02d", it) }
        binding.minutePickerView.minValue = 0
        binding.minutePickerView.maxValue = 59
        binding.minutePickerView.value = times.last().toInt()
        binding.noteEditText.setText(data.remindDesc)
        binding.weekRecyclerView.adapter = WeekAdapter()

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.deleteTextView.setOnClickListener {
            RemindDataStore.deleteHealthRemindData(data)
            dismiss()
            onChanged()
        }
        binding.addButton.setOnClickListener {
            // Zero-padded, so hour 8 and minute 5 become "08:05", the same form that is split on
            // ":" when the sheet opens.
            data.remindTime = String.format("%02d:%02d", binding.hourPickerView.value, binding.minutePickerView.value)
            // selectedDays is kept in week order, so the joined string doesn't depend on the order
            // of the taps.
            data.repeat = HBRepeatUtils.getRepeatJointString(selectedDays)
            data.remindDesc = binding.noteEditText.text?.toString() ?: ""
            // The same object was changed above. An update replaces the stored entry with this id,
            // and an insert stores a copy under a new id.
            if (isEdit) RemindDataStore.updateHealthRemindData(data) else RemindDataStore.insertHealthRemindData(data)
            dismiss()
            onChanged()
        }
    }

    inner class WeekAdapter : RecyclerView.Adapter<WeekAdapter.Holder>() {
        inner class Holder(val binding: ItemRemindWeekSelectBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRemindWeekSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = HBRepeatUtils.weeksArray.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (code, name) = HBRepeatUtils.weeksArray[position]
            holder.binding.weekTextView.text = name
            // The listener is cleared before isChecked is set. Otherwise a recycled row's old
            // listener would add or remove days during binding.
            holder.binding.checkbox.setOnCheckedChangeListener(null)
            holder.binding.checkbox.isChecked = selectedDays.contains(code)
            holder.binding.checkbox.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    // Kept in Monday-to-Sunday order.
                    selectedDays.add(code)
                    // Sorts by each day's index in weeksArray, so checking MO after WE and FR
                    // gives MO, WE, FR.
                    selectedDays.sortBy { day -> HBRepeatUtils.weeksArray.indexOfFirst { it.first == day } }
                } else {
                    selectedDays.remove(code)
                }
            }
            // Tapping anywhere on the row toggles the checkbox, which runs the listener above.
            holder.itemView.setOnClickListener { holder.binding.checkbox.toggle() }
        }
    }
}
